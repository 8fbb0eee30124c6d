/*
 * TLV reader with expected tag 2 that writes its content as an unsigned value under that tag.
 */
package app.format;

import errors.CodedException;

public class BitWidthTwo extends TlvReader {
    public BitWidthTwo() {
        this.expectedTag = 2;
    }

    @Override // app.format.TlvReader
    public void encodeTo(TlvBuffer buf) throws CodedException {
        buf.writeUnsigned(this.content, this.expectedTag);
    }
}
