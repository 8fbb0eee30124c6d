/*
 * Tag-48 node made of a SequenceHeader followed by a BaseAsnStructure body, read in that order and
 * written in that order inside one tagged wrapper.
 */
package app.format;

public class SequenceNode extends TlvReader {
    public SequenceHeader header;
    public BaseAsnStructure body;

    public SequenceNode() {
        this.expectedTag = 48;
        this.header = new SequenceHeader();
        this.body = new BaseAsnStructure();
    }

    @Override
    public void encodeTo(TlvBuffer out) {
        TlvBuffer buf = new TlvBuffer();
        this.header.encodeTo(buf);
        this.body.encodeTo(buf);
        buf.tagByte = this.expectedTag;
        out.appendEncoded(buf.encode());
    }

    @Override
    public int readContent(byte[] data, int offset) {
        // If either part is not yet complete, the position reached is returned at once;
        // readEndOfContents is reached only after both parts report complete.
        int next = this.header.readTlv(data, offset);
        if (!this.header.complete) {
            return next;
        }

        next = this.body.readTlv(data, next);
        if (!this.body.complete) {
            return next;
        }

        return this.readEndOfContents(data, next);
    }
}
