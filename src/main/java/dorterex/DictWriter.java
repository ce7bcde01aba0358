package dorterex;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.Vector;

/**
 * Writes the four files that Dictionary reads for each word length 2 to 28 from a word list of
 * one word a line. The build runs it: DictWriter words.txt outputFolder
 */
public class DictWriter {

   public static void main(String[] args)
         throws IOException {
      Vector[] words = new Vector[DictShelf.MAXWORDLENGTH + 1];
      for (int n = 2; n <= DictShelf.MAXWORDLENGTH; n++)
         words[n] = new Vector();
      BufferedReader in = new BufferedReader(new FileReader(args[0]));
      for (String w; (w = in.readLine()) != null;)
         if (w.length() >= 2 && w.length() <= DictShelf.MAXWORDLENGTH)
            words[w.length()].add(w.toUpperCase());
      in.close();
      for (int n = 2; n <= DictShelf.MAXWORDLENGTH; n++)
         write(words[n], n, new File(args[1]));
   }

   /** Writes the files of the words of length n, sorted as Dictionary.contains compares. */
   private static void write(Vector words, int n, File dir)
         throws IOException {
      Collections.sort(words);
      int count = words.size();
      // shared[k]: how many leading letters word k-1 and word k share; -1 past the last word.
      int[] shared = new int[count + 1];
      shared[count] = -1;
      for (int k = 1; k < count; k++) {
         String a = (String) words.get(k - 1), b = (String) words.get(k);
         while (shared[k] < n && a.charAt(shared[k]) == b.charAt(shared[k]))
            shared[k]++;
      }
      // smaller[k]: the first m > k with shared[m] < shared[k], count if none. Every word from
      // k-1 up to smaller[k]-1 begins with the same shared[k] letters.
      int[] smaller = new int[count + 1];
      for (int k = count - 1; k >= 1; k--) {
         int m = k + 1;
         while (shared[m] >= shared[k])
            m = smaller[m];
         smaller[k] = m;
      }
      DataOutputStream nd = open(dir, "WORDND" + n + ".TXT"), set = open(dir, "WORDSET" + n + ".DAT"),
            jump = open(dir, "WORDJUMP" + n + ".DAT"), jumpd = open(dir, "WORDJUMPD" + n + ".DAT");
      for (int i = 0; i < count; i++) {
         String w = (String) words.get(i);
         nd.writeBytes(w);
         int letters = 0;
         for (int k = 0; k < n; k++)
            letters |= 1 << (w.charAt(k) - 'A');
         set.writeInt(letters);
         // A word with a letter outside the set at or before d may jump to the first word that
         // differs from it at or before d: all words between hold that letter there too.
         int d = (i + 1 < count) ? shared[i + 1] - 1 : -1;
         int to = (d < 0) ? i + 1 : smaller[i + 1];
         jump.writeInt(to < count ? to : -1);
         jumpd.writeByte(d);
      }
      nd.close();
      set.close();
      jump.close();
      jumpd.close();
   }

   private static DataOutputStream open(File dir, String name)
         throws IOException {
      return new DataOutputStream(new BufferedOutputStream(new FileOutputStream(new File(dir, name))));
   }
}
