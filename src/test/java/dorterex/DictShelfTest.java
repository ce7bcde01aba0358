/*
 * Checks the dictionary files through DictShelf against the word list whose path the system
 * property words gives. It tests single words, and that the pattern search returns exactly the
 * words a plain filter of the list accepts, in the same order.
 */
package dorterex;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Vector;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The dictionary files that the build makes from the word list, read through DictShelf. */
class DictShelfTest {
   static DictShelf shelf;
   static List<String> words;

   @BeforeAll
   static void load()
         throws Exception {
      shelf = new DictShelf();
      words = Files.readAllLines(Paths.get(System.getProperty("words")));
   }

   static boolean contains(String word) {
      return shelf.contains(word.toCharArray(), word.length());
   }

   @Test
   void containsTheWordsOfTheList() {
      assertTrue(contains("QI"));
      assertTrue(contains("ANKLUNG"));
      assertTrue(contains("ABSORBABILITIES"));
      assertFalse(contains("CATX"));
      assertFalse(contains("ABCDEFGHIJKLMNOPQRSTUVWXYZ"));
   }

   /** Checks the pattern search against a plain filter of the word list. */
   static void assertSearchFinds(String hand, String pattern) {
      // The hand is declared before start, the same order PlayFinder.findPlays keeps.
      shelf.declareHand(GameTest.hand(hand));
      char[] buf = new char[pattern.length()];
      Dictionary dict = shelf.start(pattern.length(), pattern.toCharArray());
      Vector found = new Vector();
      while (dict.next(buf))
         found.add(new String(buf));
      Vector expected = new Vector();
      for (String w : words) {
         String word = w.toUpperCase();
         boolean fits = word.length() == pattern.length();
         // A '?' cell takes any letter when the hand holds a blank, else any letter found in the
         // hand or the pattern: with LMOB and ?E???, one of L, M, O, B or E.
         for (int i = 0; fits && i < word.length(); i++)
            fits = pattern.charAt(i) == '?' ? hand.indexOf(' ') >= 0 || (hand + pattern).indexOf(word.charAt(i)) >= 0
                  : pattern.charAt(i) == word.charAt(i);
         if (fits)
            expected.add(word);
      }
      // Natural String order; the search must return its words in that order for the two Vectors
      // to compare equal.
      expected.sort(null);
      // An empty expectation would let an empty search pass.
      assertFalse(expected.isEmpty());
      assertEquals(expected, found);
   }

   @Test
   void patternSearchFindsExactlyTheWordsThatFitTheHandAndPattern() {
      assertSearchFinds("RETAINS", "??A????");
      assertSearchFinds("LMOB", "?E???");
      assertSearchFinds("QX Z", "?O??E?");
   }
}
