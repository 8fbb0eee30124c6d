/*
 * Tag 0x30 sequence of an integer, written from head's value and tag, followed by a
 * SegmentedFrame. readContent returns the current offset as soon as a child is incomplete and
 * reads end-of-contents only once both are complete.
 */
package app.format;

import app.error.CodedException;

public class SequenceElement2 extends TlvReader {
    public DefaultCipherEngine head;
    public SegmentedFrame tail;

    public SequenceElement2() {
        head = new DefaultCipherEngine();
        tail = new SegmentedFrame();
        expectedTag = 0x30;
    }

    @Override
    public void encodeTo(TlvBuffer buffer) throws CodedException {
        TlvBuffer temp = new TlvBuffer();
        temp.writeIntWithTag(head.value, head.expectedTag);
        tail.encodeTo(temp);
        temp.tagByte = expectedTag;
        buffer.appendEncoded(temp.encode());
    }

    @Override
    public int readContent(byte[] data, int pos) {
        int i = head.readTlv(data, pos);
        if (!head.complete) {
            return i;
        }
        i = tail.readTlv(data, i);
        if (!tail.complete) {
            return i;
        }
        return readEndOfContents(data, i);
    }
}
