/*
 * Encrypts or decrypts in 16-byte blocks with a per-block tweak held in iv. Each block is XORed
 * with the tweak, run through Aes with the first key half, and XORed again, after which shiftTweak
 * doubles the tweak. The tweak starts as counter encrypted with the second key half
 * (advanceCounter) and is rebuilt each stride bytes within a call. A short trailing block borrows
 * bytes from the last full block, so output length equals input length. The counter and tweak
 * carry over between calls on one instance.
 */
package app.format;

import app.text.AppHelpers;
import errors.CipherException;

public class CtrCipher implements ByteTransform {
   /**
    * Unit number fed into advanceCounter; it only grows, by one per stride bytes processed.
    */
   public long counter;
   public int[] encKeys = new int[64];
   public int rounds;
   public int[] decKeys;
   public byte[] iv;
   public boolean encrypting;
   public byte[] buffer;
   /**
    * Bytes per tweak unit; stride / 16 is used as a modulus, so stride must be at least 16.
    */
   public int stride;

   /**
    * The key is split into two equal halves. The first becomes encKeys, as an encryption or a
    * decryption schedule depending on var2. The second always fills decKeys in the slot that
    * encryption uses, and advanceCounter encrypts with it. var4 receives the unused schedule, and
    * rounds comes from the first half.
    */
   public CtrCipher(byte[] var1, boolean var2) {
      this.rounds = 10;
      this.decKeys = null;
      this.iv = null;
      this.buffer = null;
      this.stride = 512;
      this.encrypting = var2;
      int var3 = var1.length / 2;
      this.decKeys = new int[64];
      int[] var4 = new int[64];
      this.buffer = new byte[16];
      if (var2) {
         this.rounds = Aes.expandKey(var1, 0, var3, this.encKeys, var4);
      } else {
         this.rounds = Aes.expandKey(var1, 0, var3, var4, this.encKeys);
      }

      Aes.expandKey(var1, var3, var3, this.decKeys, var4);
   }

   /**
    * Doubles the 16-byte iv read as one little-endian number: each byte shifts left and takes in
    * the previous byte's top bit, and a bit carried out of byte 15 is folded back by XORing 135
    * into byte 0.
    */
   public void shiftTweak() {
      byte var1 = 0;

      for(int var2 = 0; var2 < 16; ++var2) {
         byte var3 = this.iv[var2];
         this.iv[var2] = (byte)((var3 << 1) + var1 & 255);
         var1 = (byte)((var3 >> 7) & 1);
      }

      if (var1 != 0) {
         this.iv[0] = (byte)(this.iv[0] ^ 135);
      }

   }

   /**
    * Rebuilds the tweak from scratch by writing counter into iv and encrypting iv in place with
    * the second-half keys.
    */
   public void advanceCounter() {
      Base64Codec.writeLongLE(this.counter, this.iv, 0, 16);
      Aes.encryptBlock(this.iv, this.decKeys, this.rounds);
   }

