package dorterex;

import java.util.Vector;

/**
 * A player: a name, the Strategist that plays for it, its hand of tiles and its score.
 */
public class Player {
   String name;
   Strategist strategist;
   /** the Tiles in hand. */
   Vector hand = new Vector();
   int score;

   Player(String name, Strategist strategist) {
      this.name = name;
      this.strategist = strategist;
   }

   /** @return the sum of the values of the tiles in hand. */
   int handValue() {
      int sum = 0;
      for (int i = 0; i < hand.size(); i++)
         sum += ((Tile) hand.get(i)).value;
      return sum;
   }
}
