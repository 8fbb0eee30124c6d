/*
 * Handles a tag-48 structure holding an object identifier followed by a 160-tagged wrapper.
 * Reading accepts only an identifier equal to AlgConstants.OID_CONTEXT and decodes the wrapped
 * content with a DefaultOutcome reader. Any other identifier throws a FormatException with code
 * 224 whose message ends with that identifier. Encoding writes the identifier, then the wrapper.
 */
package app.format;

import app.error.FormatException;

public class ContextTaggedNode extends TlvReader {
  public NullStreamMode identifier;
  public OptionalNode content2;

  public ContextTaggedNode() {
    identifier = new NullStreamMode();
    content2 = new OptionalNode(160);
    expectedTag = 48;
  }

  @Override
  public void encodeTo(TlvBuffer tlvBuffer) throws FormatException {
    TlvBuffer buffer = new TlvBuffer();
    buffer.writeOid(identifier.oid);
    content2.encodeTo(buffer);
    buffer.tagByte = expectedTag;
    tlvBuffer.appendEncoded(buffer.encode());
  }

  @Override
  public int readContent(byte[] data, int index) {
    int next = identifier.readTlv(data, index);
    if (!identifier.complete) return next;
    if (identifier.oid.equals(AlgConstants.OID_CONTEXT)) {
      // decodeWith installs the given reader only when the wrapper has none yet, so a repeated
      // call keeps the first one.
      next = content2.decodeWith(data, next, new DefaultOutcome());
      if (!content2.complete) return next;
    } else {
      throw new FormatException(224, TripleFormatter.formatTriple(
          159, 44, 114) + identifier.oid);
    }
    return readEndOfContents(data, next);
  }
}