   public void processBlocks(byte[] var1, int var2, int var3, byte[] var4, int var5, boolean var6) throws CipherException {
      if (var3 != 0) {
         // A non-zero length under one block is rejected; a zero length returns at once with no
         // state change.
         if (var3 < 16) {
            throw new CipherException(AppHelpers.decodeXor("", 0, 14, 117));
         } else {
            int var7 = var3 / 16;
            int var8 = var3 % 16;
            if (!var6 && var8 > 0) {
               throw new CipherException(AppHelpers.decodeXor("", 14, 14, 59));
            } else {
               // With a tail, the last full block is held back for the stealing step, e.g. 40
               // bytes gives var7 = 1 and var8 = 8.
               if (var8 != 0) {
                  --var7;
               }

               if (this.iv == null) {
                  this.iv = new byte[16];
                  this.advanceCounter();
               }

               int var9;
               for(var9 = 0; var9 < var7 && var3 > 0; var5 += 16) {
                  System.arraycopy(var1, var2, this.buffer, 0, 16);
                  var2 += 16;
                  // Every stride / 16 blocks (32 with the default 512) the counter advances and
                  // the tweak is rebuilt; var9 restarts at zero on each call, so boundaries are
                  // counted from the call's start.
                  if (var9 % (this.stride / 16) == 0 && var9 != 0) {
                     ++this.counter;
                     this.advanceCounter();
                  }

                  int var10;
                  for(var10 = 0; var10 < 16; ++var10) {
                     this.buffer[var10] = (byte)(this.buffer[var10] ^ this.iv[var10]);
                  }

                  this.encryptBlock();

                  for(var10 = 0; var10 < 16; ++var10) {
                     this.buffer[var10] = (byte)(this.buffer[var10] ^ this.iv[var10]);
                  }

                  this.shiftTweak();
                  System.arraycopy(this.buffer, 0, var4, var5, 16);
                  var3 -= 16;
                  ++var9;
               }

               // When the blocks end exactly on a boundary, the next unit's tweak is prepared now;
               // e.g. 1024 bytes is 64 blocks and advances the counter twice.
               if (var9 % (this.stride / 16) == 0 && var9 != 0) {
                  ++this.counter;
                  this.advanceCounter();
               }

               if (var8 > 0) {
                  byte var12 = 0;
                  byte[] var11 = new byte[16];
                  // Decryption uses the next tweak for this block and the current one for the
                  // final block, so the current tweak is saved in var11 and restored before that
                  // block; encryption uses them in the opposite order.
                  if (!this.encrypting) {
                     System.arraycopy(this.iv, 0, var11, 0, 16);
                     this.shiftTweak();
                  }

                  System.arraycopy(var1, var2, this.buffer, 0, 16);
                  var2 += 16;

                  for(var12 = 0; var12 < 16; ++var12) {
                     this.buffer[var12] = (byte)(this.buffer[var12] ^ this.iv[var12]);
                  }

                  this.encryptBlock();

                  for(var12 = 0; var12 < 16; ++var12) {
                     this.buffer[var12] = (byte)(this.buffer[var12] ^ this.iv[var12]);
                  }

                  if (this.encrypting) {
                     this.shiftTweak();
                  }

                  // The first var8 bytes of this result become the short final output; the rest of
                  // buffer stays and is joined with the last var8 input bytes to form one more
                  // full block.
                  byte[] var13 = new byte[var8];
                  System.arraycopy(this.buffer, 0, var13, 0, var8);
                  System.arraycopy(var1, var2, this.buffer, 0, var8);
                  if (!this.encrypting) {
                     System.arraycopy(var11, 0, this.iv, 0, 16);
                  }

                  for(var12 = 0; var12 < 16; ++var12) {
                     this.buffer[var12] = (byte)(this.buffer[var12] ^ this.iv[var12]);
                  }

                  this.encryptBlock();

                  for(var12 = 0; var12 < 16; ++var12) {
                     this.buffer[var12] = (byte)(this.buffer[var12] ^ this.iv[var12]);
                  }

                  // The full block built from the tail is written first, then the var8 stolen
                  // bytes, so 40 input bytes yield 40 output bytes.
                  System.arraycopy(this.buffer, 0, var4, var5, 16);
                  System.arraycopy(var13, 0, var4, var5 + 16, var8);
               }

            }
         }
      }
   }

   /**
    * The constructor put the schedule matching the direction into encKeys, so only the call
    * differs.
    */
   public void encryptBlock() {
      if (this.encrypting) {
         Aes.encryptBlock(this.buffer, this.encKeys, this.rounds);
      } else {
         Aes.decryptBlock(this.buffer, this.encKeys, this.rounds);
      }

   }

   @Override
   public boolean hasMore() {
      return true;
   }

   @Override
   public int transformInto(byte[] var1, int var2, int var3, byte[] var4, int var5) throws Exception {
      // Only whole blocks are handled: 50 bytes processes 48 and returns 48, while 1 to 15 bytes
      // rounds to 0 and does nothing.
      int var6 = var3 / 16 * 16;
      this.processBlocks(var1, var2, var6, var4, var5, false);
      return var6;
   }

   @Override
   public byte[] transform(byte[] var1, int var2, int var3) throws Exception {
      // The output has exactly the input's length, since the tail is stolen rather than padded; 1
      // to 15 bytes throws.
      byte[] var4 = new byte[var3];
      this.processBlocks(var1, var2, var3, var4, 0, true);
      return var4;
   }
}
