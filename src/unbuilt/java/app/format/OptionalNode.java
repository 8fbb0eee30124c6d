/*
 * Wraps one inner TLV reader under a tag chosen by the caller. Reading parses this node's header,
 * then passes the rest to the inner reader, which is a plain TlvReader by default or the one
 * handed to decodeWith. This node finishes only after the inner one does. Encoding writes the
 * inner reader's output under the outer tag.
 */
package app.format;

import app.error.FormatException;

public class OptionalNode extends TlvReader {
  public TlvReader inner;

  public OptionalNode(int tag) {
    inner = null;
    expectedTag = tag;
  }

  @Override
  public int readTlv(byte[] data, int index) throws FormatException {
    // Once complete, further calls consume no bytes.
    if (complete) return index;
    int next = super.readTlv(data, index);
    if (inner == null) inner = new TlvReader();
    next = inner.readTlv(data, next);
    if (!inner.complete) {
      return next;
    } else {
      return readEndOfContents(data, next);
    }
  }

  @Override
  public void encodeTo(TlvBuffer tlvBuffer) throws FormatException {
    TlvBuffer buffer = new TlvBuffer();
    // inner must already be set, which happens during a read or by direct assignment.
    inner.encodeTo(buffer);
    buffer.tagByte = expectedTag;
    tlvBuffer.appendEncoded(buffer.encode());
  }

  @Override
  public int readContent(byte[] data, int index) {
    // The inner reader consumes the content inside readTlv, so nothing is read here.
    return index;
  }

  public int decodeWith(byte[] data, int index, TlvReader tlvReader)
      throws FormatException {
    int next = super.readTlv(data, index);
    // A reader passed here is used only if none was installed earlier.
    if (inner == null) inner = tlvReader;
    next = inner.readTlv(data, next);
    if (!inner.complete) {
      return next;
    } else {
      return readEndOfContents(data, next);
    }
  }
}
