package dorterex;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * Matches arrays of char[]'s against a dictionary. Provides iteration over matching words.
 */
public class Dictionary {

   /** word length */
   private int wordLen;
   /** an array of char per letter containing all words */
   private char[] dict;
   /** the size of dict[] */
   private int dictLength;
   /** number of words in dict */
   private int dictCount;
   /** list of 32-bit ints with bit set for each letter in the dict[i] slot */
   private int[] dictSet;
   /** index of the word to jump to if a bad spot is detected */
   private int[] dictJump;
   /** index of bad letter to jump at */
   private byte[] dictJumpd;

   /**
    * a bit set representing the union of hand and pattern
    */
   private int pruneSet;
   /** a bit set representing the contents of hand */
   private int handSet;
   /**
    * a bit set representing all the non-wildcards in the current reqPattern
    */
   private int reqSet;
   /**
    * pattern is a_b__e___ (may have many ?'s instead of letters)
    */
   private char[] reqPattern;
   /** index into dict of the most recent word found */
   private int lastResult = -1;

   /**
    * Constructor builds a dictionary by reading in the four word files, either from a path
    * or as resources of the class loader.
    */
   public Dictionary(int wordLen, int nwords)
         throws Exception {
      this.wordLen = wordLen;
      reqPattern = new char[wordLen];
      dictCount = nwords;
      // Words are fixed width and stored back to back, word i starting at i*wordLen; 1300
      // three-letter words take 3900 chars.
      dictLength = nwords * wordLen;

      String path = null; // use this to read files in user.directory

      DataInputStream inNd, inSet, inJump, inJumpd;
      if (path != null) {
         File fileNd = new File(path + "WORDND" + wordLen + ".TXT");
         File fileSet = new File(path + "WORDSET" + wordLen + ".DAT");
         File fileJump = new File(path + "WORDJUMP" + wordLen + ".DAT");
         File fileJumpd = new File(path + "WORDJUMPD" + wordLen + ".DAT");

         // open game data files:
         inNd = new DataInputStream(new BufferedInputStream(new FileInputStream(
               fileNd)));
         inSet = new DataInputStream(new BufferedInputStream(
               new FileInputStream(fileSet)));
         inJump = new DataInputStream(new BufferedInputStream(
               new FileInputStream(fileJump)));
         inJumpd = new DataInputStream(new BufferedInputStream(
               new FileInputStream(fileJumpd)));
      } else {
         ClassLoader cl = getClass().getClassLoader();
         inNd = new DataInputStream(new BufferedInputStream(cl
               .getResourceAsStream("WORDND" + wordLen + ".TXT")));
         inSet = new DataInputStream(new BufferedInputStream(cl
               .getResourceAsStream("WORDSET" + wordLen + ".DAT")));
         inJump = new DataInputStream(new BufferedInputStream(cl
               .getResourceAsStream("WORDJUMP" + wordLen + ".DAT")));
         inJumpd = new DataInputStream(new BufferedInputStream(cl
               .getResourceAsStream("WORDJUMPD" + wordLen + ".DAT")));
      }

      // read the files into memory:
      dict = new char[dictLength];
      int i;
      // One byte per letter. The four files must agree on word count and order, since dictSet,
      // dictJump and dictJumpd are indexed by word number.
      for (i = 0; i < dictLength; i++)
         dict[i] = (char) inNd.readByte();
      dictSet = new int[dictCount];
      for (i = 0; i < dictCount; i++)
         dictSet[i] = inSet.readInt();
      dictJump = new int[dictCount];
      for (i = 0; i < dictCount; i++)
         dictJump[i] = inJump.readInt();
      dictJumpd = new byte[dictCount];
      inJumpd.read(dictJumpd, 0, dictCount);
      inNd.close();
      inSet.close();
      inJump.close();
      inJumpd.close();
   }

   /**
    * Initializes reqSet, reqPattern, and pruneSet.
    */
   public void start(char[] seq, int handSet) {
      // Resets the iteration so the next call to next() begins at word 0. seq must hold at least
      // wordLen chars, each '?' or 'A' to 'Z'.
      lastResult = -1;
      this.handSet = handSet;
      // compute reqSet:
      reqSet = 0;
      int i;
      for (i = 0; i < wordLen; i++)
         if (seq[i] != '?')
            reqSet |= (1 << (seq[i] - 'A'));
      // copy chars into reqPattern:
      for (i = 0; i < wordLen; i++)
         reqPattern[i] = seq[i];
      // compute pruneSet:
      pruneSet = handSet | reqSet;
   }

