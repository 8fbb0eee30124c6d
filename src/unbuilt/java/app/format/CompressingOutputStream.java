/*
 * Compresses bytes written to it with DeflaterWrapper and passes the output through a
 * BufferedOutput to the wrapped stream. The first write, or a close with nothing written, calls
 * writeHeader; close then drives the encoder until it drains and calls finishStream, and both of
 * these hooks are empty here. flush forces out pending compressed data without ending the stream,
 * and write and flush both reject use after close.
 */
package app.format;

import java.io.IOException;
import java.io.OutputStream;

import errors.StatusException;

public class CompressingOutputStream extends OutputStream {
  public DeflaterWrapper encoder;
  public BufferedOutput outputBuffer;
  public boolean headerWritten;
  public boolean closed;

  /**
   * Leaves encoder and outputBuffer null; they must be assigned before any write, flush or close.
   */
  public CompressingOutputStream()
  {
    headerWritten = false;
    outputBuffer = null;
    encoder = null;
    closed = false;
  }

  public CompressingOutputStream(OutputStream out)
  {
    encoder = null;
    outputBuffer = null;
    headerWritten = false;
    closed = false;

    outputBuffer = new BufferedOutput(out);
    encoder = new DeflaterWrapper(outputBuffer);
    headerWritten = false;
    closed = false;
  }

  public void write(int b) throws IOException {
    write(new byte[] { (byte)b }, 0, 1);
  }

  public void write(byte[] b) throws IOException {
    write(b, 0, b.length);
  }

  public void write(byte[] b, int offset, int length) throws IOException {
    if (closed) {
      throw new IOException(IntFormat.encodeEighth(0, 33, 127));
    }

    if ((offset < 0) || (offset + length > b.length)) {
      throw new ArrayIndexOutOfBoundsException(IntFormat.encodeEighth(33, 26, 115));
    }

    if (!headerWritten) {
      writeHeader();
      headerWritten = true;
    }

    encoder.write(b, offset, length);
  }

  public void writeHeader() throws IOException
  {
  }

  /**
   * The first writeShort gets the whole value and the second value >> 16 (for 0x12345678 that is
   * 0x1234), so the low half comes first as far as writeShort keeps only the low 16 bits.
   */
  public void writeInt32(int value) throws IOException {
    encoder.writeShort(value);
    encoder.writeShort(value >> 16);
  }

  public void finishStream() throws IOException
  {
  }

  public void close() throws IOException {
    if (closed) {
      return;
    }

    if (!headerWritten) {
      writeHeader();
    }
    encoder.state.pending = 1;
    // Loops until the encoder reports state 2 and its bit source is empty, so all buffered input
    // is compressed before the sink is flushed.
    while ((encoder.state.pending != 2) || 
      (!encoder.state.source.isEmpty())) {
      encoder.process();
    }

    encoder.sink.flush();

    finishStream();

    outputBuffer.flush();
    outputBuffer.writeBlock(null, 0, 0);
    if ((outputBuffer.out != null) && (outputBuffer.finished)) {
      outputBuffer.out.close();
    }

    closed = true;
  }

  public void flush() throws IOException {
    if (closed) {
      throw new IOException(IntFormat.encodeEighth(59, 33, 92));
    }

    int numOutput = 0;

    encoder.state.pending = 3;
    while (!encoder.state.atEnd()) {
      numOutput = encoder.process();
      // Getting no output while not at the end would loop forever, so this throws a
      // StatusException instead.
      if ((numOutput <= 0) && (!encoder.state.atEnd())) {
        throw new StatusException(199, IntFormat.encodeFirst(24, 28, 20));
      }
    }

    byte[] buf = encoder.buffer;
    StreamBase strStream = encoder.state;
    int nb = buf.length;
    BitBuffer fromBuffer = strStream.source;

    // pad out pending bits with an empty stored block
    if (fromBuffer.bitCount > 0) {
      fromBuffer.writeBits(0, 3);
      fromBuffer.flushBits();
      fromBuffer.writeBits(0, 16);
      fromBuffer.writeBits(65535, 16);
    }

    int nbRead = fromBuffer.read(buf, 0, nb);
    if (nbRead > 0) {
      encoder.sink.writeBlock(encoder.buffer, 0, nbRead);
    }
    encoder.sink.flush();
    outputBuffer.flush();
  }
}
