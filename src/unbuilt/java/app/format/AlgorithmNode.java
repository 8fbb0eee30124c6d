/*
 * Models a tag-48 structure of an algorithm identifier followed by parameters. Encoding writes
 * both into a fresh buffer, tags it and appends the result to the caller's buffer; reading parses
 * the two fields in order and checks the end of contents only after both finish.
 */
package app.format;

import app.error.FormatException;

public class AlgorithmNode extends TlvReader {
  public BaseCipherEngine algorithmOid;
  public BaseAsnStructure parameters;

  public AlgorithmNode() {
    algorithmOid = new BaseCipherEngine();
    parameters = new BaseAsnStructure();
    expectedTag = 48;
  }

  @Override
  public void encodeTo(TlvBuffer tlvBuffer) throws FormatException {
    TlvBuffer buffer = new TlvBuffer();
    buffer.writeIntWithTag(algorithmOid.tag, algorithmOid.value);
    parameters.encodeTo(buffer);
    buffer.tagByte = expectedTag;
    tlvBuffer.appendEncoded(buffer.encode());
  }

  @Override
  public int readContent(byte[] data, int index) {
    int next = algorithmOid.readTlv(data, index);
    // Returning with the identifier incomplete leaves this node incomplete as well, and the caller
    // gets the index where parsing stopped.
    if (!algorithmOid.complete) return next;
    next = parameters.readTlv(data, next);
    if (!parameters.complete) return next;
    return readEndOfContents(data, next);
  }
}
