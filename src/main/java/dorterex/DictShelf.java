package dorterex;

import java.util.Vector;

/**
 * A shelf of many dictionaries.
 * e.g. contains a Dictionary for 2-letter words, another for 3-letter words, etc.
 * <p>
 */
public class DictShelf {
   /**
    * MAXWORDLENGTH is the maximum possible word length, in letter tiles.
    */
   public static final int MAXWORDLENGTH = 28;
   private int count;
   private Dictionary[] dict;
   private int handSet;

   /**
    * This array contains the number of words (word count) in the dictionary for each possible word length.
    */
   private int[] bookSize = { 
		   0, 124, 1300, 5469, 12578, 22342, 33192, 40530, 41139, 35784, 
		   28045, 20405, 13953, 9202, 5807, 1938, 1126, 595, 329, 160, 
		   62, 30, 13, 9, 2, 0, 2, 1 };	// 2 thru 28 letters

   /**
    * Constructor builds the shelf by reading dictionary files.
    */
   public DictShelf()
         throws Exception {
      // set size to largest possible word length.
      count = MAXWORDLENGTH;
      // Slot i holds the words of length i+1; slot 0 is never filled, so there is no dictionary
      // for one-letter words.
      dict = new Dictionary[count];
      for (int i = 1; i < count; i++)
         dict[i] = new Dictionary(i + 1, bookSize[i]);
   }

   /**
    * @return one of the Dictionary objects in dictShelf.
    */
   public Dictionary getDict(int wordLen) {
      // Lengths 2 to 28 map to slots 1 to 27; any other length gives null.
      if (wordLen >= 2 && wordLen <= count)
         return dict[wordLen - 1];
      else
         return null;
   }

   public void declareHand(Vector hand) {
      if (hand == null) {
         handSet = -1;
      } else {
         // One bit per letter, bit 0 for 'A'. A null hand or a blank gives -1, all bits set, so
         // hand letters prune no word.
         handSet = 0;
         for (int i = 0; i < hand.size(); i++) {
            Tile t = (Tile) hand.get(i);
            if (t.letterOrBlank == ' ') {
               // a blank in hand can stand for any letter.
               handSet = -1;
               break;
            }
            handSet |= (1 << (t.letterOrBlank - 'A'));
         }
      }
   }

   /**
    * Gets the requested dictionary and asks it to start.
    */
   public Dictionary start(int wordLen, char[] seq) {
      Dictionary d = getDict(wordLen);
      if (d != null)
         d.start(seq, handSet);
      return d;
   }

   public boolean contains(char[] buf, int buflen) {
      Dictionary d = getDict(buflen);
      return (d == null) ? false : d.contains(buf);
   }

}
