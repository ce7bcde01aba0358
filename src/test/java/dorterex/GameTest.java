/*
 * Drives Game, Einstein and LeakyPlayList directly with hands and plays built here. It checks
 * dealing, turn order, how a game ends and its final scoring, turn-ins, Einstein's choices, and
 * LeakyPlayList's order and capacity. Plays are laid across from the center with no dictionary
 * check, and their points are set, not computed.
 */
package dorterex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;
import org.junit.jupiter.api.Test;

/** Game, Einstein and LeakyPlayList as written, with hands and plays made here. */
class GameTest {
   Game game = new Game();
   Player ann = new Player("Ann", null), bob = new Player("Bob", null);

   /** @return new tiles of those letters, ' ' for a blank. */
   static Vector hand(String letters) {
      Vector v = new Vector();
      for (char c : letters.toCharArray())
         v.add(new Tile(c, c == ' ' ? 0 : Bag.values[c - 'A']));
      return v;
   }

   /** @return a play laying the tiles across from (7, 7), a blank as 'E'. */
   static Play play(int points, Vector tiles) {
      Play p = new Play();
      p.points = points;
      for (int i = 0; i < tiles.size(); i++) {
         Tile t = (Tile) tiles.get(i);
         p.playTile.add(new Play.PlayTile(7 + i, 7, t.letterOrBlank == ' ' ? 'E' : t.letterOrBlank, t));
      }
      return p;
   }

   void start() {
      game.addPlayer(ann);
      game.addPlayer(bob);
   }

   @Test
   void dealsSevenTilesEachAndTakesTurnsInOrder() {
      start();
      assertEquals(7, ann.hand.size());
      assertEquals(7, bob.hand.size());
      // 100 tiles less 7 dealt to each of two players.
      assertEquals(86, game.bag.size());
      assertSame(ann, game.getNextPlayer());
      assertSame(bob, game.getNextPlayer());
      assertSame(ann, game.getNextPlayer());
   }

   @Test
   void endsWhenEveryPlayerPassesInARowOrAfterTooManyTurnIns() {
      start();
      game.skipTurn(ann);
      assertNotNull(game.getNextPlayer());
      assertNull(game.declareWinner());
      // The second pass in a row, one by each player, ends the game.
      game.skipTurn(bob);
      assertNull(game.getNextPlayer());
      ann.hand = hand("QZ");
      bob.hand = hand("A");
      ann.score = 30;
      bob.score = 20;
      // Neither went out, so each loses the value of their own hand: Ann 30 - (10 + 10) = 10, Bob
      // 20 - 1 = 19, and Bob wins.
      assertSame(bob, game.declareWinner());
      assertEquals(10, ann.score);
      assertEquals(19, bob.score);

      game = new Game();
      start();
      for (int i = 0; i < 3; i++)
         assertTrue(game.turnIn(ann, new Vector(ann.hand.subList(0, 1))));
      assertNotNull(game.getNextPlayer());
      // The fourth turn-in in all, after Ann's three, ends the game.
      game.turnIn(bob, new Vector(bob.hand.subList(0, 1)));
      assertNull(game.getNextPlayer());
   }

   @Test
   void turnInRefillsTheHandOrCountsAsAPassWhenTheBagIsLow() {
      start();
      Vector out = new Vector(ann.hand.subList(0, 3));
      assertTrue(game.turnIn(ann, out));
      assertEquals(7, ann.hand.size());
      assertEquals(86, game.bag.size());
      // false means none of the three returned tiles came back into the hand.
      assertFalse(ann.hand.removeAll(out));
      Vector drawn = new Vector();
      for (Tile t; (t = game.bag.draw()) != null;)
         drawn.add(t);
      assertTrue(drawn.containsAll(out));
      game.bag.putBack(new Vector(drawn.subList(0, 4)));

      Vector bobs = new Vector(bob.hand);
      // With 4 tiles left in the bag, turning in all 7 fails and leaves the hand as it was; Ann's
      // pass after it ends the game.
      assertFalse(game.turnIn(bob, new Vector(bob.hand)));
      assertEquals(bobs, bob.hand);
      game.skipTurn(ann);
      assertNull(game.getNextPlayer());
   }

