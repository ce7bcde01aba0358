package dorterex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The play search with the real dictionary. */
class PlayFinderTest {
   static DictShelf shelf;
   Game game = new Game();

   @BeforeAll
   static void load()
         throws Exception {
      shelf = new DictShelf();
   }

   Vector findPlays(String hand) {
      return new PlayFinder(shelf, game.board).findPlays(GameTest.hand(hand));
   }

   /** @return the play of word from (x, y) across among the plays, or null. */
   static Play find(Vector plays, String word, int x, int y) {
      for (int i = 0; i < plays.size(); i++) {
         Play p = (Play) plays.get(i);
         if (p.word.equals(word) && p.x == x && p.y == y && p.across)
            return p;
      }
      return null;
   }

   @Test
   void firstPlaysCoverTheCenterAndSevenTilesEarnTheBonus() {
      Vector plays = findPlays("RETAINS");
      for (int i = 0; i < plays.size(); i++) {
         Play p = (Play) plays.get(i);
         assertTrue(p.firstTile().x <= 7 && p.lastTile().x >= 7 && p.y == 7
               || p.firstTile().y <= 7 && p.lastTile().y >= 7 && p.x == 7, p.toString());
      }
      // seven 1-point letters, one on a double letter square, on the double word center, plus 50
      Play best = (Play) plays.lastElement();
      assertEquals(7, best.playTile.size());
      assertEquals(66, best.points);
   }

   @Test
   void playsBesideABoardWordScoreTheirCrossWordsAndPremiums() {
      Player ann = new Player("Ann", null);
      ann.hand = GameTest.hand("CAT");
      game.playThePlay(ann, GameTest.play(5, new Vector(ann.hand)));
      // SHE under CAT, S and E on double letter squares, the blank as H: 2+0+2, CH 3+0, AE 1+1*2
      Play she = find(findPlays("SE "), "SHE", 6, 8);
      assertEquals(10, she.points);
      assertEquals(' ', ((Play.PlayTile) she.playTile.get(1)).tile.letterOrBlank);
      // AS over CAT makes AA and ST; AX would make XT, which is no word
      assertEquals(8, find(findPlays("AS"), "AS", 8, 6).points);
      assertNull(find(findPlays("AX"), "AX", 8, 6));
   }
}
