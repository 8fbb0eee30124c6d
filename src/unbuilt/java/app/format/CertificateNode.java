/*
 * Reads and writes a tag-48 structure of a version, an algorithm identifier, public key info, an
 * optional block tagged 160 and trailing signature bytes. Reading walks the fixed fields in order
 * and returns early when one is incomplete. It checks once whether the next byte opens the
 * 160-tagged block, then keeps whatever lies between that point and the content end as the
 * signature. Encoding follows the same order, writing the optional block only when present and the
 * signature only when set.
 */
package app.format;

import app.error.FormatException;

public class CertificateNode extends TlvReader {
  public DefaultCipherEngine version;
  public PlainFrameB algorithmId;
  public DefaultCipherSpec publicKeyInfo;
  public ListItemBlock extensions;
  public byte[] signature;
  public boolean parsed;

  public CertificateNode() {
    version = new DefaultCipherEngine();
    algorithmId = new PlainFrameB();
    publicKeyInfo = new DefaultCipherSpec();
    extensions = new ListItemBlock();
    signature = null;
    parsed = false;
    expectedTag = 48;
    extensions.present = false;
    extensions.expectedTag = 160;
  }

  @Override
  public void encodeTo(TlvBuffer tlvBuffer) throws FormatException {
    TlvBuffer buffer = new TlvBuffer();
    buffer.writeIntWithTag(version.tag, version.value);
    algorithmId.encodeTo(buffer);
    buffer.writeTlv(publicKeyInfo.content, publicKeyInfo.expectedTag);
    if (extensions.present) {
      // The tag is reset before encoding so the optional block is always written under 160.
      extensions.expectedTag = 160;
      extensions.encodeTo(buffer);
    }
    if (signature != null) buffer.writeRawBytes(signature);
    buffer.tagByte = expectedTag;
    tlvBuffer.appendEncoded(buffer.encode());
  }

  @Override
  public int readContent(byte[] data, int index) {
    // limit is the absolute end of this node's content, e.g. index 10 with contentLength 50 gives
    // 60.
    int limit = contentLength + index;
    int next = version.readTlv(data, index);
    if (!version.complete) return next;

    next = algorithmId.readTlv(data, next);
    if (!algorithmId.complete) return next;

    next = publicKeyInfo.readTlv(data, next);
    if (!publicKeyInfo.complete) return next;

    // Content ending right after the key info has neither the optional block nor a signature.
    if (next == limit) return readEndOfContents(data, next);

    // the optional [0] block is detected once, from the first byte after the fixed fields
    if (!parsed) {
      if (next < data.length) {
        if ((data[next] & 0xFF) == 160) extensions.present = true;
        parsed = true;
      } else {
        // Without the byte that decides presence, this returns with parsed still false, so a later
        // call checks again.
        return next;
      }
    }

    if (extensions.present) next = extensions.readTlv(data, next);
    // The remaining bytes become the signature only if they lie inside data; otherwise the end is
    // moved to where parsing stopped.
    if (next < limit && limit <= data.length)
      signature = Base64Codec.subBytes(data, next, (limit - next));
    else limit = next;

    return readEndOfContents(data, limit);
  }
}
