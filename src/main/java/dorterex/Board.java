package dorterex;

/**
 * The 15x15 board: the letters laid, each cell's tile value, the premium squares and the tiles
 * of the most recent play. x is the column from the left, y the row from the top.
 */
public class Board {
   static final int SIZE = 15;

   /** T triple word, D double word, t triple letter, d double letter; row y = 0 first. */
   private static final String[] PREMIUMS = {
         "T..d...T...d..T",
         ".D...t...t...D.",
         "..D...d.d...D..",
         "d..D...d...D..d",
         "....D.....D....",
         ".t...t...t...t.",
         "..d...d.d...d..",
         "T..d...D...d..T",
         "..d...d.d...d..",
         ".t...t...t...t.",
         "....D.....D....",
         "d..D...d...D..d",
         "..D...d.d...D..",
         ".D...t...t...D.",
         "T..d...T...d..T" };

   /** the letter on each cell, 0 where empty. */
   private char[][] letter = new char[SIZE][SIZE];
   /** the value of the tile on each cell; a blank counts 0. */
   int[][] value = new int[SIZE][SIZE];
   private boolean[][] recent = new boolean[SIZE][SIZE];

   /** Lays a tile and marks it recent. */
   public void play(int x, int y, char letter, int value) {
      this.letter[x][y] = letter;
      this.value[x][y] = value;
      recent[x][y] = true;
   }

   public void clearAllRecent() {
      recent = new boolean[SIZE][SIZE];
   }

   /** @return true when (x, y) is on the board and empty. */
   public boolean canPlayAt(int x, int y) {
      return onBoard(x, y) && letter[x][y] == 0;
   }

   /** @return the letter on (x, y), or 0 when it is empty or off the board. */
   char letterAt(int x, int y) {
      return onBoard(x, y) ? letter[x][y] : 0;
   }

   private boolean onBoard(int x, int y) {
      return x >= 0 && x < SIZE && y >= 0 && y < SIZE;
   }

   /** @return how many times the premium square at (x, y) counts the tile laid on it. */
   int letterFactor(int x, int y) {
      char p = PREMIUMS[y].charAt(x);
      return p == 't' ? 3 : p == 'd' ? 2 : 1;
   }

   /** @return how many times the premium square at (x, y) counts the words through it. */
   int wordFactor(int x, int y) {
      char p = PREMIUMS[y].charAt(x);
      return p == 'T' ? 3 : p == 'D' ? 2 : 1;
   }

   /** One row a line, '.' for an empty cell, the most recent play's tiles in lower case. */
   public String toString() {
      StringBuilder sb = new StringBuilder();
      for (int y = 0; y < SIZE; y++) {
         for (int x = 0; x < SIZE; x++)
            sb.append(letter[x][y] == 0 ? '.' : recent[x][y] ? Character.toLowerCase(letter[x][y]) : letter[x][y]);
         sb.append('\n');
      }
      return sb.toString();
   }
}
