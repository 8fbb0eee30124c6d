/*
 * Keeps a running Adler-32 checksum: update adds each unsigned byte to low and then low to high,
 * both modulo 65521, and getValue packs them as high * 65536 + low.
 */
package app.format;

public class Adler32 implements Checksum {
   public int low = 1;
   public int high = 0;
   public int modulus = 65521;
   public byte[] toBytes() {
      long valueAsLong = this.getValue();
      byte[] retVal = new byte[4];

      for(int i = 0; i < 4; ++i) {
         // Big-endian order: i = 0 takes bits 24-31 of the value and i = 3 takes bits 0-7.
         retVal[i] = (byte)((int)(valueAsLong >> 32 - (i + 1) * 8 & 255L));
      }

      return retVal;
   }

   @Override
   public long getValue() {
      return ((long)this.high << 16) + (long)this.low;
   }

   @Override
   public void update(byte[] buf, int off, int len) {
      for(int i = off; i < off + len; ++i) {
         this.low += buf[i] & 255;
         this.low %= this.modulus;
         this.high = (this.high + this.low) % this.modulus;
      }

   }
}
