package dorterex;

/**
 * A letter tile: its letter, or ' ' for a blank, and its points.
 */
public class Tile {
   /** 'A' to 'Z', or ' ' for a blank. */
   char letterOrBlank;
   /** the letter's points, 0 for a blank. */
   int value;

   Tile(char letterOrBlank, int value) {
      this.letterOrBlank = letterOrBlank;
      this.value = value;
   }
}
