/*
 * Decodes the bytes written to it as UTF-8 and forwards the resulting chars to a Writer. Each
 * write path feeds bytes one at a time through decodeByte, which keeps a partial sequence in
 * pending across calls, then writes every char finished so far before returning. Code points of
 * 0x10000 and above become UTF-16 surrogate pairs, and a byte that cannot start a sequence throws
 * IOException.
 */
package app.text.utf8;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class Utf8DecodingOutputStream extends OutputStream {

    private final Writer writer;
    /**
     * Grows but never shrinks; charCount counts decoded chars not yet passed to the writer.
     */
    private char[] chars = new char[1024];
    private int charCount;
    /**
     * byteCount counts the bytes collected for the current sequence; expectedLength is set from
     * the lead byte.
     */
    private byte byteCount;
    private byte expectedLength;
    /**
     * Persists between writes, so a sequence split across two write calls still decodes.
     */
    private final byte[] pending = new byte[6];

    public Utf8DecodingOutputStream(Writer writer) {
        this.writer = writer;
    }

    private void flushChars() throws IOException {

        writer.write(chars, 0, charCount);
        charCount = 0;

    }

    private void appendChar(char c) {
        chars[charCount++] = c;
    }

    /**
     * Grows to exactly the required size with no doubling, copying only the charCount chars still
     * pending.
     */
    private void ensureCapacity(int needed) {
        int required = charCount + needed;
        if (required <= chars.length) return;

        char[] newBuffer = new char[required];
        System.arraycopy(chars, 0, newBuffer, 0, charCount);
        chars = newBuffer;
    }


    private void decodeByte(byte b) throws IOException {
        pending[byteCount] = b;

        if (byteCount == 0) {
            // Leads 0x00-0x7F need 1 byte, 0xC0-0xDF need 2, 0xE0-0xEF need 3 and 0xF0-0xF7 need
            // 4; 0x80-0xBF and 0xF8 and above are rejected.
            int c = pending[0] & 0xFF;
            if (c < 0x80) {
                expectedLength = 1;
            } else if (c < 0xC0) {
                throw new IOException("Invalid first UTF-8 byte: " + c);
            } else if (c < 0xE0) {
                expectedLength = 2;
            } else if (c < 0xF0) {
                expectedLength = 3;
            } else if (c < 0xF8) {
                expectedLength = 4;
            } else {
                throw new IOException("Invalid first UTF-8 byte: " + c);
            }
        }

        // Returns until the sequence is complete, leaving the bytes in pending for later calls.
        if (++byteCount != expectedLength) return;

        // Decode sequence
        int result;
        // For example, E2 82 AC gives (0x02 << 12) | (0x02 << 6) | 0x2C = 0x20AC.
        switch (expectedLength) {
            case 1 ->
                    result = pending[0] & 0x7F;
            case 2 ->
                    result = (pending[0] & 0x1F) << 6;
            case 3 ->
                    result = (pending[0] & 0x0F) << 12;
            case 4 ->
                    result = (pending[0] & 0x07) << 18;
            default -> throw new IllegalStateException();
        }

        for (int i = 1; i < expectedLength; i++) {
            result |= (pending[i] & 0x3F) << (6 * (expectedLength - i - 1));
        }

        // Reserves two chars because one code point can yield a surrogate pair.
        ensureCapacity(2);

        // Code points outside the BMP become a surrogate pair
        if (result >= 0x10000) {
            appendChar((char) (((result - 0x10000) >> 10) + 0xD800));
            appendChar((char) ((result & 0x3FF) + 0xDC00));
        } else {
            appendChar((char) result);
        }

        // Resets here so the next byte is read as a lead byte.
        byteCount = 0;
    }

    private void decodeBuffer(ByteBuffer bb) throws IOException {
        int len = bb.remaining();

        // Array-backed buffers are read at arrayOffset + position; the other path uses absolute
        // get, which leaves position unchanged, so position is then moved to limit to mark the
        // bytes as consumed.
        if (bb.hasArray()) {
            decodeBytes(bb.array(), bb.arrayOffset() + bb.position(), len);
        } else {
            int pos = bb.position();
            for (int i = 0; i < len; i++) {
                decodeByte(bb.get(pos + i));
            }
        }

        ((Buffer) bb).position(bb.limit());
    }

    private void decodeBytes(byte[] buf, int off, int len) throws IOException {
        for (int i = 0; i < len; i++) {
            decodeByte(buf[off + i]);
        }
    }

    /**
     * If the byte does not complete a sequence, nothing is appended and flushChars writes zero
     * chars.
     */
    public void writeByte(byte b) throws IOException {
        decodeByte(b);
        flushChars();
    }

    public void writeBuffer(ByteBuffer bb) throws IOException {
        // Reserves one char for each byte, which is enough since no sequence yields more chars
        // than it has bytes.
        ensureCapacity(bb.remaining());
        decodeBuffer(bb);
        flushChars();
    }

    @Override
    public void write(int b) throws IOException {
        // Keeps only the low 8 bits, as OutputStream.write(int) requires.
        writeByte((byte) (b & 0xFF));
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        ensureCapacity(len);
        decodeBytes(b, off, len);
        flushChars();
    }
}
