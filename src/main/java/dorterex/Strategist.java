package dorterex;

import java.util.Vector;

/**
 * A computer player's way of choosing a play, or the tiles to turn in.
 */
public abstract class Strategist {
   Game game;
   Board board;
   /** the tiles to turn in, filled by chooseAmong when it returns null. */
   Vector shouldTurnIn = new Vector();

   Strategist(Game game) {
      this.game = game;
      board = game.board;
   }

   /**
    * @return the play to make, or null to turn in the tiles in shouldTurnIn, or to pass when it
    *         is empty.
    */
   public abstract Play chooseAmong(Vector plays, Vector hand);
}
