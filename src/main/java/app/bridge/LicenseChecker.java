/*
 * Checks license text against a host code, a seed and day rules, and reports failures as numeric
 * codes or runtime exceptions. requireLicense first tries verifyBlock on a 128-hex-digit block it
 * is given. If that fails, checkLicense reads a named section of a key=value license file through
 * readEntry and matches the parameter d against two digits of the entry. It throws with a lettered
 * code on failure, and on success may return a new 128-hex-digit block built in the layout
 * verifyBlock decodes. The static licensePath records where readEntry found the license file and
 * is shared across its calls.
 */
package app.bridge;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Hashtable;

import app.format.LicenseCodec;
import app.format.TripleFormatter;

public class LicenseChecker extends LicenseCodec
{
   /**
    * Fills the first 16 bytes of seed with one letter and then adjusts them through addOffset, so
    * the array must hold at least 16 bytes. verifyBlock and checkLicense both build their seed
    * here, so the two agree.
    */
   public static void fillSeed(byte seed[])
   {
      seed[0] = (byte)'X';
      seed[1] = (byte)'X';
      seed[2] = (byte)'X';
      seed[3] = (byte)'X';
      seed[4] = (byte)'X';
      seed[5] = (byte)'X';
      seed[6] = (byte)'X';
      seed[7] = (byte)'X';
      seed[8] = (byte)'X';
      seed[9] = (byte)'X';
      seed[10] = (byte)'X';
      seed[11] = (byte)'X';
      seed[12] = (byte)'X';
      seed[13] = (byte)'X';
      seed[14] = (byte)'X';
      seed[15] = (byte)'X';

      addOffset(seed, (byte)'G', (byte)'V');
   }

