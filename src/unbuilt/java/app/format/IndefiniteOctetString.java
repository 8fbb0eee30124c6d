package app.format;

import errors.CodecException;

// ================================================================
// IndefiniteOctetString -- collects the raw bytes consumed by an inner
// SequenceElement parser so that they can be written back unchanged.
// ================================================================
public class IndefiniteOctetString extends TlvReader {
    // ---- Constructor ----
    public IndefiniteOctetString() {
        data = null; // filled on first read
        chunks = new SequenceElement();
    }

    /*
     * Input: byte[] target - input byte buffer, int cursor - starting offset.
     * It processes:
     *   1. Returns cursor unchanged if parsing is already complete.
     *   2. Lets the inner SequenceElement parse from cursor.
     *   3. Appends the bytes it consumed to data.
     *   4. Takes over the inner parser's completion state.
     * Output: int -- the position after the consumed bytes.
     */
    @Override
    public int readTlv(byte target[], int cursor) throws CodecException {
        if(complete)
            return cursor;
        // The inner parser may stop partway when input runs out; the next call picks up from
        // there.
        int j = chunks.readTlv(target, cursor);
        if(null == data)
            data = Base64Codec.subBytes(target, cursor, j - cursor);
        else {
            byte ret[] = new byte[data.length + (j - cursor)];
            System.arraycopy(data, 0, ret, 0, data.length);
            System.arraycopy(target, cursor, ret, data.length, j - cursor);
            data = ret;
        }
        // Completion follows the inner parser, so later calls return cursor unchanged once it
        // finishes.
        complete = chunks.complete;
        return j;
    }

    /*
     * Input: TlvBuffer buf - encoding buffer.
     * It processes: writes the collected raw bytes, or lets the inner parser
     *   encode itself when nothing has been collected.
     * Output: void -- appended to buf.
     */
    @Override
    public void encodeTo(TlvBuffer buf) throws CodecException {
        // Collected bytes are written back exactly as read; only an object that never read
        // anything encodes through the inner parser.
        if(null != data)
            buf.writeRawBytes(data);
        else
            chunks.encodeTo(buf);
    }

    // ---- Instance fields ----
    public byte data[]; // raw bytes consumed so far
    public SequenceElement chunks; // inner parser
}