   /**
    * Finds the next dictionary word (if any) matching reqPattern.
    * 
    * @param buf already allocated to size wordLen.
    * @return true if a word found and buf is ready.
    */
   public boolean next(char[] buf) {
      // if a required letter is not in the word, skip the word.
      // if a word letter is outside the prune set, use the jump tables to skip ahead.
      // otherwise check every place where the pattern char != wild.

      if (lastResult >= dictCount)
         return false;
      // lastResult is -1 after start, the last match afterwards, and dictCount once the jump table
      // ends the search.
      int wi = lastResult + 1;
      int wordSet, ci0, ci, ci1, bi;

      while (wi < dictCount) {
         wordSet = dictSet[wi];
         // check all the letters of this word to ensure they're in pruneSet:
         boolean withinPruneSet = (wordSet & pruneSet) == wordSet;
         // check all the required letters to ensure they're in wordSet:
         boolean containsReqSet = (wordSet & reqSet) == reqSet;
         // Words inside the prune set but missing a required letter fall through and are skipped
         // at once.
         if (containsReqSet || !withinPruneSet) {
            if (!withinPruneSet) {
               // examine jump tables to see if we can fast-skip.
               ci0 = wi * wordLen;
               // The last letter is not scanned; if only it is outside the set, badi ends up
               // wordLen-1.
               int ci2 = ci0 + wordLen - 1; // dont consider last char of word
               int badi = -1;
               for (ci = ci0; ci < ci2; ci++) {
                  if (!inPruneSet(dict[ci])) {
                     badi = ci;
                     break;
                  }
               }
               if (badi < 0) // Oops, didn't find badi
                  badi = ci2;
               badi -= ci0; // get rid of origin factor
               // When the first out-of-set letter sits at or before position dictJumpd[wi], the
               // search leaps to word dictJump[wi]; otherwise it steps to the next word. A
               // negative target ends the search.
               if (dictJumpd[wi] >= badi) {
                  wi = dictJump[wi];
                  if (wi < 0) {
                     lastResult = dictCount;
                     return false;
                  }
                  // Minus one because wi += 1 at the bottom of the loop lands on the jump target.
                  wi = wi - 1; // will ++ the counter at the bottom.
               }
            } else {
               // the word is within the prune set and the req set:
               // it's got all required letters.
               boolean patternOK = true;
               ci0 = wi * wordLen;
               int ci2 = ci0 + wordLen;
               int i2;
               // '?' matches any letter; every other pattern position must equal the word letter.
               for (ci = ci0, i2 = 0; ci < ci2; ci++, i2++) {
                  if (reqPattern[i2] != '?' && reqPattern[i2] != dict[ci]) {
                     patternOK = false;
                     break;
                  }
               }
               if (patternOK) {
                  // Saving the index lets the next call resume just after this word.
                  lastResult = wi;
                  ci1 = wi * wordLen;
                  int ci12 = ci1 + wordLen;
                  bi = 0;
                  while (ci1 < ci12)
                     buf[bi++] = dict[ci1++];
                  return true;
               }
            }
         }
         wi += 1;
      }
      return false;
   }

   /**
    * Uses the table to find, using a plain vanilla binary search, if this string of chars is in the dictionary.
    */
   public boolean contains(char[] buf) {
      // lowest item =0
      int min = 0;
      // highest element = wordcount -1
      int max = dictCount - 1;
      int i, wstart, wend, cmp;
      // an empty dictionary holds no word, so the loop does not run
      while (min <= max) {
          // middle item = (lowest item + highest item) / 2
         i = (min + max) / 2;
         wstart = i * wordLen;
         wend = wstart + wordLen;
         // if base word == searching word, return true
         cmp = compareChunk(buf, 0, wordLen, dict, wstart, wend);
         // cmp < 0 means buf sorts before the middle word, so the upper half is discarded.
         if (cmp == 0)
            return true;
         else if (cmp < 0)
            // if base word > searching word then highest element = middle item -1
            max = i - 1;
         else
            // lowest element = middle item +1
            min = i + 1;
         // until we run out of bounds
      }
      // at which point we return false
      return false;
   }

   /**
    * Compares the two character ranges. Returns -1 or 1 at the first mismatching char, or 0 if they exactly match up.
    * A shorter range that matches the start of a longer one compares lower.
    */
   private int compareChunk(char[] chars1, int start1, int end1, char[] chars2,
         int start2, int end2) {
      // compare them all up to the end of the smaller:
      while (true) {
         // When called from contains, both ranges are wordLen long, so they run out together and
         // give 0.
         if (start1 == end1) {
            if (start2 == end2)
               return 0;
            else
               return -1;
         }
         if (start2 == end2)
            return 1;
         // compare them:
         if (chars1[start1] < chars2[start2])
            return -1;
         else if (chars1[start1] > chars2[start2])
            return 1;
         start1++;
         start2++;
      }
   }

   private boolean inPruneSet(char c) {
      // c must be 'A' to 'Z'; 'C', for example, tests bit 2.
      return ((1 << (c - 'A')) & pruneSet) != 0;
   }
}