   /**
    * Decodes a block of hex digits in place and checks it, returning 0 on success or a numeric
    * code. It returns 18 for null input or a zero first decoded byte, 17 when fewer than 129 bytes
    * are given, and any nonzero result of verifyCode. Other codes are 20 for a host mismatch, 11
    * for a d mismatch, 10 for an unknown type letter, 21 for a non-V type without '2' at byte 3,
    * or the result of checkExpiry. The caller's array is overwritten.
    */
   public static int verifyBlock(int d, Class clazz, byte text[])
   {
      int res = 0;
      byte seed[] = new byte[17];
      fillSeed(seed);
      if (text == null)
         return 18;
      // At least 129 bytes are required, so the 128 hex digits read below stay in range.
      if (text.length - 1 < 128)
         return 17;

      // decode the hex text in place; an invalid digit clears the first 128 bytes
      for (int i = 0; i < 64; i++)
      {
         // Each pair of digits becomes one byte at index i, high digit first, and only 0-9 and
         // uppercase A-F are accepted; for example "A3" gives (65-55)<<4 plus 3, which is 0xA3.
         // Writing index i never overwrites digits still to be read, because those sit at 2i and
         // above.
         if (text[i * 2] >= 48 && text[i * 2] <= 57)
         {
            text[i] = (byte)((text[i * 2] - 48) << 4);
         }
         else if (text[i * 2] >= 65 && text[i * 2] <= 70)
         {
            text[i] = (byte)((text[i * 2] - 55) << 4);
         }
         else
         {
            for (int j = 0; j < 128; j++)
               text[j] = 0;

            break;
         }

         if (text[i * 2 + 1] >= 48 && text[i * 2 + 1] <= 57)
         {
            text[i] += (byte)(text[i * 2 + 1] - 48);
         }
         else if (text[i * 2 + 1] >= 65 && text[i * 2 + 1] <= 70)
         {
            text[i] += (byte)(text[i * 2 + 1] - 55);
         }
         else
         {
            for (int j = 0; j < 128; j++)
               text[j] = 0;

            break;
         }
      }

      // Zeroing index 64 ends the decoded bytes. An invalid digit has left every byte zero, which
      // the next check reports as 18.
      text[64] = 0;
      if (text[0] == 0)
         return 18;

      // The decoded block is split at fixed offsets: bytes 0-39 are the message and bytes 40-48
      // the key, whose first 8 bytes are compared with the host code for type X. Bytes 50-61 fill
      // the first 12 of the 16 cipher bytes, and the remaining cipher bytes stay zero.
      byte msg[] = new byte[40];
      byte key[] = new byte[9];
      byte cipher[] = new byte[16];

      for (int i = 0; i < 40; i++)
         msg[i] = text[i];

      for (int i = 40; i < 49; i++)
         key[i - 40] = text[i];

      for (int i = 50; i < 62; i++)
         cipher[i - 50] = text[i];

      res = verifyCode(msg, key, cipher, seed);
      if (res == 0)
      {
         // Byte 5 of the decoded block selects the check. X requires the host code to match bytes
         // 40-47 and then checkExpiry; V, A, B and D need nothing more; Z needs only checkExpiry.
         // C and F, when d is nonzero, require d to equal the two decimal digits at bytes 6 and 7;
         // for example '0' and '7' match d = 7.
         switch ((char)toUpperCase(text[5]))
         {
            case 'X':
               byte code[] = hostCode().getBytes();
               for (int i = 0; i < 8; i++)
               {
                  if (code[i] != text[40 + i])
                  {
                     res = 20;
                     break;
                  }
               }
               if (res != 20)
               {
                  res = checkExpiry(text);
               }
               break;

            case 'V':
            case 'A':
            case 'B':
            case 'D':
               break;

            case 'Z':
               res = checkExpiry(text);
               break;

            case 'C':
            case 'F':
               if (d != 0)
               {
                  if (d != (text[6] - 48) * 10 + (text[7] - 48))
                  {
                     res = 11;
                  }
               }
               break;

            default:
               res = 10;
         }
      }

      if (res != 0)
         return res;

      // Every type except V must also carry '2' at byte 3, otherwise the code is 21.
      if ((char)toUpperCase(text[5]) != 'V')
      {
         res = 21;
         if ((char)toUpperCase(text[3]) == '2')
            res = 0;
      }

      if (res != 0)
         return res;

      // For the category tested by isCategoryTwo, a day count below 8070 from daysSince2000 gives
      // 13.
      if (isCategoryTwo(toUpperCase(text[5])))
      {
         if (daysSince2000(text) < 8070)
            res = 13;
      }

      // Only code 13 can reach this point, because earlier nonzero codes have already returned. It
      // is thrown rather than returned, and the message carries the letter 'A' + 13 = 'N', the day
      // count and the host code.
      if (res != 0)
      {
         int day = daysSince2000(text);
         String myHostUuid = hostCode();
         String myExtra = TripleFormatter.decode(48, 25, 77);
         if (clazz != null)
            myExtra = myExtra + " (" + clazz.getName() + TripleFormatter.decode(73, 7, 24);

         String errorMessage = myExtra + TripleFormatter.decode(80, 92, 12) + day
               + TripleFormatter.decode(172, 40, 95) + 8070
               + TripleFormatter.decode(212, 10, 33) + TripleFormatter.decode(222, 86, 57)
               + TripleFormatter.decode(308, 62, 43) + (char)('A' + res)
               + TripleFormatter.decode(370, 9, 94) + myHostUuid + "].";
         throw new RuntimeException(errorMessage);
      }

      return res;
   }

