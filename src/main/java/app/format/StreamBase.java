/*
 * Holds shared stream state: read delegates to source and adds each returned count to totalRead,
 * atEnd needs pending at zero and an empty source, and isDone needs a drained buffer and an empty
 * source.
 */
package app.format;

public abstract class StreamBase {

  public int bufferPos;
  public int bufferLimit;
  public int bufferOffset;
  public int bufferLength;
  public byte[] buffer;
  public byte[] outBuffer;
  public BitBuffer source;
  public int pending;
  public long totalRead;

  public int read(final byte[] b, final int offset, final int length) {
    final int r = this.source.read(b, offset, length);
    totalRead += r;
    return r;
  }

  public boolean atEnd() {
    return (this.pending == 0) && this.source.isEmpty();
  }

  public boolean isDone() {
    return this.bufferPos == this.bufferLimit && this.source.isEmpty();
  }

}
