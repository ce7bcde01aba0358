package dorterex;

import java.util.Vector;

/**
 * A play: the tiles laid from the hand, its points, and its main word with start cell and
 * direction.
 */
public class Play {
   /** A tile laid from the hand on cell (x, y) as letter; a blank stands for that letter. */
   static class PlayTile {
      int x, y;
      char letter;
      Tile tile;

      PlayTile(int x, int y, char letter, Tile tile) {
         this.x = x;
         this.y = y;
         this.letter = letter;
         this.tile = tile;
      }
   }

   int points;
   /** the PlayTiles laid from the hand, in order along the line. */
   Vector playTile = new Vector();
   /** the main word and its first cell. */
   String word;
   int x, y;
   boolean across;
   /** the next play in a LeakyPlayList. */
   Play nextPlay;

   PlayTile firstTile() {
      return (PlayTile) playTile.firstElement();
   }

   PlayTile lastTile() {
      return (PlayTile) playTile.lastElement();
   }

   /** @return the index of the PlayTile holding that very Tile, searching from start, or -1. */
   int indexOfTile(int start, Tile t) {
      for (int i = start; i < playTile.size(); i++)
         if (((PlayTile) playTile.get(i)).tile == t)
            return i;
      return -1;
   }

   /** Plays are equal when they lay the same tiles on the same cells as the same letters. */
   public boolean equals(Object o) {
      if (!(o instanceof Play) || ((Play) o).playTile.size() != playTile.size())
         return false;
      for (int i = 0; i < playTile.size(); i++) {
         PlayTile a = (PlayTile) playTile.get(i), b = (PlayTile) ((Play) o).playTile.get(i);
         if (a.x != b.x || a.y != b.y || a.letter != b.letter || a.tile != b.tile)
            return false;
      }
      return true;
   }

   public String toString() {
      return word + " at " + x + "," + y + (across ? " across, " : " down, ") + points + " points";
   }
}
