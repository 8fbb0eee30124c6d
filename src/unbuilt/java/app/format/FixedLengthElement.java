/*
 * TLV reader for tag 4 that skips past its content bytes and marks itself complete.
 */
package app.format;

public class FixedLengthElement extends TlvReader {
    public FixedLengthElement() {
        expectedTag = 4;
    }

    @Override
    public int readContent(byte[] data, int pos) {
        complete = true;
        return pos + contentLength;
    }
}