   /**
    * Finds the license file, reads the section whose header matches key, and checks its entries,
    * returning 0 on success. It returns 6 when no file, section or "@" entry is found, 7 when the
    * normalized "@" text is empty, and 10 for an unknown type letter at index 5. It returns 8 when
    * no host entry exists or the code check fails, 21 or 14 under the same type and day rules as
    * verifyBlock, and otherwise the result of checkExpiry. The "@" text is handed back through
    * msg[0] and its bytes through text[0].
    */
   public static int readEntry(String key, byte operationData[], int d, String msg[], byte text[][])
         throws IOException
   {

      InputStreamReader reader = null;
      byte hostUuid[] = new byte[20];
      hostUuid[0] = '*';
      hostUuid[1] = 0;

      // A licensePath that still exists is reused. Otherwise the file is looked for next to the
      // location of this class's own resource, then under a directory taken from a system
      // property. licensePath is set to whichever file exists, or reset to null.
      if (licensePath != null && new File(licensePath).exists())
      {
         reader = new FileReader(licensePath);
      }
      else
      {
         String resource = "/" + LicenseChecker.class.getName().replace('.', '/')
               + TripleFormatter.decode(388, 6, 13);
         URL url = LicenseChecker.class.getResource(resource);

         if (url == null)
         {
            licensePath = null;
         }
         else
         {
            String file = url.getFile();
            // A fixed five-character prefix of the URL path is dropped, and only the part before
            // "!" is searched for the markers below.
            int start = file.startsWith(TripleFormatter.decode(394, 5, 127)) ? 5 : 0;
            int end = file.indexOf("!");
            if (end < 0)
               end = file.length();

            int jarPos = file.lastIndexOf(TripleFormatter.decode(399, 14, 20), end);
            if (jarPos < 0)
               jarPos = file.lastIndexOf(TripleFormatter.decode(413, 10, 101), file.length());
            if (jarPos < 0)
               jarPos = file.lastIndexOf(resource, file.length());

            end = jarPos < 0 ? file.length() : jarPos;
            // The last "/" before the found marker gives the directory. A fixed file name is
            // appended to it and the result is URL-decoded before the existence check.
            int mark = file.lastIndexOf("/", end);
            if (mark < 0)
            {
               licensePath = null;
            }
            else
            {
               file = file.substring(start, mark) + TripleFormatter.decode(423, 10, 14);
               file = URLDecoder.decode(file);
               File f = new File(file);
               if (f.exists())
               {
                  licensePath = f.getAbsolutePath();
                  reader = new FileReader(licensePath);
               }
               else
               {
                  String dir = System.getProperty(TripleFormatter.decode(433, 9, 25));
                  if (dir != null)
                  {
                     String separ = File.separator;
                     if (!dir.endsWith(separ))
                        dir += separ;

                     dir += TripleFormatter.decode(442, 10, 54) + separ + TripleFormatter.decode(452, 9, 3);
                     dir = URLDecoder.decode(dir);
                     f = new File(dir);
                     if (f.exists())
                     {
                        licensePath = f.getAbsolutePath();
                        reader = new FileReader(licensePath);
                     }
                     else
                     {
                        licensePath = null;
                     }
                  }
                  else
                  {
                     licensePath = null;
                  }
               }
            }
         }
      }

      // With no file found, a class-loader resource is read instead, and that path does not set
      // licensePath.
      if (reader == null)
      {
         // fall back
         ClassLoader cloader = LicenseChecker.class.getClassLoader();
         if (cloader != null)
         {
            InputStream is = cloader.getResourceAsStream(TripleFormatter.decode(379, 9, 119));
            if (is != null)
               reader = new InputStreamReader(is);
         }
      }

      if (reader == null)
         return 6;

      Hashtable table = new Hashtable();
      BufferedReader bufReader = new BufferedReader(reader);

      try
      {
         String tagline = TripleFormatter.decode(461, 20, 49) + key + "]";
         String line;
         while (((line = bufReader.readLine()) != null) && !line.equals(tagline));

         if (line == null)
            return 6;

         // Entries run until a blank line or end of file. Text before the first "=" is the key and
         // the rest is the value, and both are stripped of surrounding double quotes. A repeated
         // key keeps its last value.
         while (true)
         {
            line = bufReader.readLine();

            if (line == null || line.length() == 0)
               break;

            int eq = line.indexOf("=");
            String k = line.substring(0, eq);
            String v = line.substring(eq + 1);
            k = trimQuotes(k, "\"");
            v = trimQuotes(v, "\"");
            table.put(k, v);
         }
      }
      finally
      {
         bufReader.close();
      }

      if (!table.containsKey("@"))
         return 6;

      msg[0] = (String)(table.get("@"));
      text[0] = (msg[0] + "").getBytes();

      // If normalizeInPlace leaves a zero first byte, the text is reported as unusable with code
      // 7.
      normalizeInPlace(text[0], 0);

      if (text[0][0] == 0)
         return 7;

      // Only the fourteen type letters listed are accepted. The test uses the raw byte, so
      // lowercase letters fall through to 10 here.
      switch ((char)text[0][5])
      {
         case 'B':
         case 'C':
         case 'D':
         case 'E':
         case 'F':
         case 'G':
         case 'A':

         case 'M':
         case 'P':
         case 'V':
         case 'X':
         case 'Z':

         case 'S':
         case 'T':
            break;

         default:
            return 10;
      }

      // When the entry named by one fixed key exists, the value under a second fixed key is
      // checked by verifyBlock, and success there returns 0. A failure, including a missing value
      // that gives 18, falls through to the host check, while verifyBlock's exception for code 13
      // propagates.
      if (table.containsKey(TripleFormatter.decode(481, 3, 3)))
      {

         String fragment = (String)table.get(TripleFormatter.decode(484, 3, 24));
         byte publicKey[] = fragment != null ? (fragment + "").getBytes() : null;

         int res = verifyBlock(d, null, publicKey);

         if (res == 0)
            return 0;
      }
      // Types Z and B look up the "*" entry and pass no host key to verifyCode. Other types use
      // the first 8 characters of hostCode as the entry name.
      if (text[0][5] == 'Z' || text[0][5] == 'B')
      {
         hostUuid[0] = '*';
         hostUuid[1] = 0;
      }
      else
      {
         hostUuid = hostCode().getBytes();
      }

      byte customerKeyHost[];
      // Any exception while reading the host entry gives 8, the same as a missing entry.
      try
      {
         String shostUuid = bytesToString(hostUuid, 0, 8);
         if (shostUuid.charAt(0) != '*')
            shostUuid = (String)(table.get(shostUuid));
         else
            shostUuid = (String)(table.get("*"));
         if (shostUuid == null)
            return 8;

         customerKeyHost = (shostUuid + "").getBytes();
      }
      catch (Exception e)
      {
         return 8;
      }

      int res;
      if (hostUuid[0] == '*')
      {
         res = verifyCode(text[0], null, customerKeyHost, operationData);
      }
      else
      {
         res = verifyCode(text[0], hostUuid, customerKeyHost, operationData);
      }

      // A passed code check still needs type V or '2' at byte 3. For category two it also needs a
      // day count of at least 8070, as in verifyBlock, but this method returns 14 instead of
      // throwing.
      if (res == 0)
      {
         res = 21;
         if ((char)toUpperCase(text[0][5]) == 'V')
            res = 0;
         else if ((char)toUpperCase(text[0][3]) == '2')
            res = 0;

         if (res != 0)
            return res;
      }

      if (res == 0)
      {
         if (isCategoryTwo(toUpperCase(text[0][5])))
         {
            if (daysSince2000(text[0]) < 8070)
               res = 14;
         }

         if (res != 0)
            return res;
      }

      // A failed verifyCode is reported as 8 whatever its own code.
      if (res != 0)
         return 8;

      return checkExpiry(text[0]);
   }

