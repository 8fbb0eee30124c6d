/*
 * Reads and writes a tag 0x30 sequence holding an integer, a boolean element and an optional
 * PacketFrame, whose presence is detected from the next tag byte.
 */
package app.format;

import app.error.CodedException;

public class OptionalSequenceElement extends TlvReader {
    public DefaultCipherEngine head;
    public BoolElement middle;
    public PacketFrame optional;
    public boolean seen;

    public OptionalSequenceElement() {
        head = new DefaultCipherEngine();
        middle = new BoolElement();
        optional = new PacketFrame();
        seen = false;
        expectedTag = 0x30;
    }

    @Override
    public void encodeTo(TlvBuffer buffer) throws CodedException {
        TlvBuffer temp = new TlvBuffer();
        temp.writeIntWithTag(head.value, head.expectedTag);
        middle.encodeTo(temp);
        // Only a frame marked definite, whether by decoding or by the caller, is written.
        if (optional.definite) {
            optional.encodeTo(temp);
        }
        temp.tagByte = expectedTag;
        buffer.appendEncoded(temp.encode());
    }

    @Override
    public int readContent(byte[] data, int pos) {
        int i = head.readTlv(data, pos);
        if (!head.complete) {
            return i;
        }
        i = middle.readTlv(data, i);
        if (!middle.complete) {
            return i;
        }
        // The peek happens once; when no byte is left it returns without setting seen, so a later
        // call can look again. A following 0x30 byte marks the optional frame present, and any
        // other byte leaves it absent.
        if (!seen) {
            if (i >= data.length) {
                return i;
            }
            int byte0 = data[i] & 0xFF;
            if (byte0 == 0x30) {
                optional.definite = true;
            }
            seen = true;
        }
        if (optional.definite) {
            i = optional.readTlv(data, i);
        }
        return readEndOfContents(data, i);
    }
}
