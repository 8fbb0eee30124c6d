/*
 * Runs data through a block cipher built from the params, key and a zero IV, always holding back
 * the latest full block so that doFinal has input to finish with. update and writeByte fill a
 * one-block buffer and transform a full block only when more data follows it. doFinal transforms
 * the rest and resets, and reset rebuilds the cipher when there is none or it reports no more. The
 * constructor overwrites mode and padding on the params object it is given.
 */
package app.format;

import errors.CipherException;

public class BlockCipherStream extends Digest {
   public CipherSpecBase params;
   public byte[] key;
   public byte[] iv;
   public byte[] buffer;
   public int bufferPos;
   public ByteTransform cipher;

   public BlockCipherStream(CipherSpecBase params, byte[] key) throws CipherException {
      byte[] iv = new byte[16];
      // digestSize is half of blockBits, for example 64 when blockBits is 128.
      int size = params.blockBits / 2;
      this.digestSize = size;
      this.params = params;
      params.mode = 1;
      params.padding = 3;
      this.key = key;
      this.iv = iv;
      // Must be allocated before reset(), which zeroes buffer.length bytes and would fail on a
      // null buffer.
      this.buffer = new byte[params.blockBits / 8];
      this.reset();
   }

   @Override
   public void update(byte[] input, int offset, int length) throws CipherException {
      byte[] buffer = this.buffer;
      int blockLength = buffer.length;
      int position = this.bufferPos;
      int free = blockLength - position;
      // Example with a 16-byte block and an empty buffer: 40 bytes in copies 16 and transforms
      // them, the loop transforms input 16..31 and leaves 8, and those 8 end up buffered at
      // position 8. Input that fits, even exactly, is only buffered.
      if (length > free) {
         System.arraycopy(input, offset, buffer, position, free);

         try {
            byte[] block = this.buffer;
            this.cipher.transformInto(block, 0, blockLength, block, 0);
         } catch (Exception e) {
            throw new CipherException(e.toString());
         }

         this.bufferPos = 0;
         length -= free;
         offset += free;

         // Strictly greater, so a final full block stays in the buffer for doFinal instead of
         // being transformed here.
         while(length > blockLength) {
            try {
               this.cipher.transformInto(input, offset, blockLength, this.buffer, 0);
               length -= blockLength;
               offset += blockLength;
            } catch (Exception e) {
               throw new CipherException(e.toString());
            }
         }
      }

      System.arraycopy(input, offset, this.buffer, this.bufferPos, length);
      this.bufferPos += length;
   }

   @Override
   public byte[] doFinal() throws CipherException {
      byte[] result;
      try {
         result = this.cipher.transform(this.buffer, 0, this.bufferPos);
      } catch (Exception e) {
         throw new CipherException(e.toString());
      }

      int position = this.bufferPos;
      int blockLength = this.params.blockBits / 8;
      // Output from a full buffer is cut to one block length; shorter input keeps whatever length
      // the cipher returned.
      if (position == blockLength) {
         byte[] trimmed = new byte[blockLength];
         System.arraycopy(result, 0, trimmed, 0, blockLength);
         result = trimmed;
      }

      this.reset();
      return result;
   }

   @Override
   public void reset() throws CipherException {
      this.bufferPos = 0;
      int index = 0;

      while(true) {
         byte[] buffer = this.buffer;
         if (index >= buffer.length) {
            break;
         }

         buffer[index] = 0;
         ++index;
      }

      ByteTransform cipher = this.cipher;
      // A cipher that still reports more is reused with its state intact; otherwise a fresh one is
      // created from the same key and IV.
      if (cipher == null || !cipher.hasMore()) {
         this.cipher = this.params.createCipher(this.key, this.iv);
      }
   }

   public void writeByte(byte value) throws CipherException {
      int position = this.bufferPos;
      byte[] buffer = this.buffer;
      // The full block is transformed only when another byte arrives, which keeps update's
      // hold-back rule.
      if (position == buffer.length) {
         try {
            this.cipher.transformInto(buffer, 0, buffer.length, buffer, 0);
         } catch (Exception e) {
            throw new CipherException(e.toString());
         }

         this.bufferPos = 0;
      }

      this.buffer[this.bufferPos++] = value;
   }
}
