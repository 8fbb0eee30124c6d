/*
 * Stores a long big-endian across length bytes of a buffer and reads it back as an unsigned value,
 * both through Base64Codec.
 */
package app.format;

public class ChecksumAdapter extends ByteCodec {
   @Override
   public void updateChecksum(long value, byte[] buffer, int offset, int length) {
      Base64Codec.writeLongBE(value, buffer, offset, length);
   }

   @Override
   public long computeChecksum(byte[] buffer, int offset, int length) {
      return Base64Codec.readLongUnsigned(buffer, offset, length);
   }
}
