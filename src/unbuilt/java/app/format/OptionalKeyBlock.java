/*
 * Tag-2 TLV block that keeps the raw content bytes whenever it reads non-empty content and writes
 * them back unchanged. When no bytes were kept, it falls back to the unsigned encoding of content.
 */
package app.format;

import errors.CodedException;

public class OptionalKeyBlock extends BitWidthTwo {
    public byte[] optionalKey = null;

    @Override // app.format.TlvReader, app.format.BitWidthTwo
    public void encodeTo(TlvBuffer tlv) throws CodedException {
        byte[] key = this.optionalKey;
        if (key != null) {
            tlv.writeTlv(key, this.expectedTag);
        } else {
            tlv.writeUnsigned(this.content, this.expectedTag);
        }
    }

    @Override // app.format.TlvReader
    public int readContent(byte[] src, int off) {
        // Empty content leaves any previously kept bytes in place.
        if (this.contentLength > 0) {
            this.optionalKey = Base64Codec.subBytes(src, off, this.contentLength);
        }
        return super.readContent(src, off);
    }
}