   /**
    * Checks the license section and throws a RuntimeException carrying the letter 'A' plus the
    * code, together with the host code; for example 8 becomes 'I' and 14 becomes 'O'.
    * secondcode[0] receives the code, so the array needs at least one slot. On success the method
    * returns null for some type letters, or otherwise a 128-hex-digit block laid out as
    * verifyBlock decodes it.
    */
   public static String checkLicense(int d, Class clazz, int secondcode[]) throws Exception
   {
      String msg[] = new String[1];
      String myself = TripleFormatter.decode(514, 25, 120);
      String addMessage = (clazz != null
            ? myself + " (" + clazz.getName() + TripleFormatter.decode(539, 11, 67)
            : myself) + ". ";
      // readEntry passes this array as the last argument of verifyCode.
      byte operationData[] = {};

      addOffset(operationData, (byte)'G', (byte)'V');

      byte publicKey[][] = new byte[1][];

      // Both branches read the base section. Only when d is not -1 can a category-one result,
      // whose digits at bytes 6 and 7 differ from d, trigger a second read.
      if (d == -1)
      {
         secondcode[0] = readEntry(resourceName, operationData, d, msg, publicKey);
      }
      else
      {
         secondcode[0] = readEntry(resourceName, operationData, d, msg, publicKey);
         if (secondcode[0] == 0 && publicKey[0] != null && isCategoryOne(publicKey[0][5]))
         {
            if (d != (publicKey[0][6] - 48) * 10 + (publicKey[0][7] - 48))
            {
               // The per-d section name is resourceName, a backslash and d; for example d = 7
               // reads resourceName + "\7". A missing section (6) becomes 11, and a found one must
               // be category one with matching digits, otherwise the code is 10 or 11.
               secondcode[0] = readEntry(resourceName + '\\' + d, operationData, d, msg, publicKey);
               if (secondcode[0] != 0)
               {
                  if (secondcode[0] == 6)
                     secondcode[0] = 11;
               }
               else
               {
                  if (!isCategoryOne(publicKey[0][5]))
                     secondcode[0] = 10;
                  else if (d == (publicKey[0][6] - 48) * 10 + (publicKey[0][7] - 48))
                     secondcode[0] = 0;
                  else
                     secondcode[0] = 11;
               }
            }
            else
            {
               secondcode[0] = 0;
            }
         }
      }

      if (secondcode[0] != 0)
      {
         String secondmessage;
         switch (secondcode[0])
         {
            case 8:
               secondmessage = addMessage + TripleFormatter.decode(550, 171, 73);
               break;

            case 9:
               secondmessage = addMessage + TripleFormatter.decode(721, 211, 34);
               break;

            case 14:
               int days = daysSince2000(publicKey[0]);
               secondmessage = addMessage + TripleFormatter.decode(932, 100, 95) + days
                     + TripleFormatter.decode(1032, 39, 6) + 8070 + TripleFormatter.decode(1071, 84, 0);
               break;

            default:
               secondmessage = addMessage + TripleFormatter.decode(1155, 172, 17);
               break;
         }

         char errorCode = (char)('A' + secondcode[0]);
         String myHostUuid = hostCode();
         String errorMessage = secondmessage + TripleFormatter.decode(1327, 8, 101) + errorCode
               + TripleFormatter.decode(1335, 10, 33) + myHostUuid + "].";

         throw new RuntimeException(errorMessage);
      }

      // Category three and type letters outside A, B, C, D, F, V and Z return null without
      // building a block.
      if (isCategoryThree(publicKey[0][5]))
         return null;
      switch ((char)publicKey[0][5])
      {
         case 'A':
         case 'B':
         case 'C':
         case 'D':
         case 'F':
         case 'V':
         case 'Z':
            break;

         default:
            return null;
      }

      // The block built here uses the layout verifyBlock splits: 40 bytes of normalized text, 8
      // host-code bytes at 40-47 and 12 bytes of the keyed result at 50-61. Bytes 48, 49, 62 and
      // 63 are left zero.
      byte cipher[] = new byte[16];
      fillSeed(cipher);

      byte textVault[] = new byte[129];
      // The "@" text gets a fixed suffix before normalization. A zero first byte after normalizing
      // leaves every byte of textVault zero.
      byte prevPlainText[] = (msg[0] + TripleFormatter.decode(1372, 44, 104)).getBytes();
      byte key[] = hostCode().getBytes();

      textVault[0] = 0;
      normalizeInPlace(prevPlainText, 0);
      if (prevPlainText[0] != 0)
      {
         byte result[] = encodeKeyed(prevPlainText, key, cipher);

         for (int i = 0; i < 40; i++)
            textVault[i] = prevPlainText[i];

         for (int i = 40; i < 48; i++)
            textVault[i] = key[i - 40];

         for (int i = 50; i < 62; i++)
            textVault[i] = result[i - 50];

         // write the first 64 bytes back as 128 hex digits
         byte hex[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
         // Encoding runs from index 63 downward because byte i is written to positions 2i and
         // 2i+1, which lie at or above i. Going upward would overwrite bytes that are not yet
         // encoded.
         for (int i = 63; i >= 0; i--)
         {
            byte tmp = textVault[i];
            textVault[i * 2 + 1] = hex[tmp & 0x0f];
            textVault[i * 2] = hex[(byte)(tmp >> 4)];
         }
         textVault[128] = 0;
      }

      return bytesToString(textVault, 0, 128);
   }

   /**
    * Removes every leading and trailing character found in quote, so "\"abc\"" becomes abc and a
    * string made only of quotes becomes empty. A string with nothing to strip is returned as the
    * same instance.
    */
   public static String trimQuotes(String text, String quote)
   {
      char chars[] = text.toCharArray();
      int len = chars.length;
      int beg = 0;
      int end = len;
      while (beg < len && quote.indexOf(chars[beg]) > -1)
         beg++;
      while (beg < end && quote.indexOf(chars[end - 1]) > -1)
         end--;
      return beg > 0 || end < chars.length ? text.substring(beg, end) : text;
   }

   /**
    * Accepts the license when the given block passes verifyBlock, otherwise falls back to
    * checkLicense and rethrows its exception with only the message. A null fragment reaches
    * verifyBlock as null, gives 18 and so always falls back.
    */
   public static void requireLicense(int d, Class clazz, String fragment)
   {
      byte publicKey[] = null;
      if (fragment != null)
         publicKey = (fragment + "").getBytes();

      int res = verifyBlock(d, clazz, publicKey);

      if (res != 0)
      {
         try
         {
            checkLicense(d, clazz, new int[1]);
         }
         catch (Exception exception)
         {
            throw new RuntimeException(exception.getMessage());
         }
      }
   }

   /**
    * Fixed section name that readEntry looks for. checkLicense appends a backslash and d to it for
    * the per-d section.
    */
   public static final String resourceName = TripleFormatter.decode(487, 27, 77);

   /**
    * Location of the license file found by readEntry, reused by later calls and reset to null when
    * a search fails.
    */
   public static String licensePath;
}
