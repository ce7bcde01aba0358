package dorterex;

import java.util.Random;
import java.util.Vector;

/**
 * The bag of tiles not yet drawn, filled with the 100 tiles of the standard game.
 */
public class Bag {
   /** points of the letters A to Z. */
   static int[] values = { 1, 3, 3, 2, 1, 4, 2, 4, 1, 8, 5, 1, 3, 1, 1, 3, 10, 1, 1, 1, 1, 4, 4, 8, 4, 10 };

   /** how many tiles of the letters A to Z the game has; 2 blanks come beside them. */
   private static final int[] counts = { 9, 2, 2, 4, 12, 2, 3, 2, 9, 1, 1, 4, 2, 6, 8, 2, 1, 6, 4, 6, 4, 2, 2, 1, 2, 1 };

   private Vector tiles = new Vector();
   private Random random = new Random();

   public Bag() {
      for (int i = 0; i < 26; i++)
         for (int n = 0; n < counts[i]; n++)
            tiles.add(new Tile((char) ('A' + i), values[i]));
      tiles.add(new Tile(' ', 0));
      tiles.add(new Tile(' ', 0));
   }

   public int size() {
      return tiles.size();
   }

   /** @return a tile taken out at random, or null when the bag is empty. */
   public Tile draw() {
      return tiles.isEmpty() ? null : (Tile) tiles.remove(random.nextInt(tiles.size()));
   }

   /** Puts the tiles back in; the caller's Vector is not kept. */
   public void putBack(Vector returned) {
      tiles.addAll(returned);
   }
}
