/*
 * Collects input in a ByteBuffer2 and passes it on in chunks of pending bytes to onOutput, which
 * has an empty body here and can be overridden.
 */
package app.format;

import java.util.Arrays;

public class StreamFilter {
   public ByteBuffer2 engine = new ByteBuffer2();
   public int pending;
   public int offset;

   public StreamFilter() {
      this.engine.reset();
      this.pending = this.offset = 0;
   }

   public int transfer(byte[] src, int srcOffset, int length) {
      this.engine.feed(Arrays.copyOfRange(src, srcOffset, srcOffset + length), length);
      int outputLen = srcOffset;

      // With pending at 0, its starting value, the loop is skipped and transfer returns 0. If
      // pending exceeds the unconsumed bytes, all length bytes are counted and the loop stops.
      while (this.pending > 0 && length > 0) {
         if (this.pending > this.engine.size() - this.offset) {
            outputLen += length;
            break;
         }

         int diff = this.pending + this.offset + length - this.engine.size();
         outputLen += diff;
         length -= diff;
         int count = this.pending;
         this.onOutput(this.engine.takeBytes(), this.offset, count);
         this.offset += count;
      }

      return outputLen - srcOffset;
   }

   public void onOutput(byte[] output, int offset, int length) {
   }
}
