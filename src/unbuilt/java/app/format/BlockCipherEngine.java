/*
 * Supplies the per-block step for a 16-byte block cipher built on the Stop mode layer. The
 * constructor expands the key once through CipherCore into 40 round-key words and 1024 S-box
 * words, then marks the key ready. processBlock then transforms Stop's workBuffer in place for
 * whichever chaining mode Stop is running.
 */
package app.format;

public class BlockCipherEngine extends Stop {
   public int[] roundKeys;
   public int[] sBoxes;

   public BlockCipherEngine(byte[] key, byte[] iv, int mode, int paddingMode, int options) {
      super(iv, 16, 16, mode, paddingMode, options);
      this.roundKeys = new int[40];
      this.sBoxes = new int[1024];
      CipherCore.expandKey(key, this.roundKeys, this.sBoxes);
      this.keyReady = true;
   }

   @Override
   public void processBlock() throws Exception {
      // Modes 3 and 4 hand the block to CipherCore.decryptBlock; every other mode runs the inline
      // rounds below on the block's four 32-bit words.
      if (this.mode != 4 && this.mode != 3) {
         byte[] block = this.workBuffer;
         int[] keys = this.roundKeys;
         int[] boxes = this.sBoxes;
         int word0 = CipherCore.readWord(block, 0);
         int word1 = CipherCore.readWord(block, 4);
         int word2 = CipherCore.readWord(block, 8);
         int word3 = CipherCore.readWord(block, 12);
         word0 ^= keys[4];
         word1 ^= keys[5];
         word2 ^= keys[6];
         word3 ^= keys[7];

         // the round keys are consumed from the end
         int keyIndex = 39;
         // Eight passes of two half-rounds make 16 rounds. keyIndex starts each pass at 39, 35,
         // ... 11, so words 8 to 39 feed the rounds and words 0 to 7 are used only for whitening.
         for(int round = 0; round < 16; round += 2) {
            int t0 = CipherCore.sBoxLookup(boxes, word0, 0);
            int t1 = CipherCore.sBoxLookup(boxes, word1, 3);
            word3 = Integer.rotateRight(word3 ^ (t1 * 2 + t0 + keys[keyIndex]), 1);
            word2 = Integer.rotateLeft(word2, 1) ^ (t0 + t1 + keys[keyIndex - 1]);
            t0 = CipherCore.sBoxLookup(boxes, word2, 0);
            t1 = CipherCore.sBoxLookup(boxes, word3, 3);
            word1 = Integer.rotateRight(word1 ^ (t1 * 2 + t0 + keys[keyIndex - 2]), 1);
            word0 = Integer.rotateLeft(word0, 1) ^ (t0 + t1 + keys[keyIndex - 3]);
            keyIndex -= 4;
         }

         // After output whitening with keys 0 to 3, the words are written back with the halves
         // swapped, in the order 2, 3, 0, 1.
         CipherCore.writeWord(keys[0] ^ word2, block, 0);
         CipherCore.writeWord(keys[1] ^ word3, block, 4);
         CipherCore.writeWord(word0 ^ keys[2], block, 8);
         CipherCore.writeWord(keys[3] ^ word1, block, 12);
      } else {
         CipherCore.decryptBlock(this.workBuffer, this.roundKeys, this.sBoxes);
      }

   }
}
