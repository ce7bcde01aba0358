package dorterex;

import java.util.Vector;

/**
 * PlayFinder searches the board for every legal play of a hand, scores each one and keeps the
 * best in a LeakyPlayList.
 */
public class PlayFinder {
   /** how many of the best plays are kept for the strategist to choose among. */
   public static final int TOP_PLAYS = 40;
   /** the bonus for laying all 7 tiles of a full hand. */
   public static final int BINGO = 50;

   private DictShelf shelf;
   private Board board;

   public PlayFinder(DictShelf shelf, Board board) {
      this.shelf = shelf;
      this.board = board;
   }

   /**
    * Tries every span of each row (across) and column (down) that the hand can fill and that
    * connects to the board.
    * 
    * @return the best plays of the hand, in ascending order of points.
    */
   public Vector findPlays(Vector hand) {
      LeakyPlayList best = new LeakyPlayList(TOP_PLAYS);
      shelf.declareHand(hand);
      // The first play covers the center, so an empty center means an empty board.
      boolean empty = board.canPlayAt(7, 7);
      char[] pattern = new char[Board.SIZE];
      for (int dy = 0; dy < 2; dy++) {
         int dx = 1 - dy;
         for (int line = 0; line < Board.SIZE; line++)
            for (int start = 0; start < Board.SIZE; start++) {
               int x0 = dx * start + dy * line, y0 = dy * start + dx * line;
               if (board.letterAt(x0 - dx, y0 - dy) != 0)
                  continue;
               int holes = 0;
               boolean connects = false;
               for (int len = 1; start + len <= Board.SIZE; len++) {
                  int x = x0 + dx * (len - 1), y = y0 + dy * (len - 1);
                  pattern[len - 1] = board.letterAt(x, y);
                  if (pattern[len - 1] != 0)
                     connects = true;
                  else {
                     pattern[len - 1] = '?';
                     holes++;
                     connects |= empty ? (x == 7 && y == 7)
                           : board.letterAt(x - dy, y - dx) != 0 || board.letterAt(x + dy, y + dx) != 0;
                  }
                  if (holes > hand.size())
                     break;
                  if (len >= 2 && holes > 0 && connects && board.letterAt(x + dx, y + dy) == 0) {
                     Dictionary dict = shelf.start(len, pattern);
                     char[] word = new char[len];
                     while (dict.next(word))
                        best.add(makePlay(hand, x0, y0, dx, dy, pattern, word));
                  }
               }
            }
      }
      return best.popAll();
   }

   /** @return the scored play that lays word from (x0, y0), or null when it isn't legal. */
   private Play makePlay(Vector hand, int x0, int y0, int dx, int dy, char[] pattern, char[] word) {
      Play play = new Play();
      play.word = new String(word);
      play.x = x0;
      play.y = y0;
      play.across = dx == 1;
      boolean[] used = new boolean[hand.size()];
      int sum = 0, factor = 1;
      for (int i = 0; i < word.length; i++) {
         int x = x0 + dx * i, y = y0 + dy * i;
         if (pattern[i] != '?') {
            sum += board.value[x][y];
            continue;
         }
         Tile t = take(hand, used, word[i]);
         if (t == null)
            return null;
         play.playTile.add(new Play.PlayTile(x, y, word[i], t));
         sum += t.value * board.letterFactor(x, y);
         factor *= board.wordFactor(x, y);
         int cross = crossPoints(x, y, dy, dx, word[i], t.value);
         if (cross < 0)
            return null;
         play.points += cross;
      }
      play.points += sum * factor + (play.playTile.size() == 7 ? BINGO : 0);
      return play;
   }

   /** @return an unused tile of that letter, else an unused blank, or null. */
   private static Tile take(Vector hand, boolean[] used, char letter) {
      int blank = -1;
      for (int i = 0; i < hand.size(); i++) {
         Tile t = (Tile) hand.get(i);
         if (used[i])
            continue;
         if (t.letterOrBlank == letter) {
            used[i] = true;
            return t;
         }
         if (t.letterOrBlank == ' ' && blank < 0)
            blank = i;
      }
      if (blank < 0)
         return null;
      used[blank] = true;
      return (Tile) hand.get(blank);
   }

   /**
    * @return the points of the word that a tile laid on (lx, ly) makes with the board tiles next
    *         to it along (dx, dy): 0 when there are none, -1 when it is not in the dictionary.
    */
   private int crossPoints(int lx, int ly, int dx, int dy, char letter, int value) {
      int x = lx, y = ly;
      while (board.letterAt(x - dx, y - dy) != 0) {
         x -= dx;
         y -= dy;
      }
      char[] word = new char[Board.SIZE];
      int n = 0, sum = 0;
      for (;; x += dx, y += dy) {
         if (x == lx && y == ly) {
            word[n++] = letter;
            sum += value * board.letterFactor(x, y);
         } else if (board.letterAt(x, y) != 0) {
            word[n++] = board.letterAt(x, y);
            sum += board.value[x][y];
         } else
            break;
      }
      if (n == 1)
         return 0;
      return shelf.contains(word, n) ? sum * board.wordFactor(lx, ly) : -1;
   }
}
