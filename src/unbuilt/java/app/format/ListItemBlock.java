/*
 * Repeating TLV node with expected tag 49 whose children are created as ChainedDecoder items.
 */
package app.format;

import errors.CodedException;

public class ListItemBlock extends RepeatingNode {
    public ListItemBlock() {
        this.expectedTag = 49;
    }

    @Override // app.format.TlvReader
    public void encodeTo(TlvBuffer tlv) throws CodedException {
        // Encodes each child in order into a sub-buffer, failing with code 222 at the first child
        // that is not a ChainedDecoder, then tags the sub-buffer and appends its encoding.
        TlvBuffer sub = new TlvBuffer();
        for (int pos = 0; pos < this.children.size(); pos++) {
            if (!(this.children.get(pos) instanceof ChainedDecoder)) {
                throw new CodedException(222, TripleFormatter.formatTriple(46, 46, 35));
            }
            this.children.get(pos).encodeTo(sub);
        }
        sub.tagByte = this.expectedTag;
        tlv.appendEncoded(sub.encode());
    }

    @Override // app.format.TlvReader
    public int readContent(byte[] src, int off) {
        // Keeps a raw copy of the content bytes before the parent reads the children from them.
        this.content = Base64Codec.subBytes(src, off, this.contentLength);
        return super.readContent(src, off);
    }

    @Override // app.format.RepeatingNode
    public TlvReader createChild() {
        return new ChainedDecoder();
    }
}
