package app.format;

/**
 * Tag-48 node holding two AsnTime values, read one after the other and written as two TLVs inside
 * one tagged wrapper.
 */
public class ValuePair extends TlvReader {
    public AsnTime first = new AsnTime();
    public AsnTime second = new AsnTime();

    public ValuePair() {
        this.expectedTag = 48;
    }

    @Override
    public void encodeTo(TlvBuffer out) {
        TlvBuffer buf = new TlvBuffer();
        // Each time is written from its timeText string as bytes, under that time's own
        // expectedTag.
        buf.writeTlv(Base64Codec.getDefaultBytes(this.first.timeText), this.first.expectedTag);
        buf.writeTlv(Base64Codec.getDefaultBytes(this.second.timeText), this.second.expectedTag);
        buf.tagByte = this.expectedTag;
        out.appendEncoded(buf.encode());
    }

    @Override
    public int readContent(byte[] data, int offset) {
        // An incomplete first time returns early without touching the second; readEndOfContents
        // runs only after both times are complete.
        int next = this.first.readTlv(data, offset);
        if (!this.first.complete) return next;

        next = this.second.readTlv(data, next);
        if (!this.second.complete) return next;

        return this.readEndOfContents(data, next);
    }
}
