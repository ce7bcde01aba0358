/*
 * Plays a whole game between two Einstein players through Main.run with the real dictionary. It
 * then checks that the game is over, that each score is printed, and that all 100 tiles are in the
 * bag, on the board or in a hand.
 */
package dorterex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** A whole game between two players, through the loop that main runs. */
class MainTest {

   @Test
   void aWholeGameEndsWithEveryTileAccountedFor()
         throws Exception {
      Game game = new Game();
      Player[] players = { new Player("Ann", new Einstein(game)), new Player("Bob", new Einstein(game)) };
      for (Player p : players)
         game.addPlayer(p);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      Main.run(game, players, new PlayFinder(new DictShelf(), game.board), new PrintStream(out, true));
      assertNull(game.getNextPlayer());
      // Dropping '.' and newlines from the board string leaves one character per laid tile.
      int tiles = game.bag.size() + game.board.toString().replaceAll("[.\n]", "").length();
      for (Player p : players) {
         tiles += p.hand.size();
         assertTrue(out.toString().contains("\n" + p.name + " scores " + p.score + "\n"));
      }
      assertEquals(100, tiles);
   }
}
