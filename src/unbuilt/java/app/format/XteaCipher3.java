/*
 * A block step that turns the key into four words at construction and, in processBlock, transforms
 * the data buffer in place. Modes 3 and 4 hand the buffer to XteaCipher2.decryptWords, and any
 * other mode runs the inline word loop.
 */
package app.format;

public class XteaCipher3 extends Stop {
   public int[] key;

   public XteaCipher3(byte[] key, byte[] output, int offset, int length, int mode) {
      super(output, output.length, output.length, offset, length, mode);
      this.key = new int[4];
      XteaCipher2.loadWords(key, this.key);
      this.initialized = true;
   }

   @Override
   public void processBlock() throws Exception {
      if (this.mode != 4 && this.mode != 3) {
         // XXTEA decryption over the big-endian words of the data
         byte[] data = this.data;
         int[] key = this.key;
         // Only whole words are processed, so bytes past a multiple of four stay as they were.
         // Fewer than four bytes makes wordCount 0, and the division below then throws
         // ArithmeticException.
         int wordCount = data.length >>> 2;
         int rounds = 52;
         // The cycle count grows as the word count shrinks: 16 bytes gives 4 words and 6 + 13 = 19
         // cycles, and 8 bytes gives 2 words and 32 cycles. sum starts at the round constant times
         // the cycle count and loses one constant per cycle, so the loop stops when it reaches
         // zero.
         int cycles = 6 + rounds / wordCount;
         int sum = -1640531527 * cycles;
         int[] words = new int[wordCount];

         for(int index = 0; index < wordCount; ++index) {
            words[index] = XteaCipher2.readIntBE(data, index * 4);
         }

         // y carries each newly restored word into the next step. Positions run from the last word
         // down to 1, and word 0 is then restored using the last word.
         for(int y = words[0]; sum != 0; sum -= -1640531527) {
            int keyShift = sum >>> 2 & 3;
            int last = wordCount - 1;

            int position;
            for(position = wordCount - 1; position > 0; --position) {
               int z = words[position - 1];
               int sumMix = y ^ sum;
               int shiftLeft = z >>> 5 ^ y << 2;
               int shiftRight = y >>> 3 ^ z << 4;
               int keyMix = z ^ key[keyShift ^ position & 3];
               y = words[position] - (keyMix + sumMix ^ shiftRight + shiftLeft);
               words[position] = y;
            }

            int z = words[last];
            int mix = (y ^ sum) + (z ^ key[position & 3 ^ keyShift]) ^ (y >>> 3 ^ z << 4) + (z >>> 5 ^ y << 2);
            y = words[0] - mix;
            words[0] = y;
         }

         for(int index = 0; index < wordCount; ++index) {
            XteaCipher2.writeIntBE(words[index], data, index * 4);
         }

      } else {
         XteaCipher2.decryptWords(this.data, this.key);
      }
   }
}
