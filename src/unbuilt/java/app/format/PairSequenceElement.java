/*
 * Tag 0x30 sequence of two BitWidthTwo elements, which are encoded in order into a temporary
 * buffer and then wrapped. Decoding stops at the reached offset as soon as either child is
 * incomplete, and it checks end-of-contents only after both have finished.
 */
package app.format;

import app.error.CodedException;

public class PairSequenceElement extends TlvReader {
    public BitWidthTwo first;
    public BitWidthTwo second;

    public PairSequenceElement() {
        first = new BitWidthTwo();
        second = new BitWidthTwo();
        expectedTag = 0x30;
    }

    @Override
    public void encodeTo(TlvBuffer buffer) throws CodedException {
        TlvBuffer temp = new TlvBuffer();
        first.encodeTo(temp);
        second.encodeTo(temp);
        temp.tagByte = expectedTag;
        buffer.appendEncoded(temp.encode());
    }

    @Override
    public int readContent(byte[] data, int pos) {
        int i = first.readTlv(data, pos);
        if (!first.complete) {
            return i;
        }
        i = second.readTlv(data, i);
        if (!second.complete) {
            return i;
        }
        return readEndOfContents(data, i);
    }
}
