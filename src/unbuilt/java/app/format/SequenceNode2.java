/*
 * Reads and writes a tag-48 structure of two BitWidthTwo fields in fixed order. Reading returns
 * early while either field is incomplete and checks the end of contents only after both finish.
 * Encoding writes both into a fresh buffer that is appended to the caller's.
 */
package app.format;

import app.error.FormatException;

public class SequenceNode2 extends TlvReader {
  public BitWidthTwo first;
  public BitWidthTwo second;

  public SequenceNode2() {
    first = new BitWidthTwo();
    second = new BitWidthTwo();
    expectedTag = 48;
  }

  @Override
  public void encodeTo(TlvBuffer tlvBuffer) throws FormatException {
    TlvBuffer buffer = new TlvBuffer();
    first.encodeTo(buffer);
    second.encodeTo(buffer);
    buffer.tagByte = expectedTag;
    tlvBuffer.appendEncoded(buffer.encode());
  }

  @Override
  public int readContent(byte[] data, int index) {
    int next = first.readTlv(data, index);
    if (!first.complete) return next;
    next = second.readTlv(data, next);
    if (!second.complete) return next;
    return readEndOfContents(data, next);
  }
}