   @Test
   void playThePlayLaysTheTilesScoresAndRefills() {
      start();
      Play p = play(12, new Vector(ann.hand.subList(0, 2)));
      game.playThePlay(ann, p);
      assertFalse(game.board.canPlayAt(7, 7));
      assertEquals(p.firstTile().letter, game.board.letterAt(7, 7));
      assertEquals(p.lastTile().tile.value, game.board.value[8][7]);
      assertEquals(12, ann.score);
      assertEquals(7, ann.hand.size());
      // The score is the play's preset 12; two tiles laid and two drawn leave 86 - 2 in the bag.
      assertEquals(84, game.bag.size());
   }

   @Test
   void goingOutEndsTheGameAndTheOthersHandsGoToThatPlayer() {
      start();
      while (game.bag.draw() != null)
         ;
      ann.hand = hand("A ");
      bob.hand = hand("QZ");
      bob.score = 30;
      game.playThePlay(ann, play(5, ann.hand));
      assertNull(game.getNextPlayer());
      assertSame(ann, game.declareWinner());
      // Ann went out: 5 for the play plus Bob's hand of 20, while Bob keeps 30 - 20.
      assertEquals(25, ann.score);
      assertEquals(10, bob.score);

      game = new Game();
      ann = new Player("Ann", null);
      bob = new Player("Bob", null);
      start();
      while (game.bag.draw() != null)
         ;
      bob.hand = hand("QZ");
      bob.score = 45;
      game.playThePlay(ann, play(5, new Vector(ann.hand)));
      // Ann scores 5 + 20 and Bob 45 - 20, a tie at 25, and no winner is declared.
      assertNull(game.declareWinner());
   }

   @Test
   void einsteinPrefersThePlayThatLeavesTheBetterHand() {
      start();
      Vector rack = hand("QUAIRTS");
      Play keepsQ = play(10, new Vector(rack.subList(2, 4)));
      Play playsQ = play(10, new Vector(rack.subList(0, 2)));
      Vector plays = new Vector();
      plays.add(keepsQ);
      plays.add(playsQ);
      assertSame(playsQ, new Einstein(game).chooseAmong(plays, rack));
   }

   @Test
   void einsteinTurnsInAllButSAndBlanksWhenNoPlayRatesAtLeastZero() {
      while (game.bag.draw() != null)
         ;
      Vector rack = hand("AQVJZS ");
      Vector plays = new Vector();
      plays.add(play(1, new Vector(rack.subList(0, 1))));
      Einstein einstein = new Einstein(game);
      assertNull(einstein.chooseAmong(plays, rack));
      // The only play, A for 1 point, is refused; the tiles turned in are A, Q, V, J and Z, so S
      // and the blank are kept.
      assertEquals(rack.subList(0, 5), einstein.shouldTurnIn);
   }

   @Test
   void leakyPlayListKeepsTheBestInAscendingOrderAndDropsAnEqualPlay() {
      Vector tiles = hand("ABCDE");
      LeakyPlayList list = new LeakyPlayList(3);
      int[] points = { 5, 9, 7, 1, 8 };
      for (int i = 0; i < points.length; i++)
         list.add(play(points[i], new Vector(tiles.subList(i, i + 1))));
      // Lays the same tile B on the same cell as the earlier 9-point play, so it is equal to it; a
      // second 9 would have pushed out the 7.
      list.add(play(9, new Vector(tiles.subList(1, 2))));
      Vector best = list.popAll();
      assertEquals(3, best.size());
      for (int i = 0; i < 3; i++)
         assertEquals(new int[] { 7, 8, 9 }[i], ((Play) best.get(i)).points);
      assertTrue(list.popAll().isEmpty());
   }
}
