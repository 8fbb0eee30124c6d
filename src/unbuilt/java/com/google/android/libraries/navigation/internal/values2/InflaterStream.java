/*
 * InputStream that reads decompressed bytes from the Inflater in an InflaterHolder. It never
 * supplies compressed input itself, so input must be set on source.inflater before reading.
 */
package com.google.android.libraries.navigation.internal.values2;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;

public final class InflaterStream extends InputStream {
   /**
    * Item containing an inflater.
    */
   final InflaterHolder source;

   /**
    * Create a stream to inflate data from the source holder.
    */
   public InflaterStream(final InflaterHolder source) {
      this.source = source;
   }

   @Override
   public final int read() throws IOException {
      final byte[] bytes = new byte[1];
      // This relies on InputStream.read(byte[]) calling the three-argument read below, so all
      // decoding happens in one place.
      if (read(bytes) == -1) {
         return -1;
      }
      // Masking turns the signed byte into the 0 to 255 range the contract requires, for example
      // -16 becomes 240.
      return bytes[0] & 0xFF;
   }

   @Override
   public final int read(final byte[] buffer, final int start, final int len) throws IOException {
      try {
         final int count = source.inflater.inflate(buffer, start, len);
         if (count > 0) {
            return /* Inflate from the stream */count;
         }
         // When nothing was inflated but input remains unread, returning -1 would silently drop
         // data, so this case is reported as an error.
         if (source.inflater.getRemaining() != 0) {
            throw new IOException("Read no bytes but did not reach end of stream");
         }
      } catch (DataFormatException e) {
         throw new IOException(e);
      }

      return -1;
   }
}
