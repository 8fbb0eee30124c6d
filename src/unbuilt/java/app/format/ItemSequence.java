/*
 * Repeating node with tag 48 whose children are HandshakeMessage items; createChild supplies them
 * while reading, and encodeTo writes them back in order.
 */
package app.format;

import app.error.AsnException;

public class ItemSequence extends RepeatingNode {
    public ItemSequence() {
        this.expectedTag = 48;
    }

    @Override
    public TlvReader createChild() {
        return new HandshakeMessage();
    }

    @Override
    public void encodeTo(TlvBuffer out) throws AsnException {
        // Children are encoded into a scratch buffer that is then wrapped under the expected tag
        // and appended to out; any child of another type raises AsnException before out is
        // touched.
        TlvBuffer buf = new TlvBuffer();
        for (int i = 0; i < this.children.size(); i++) {
            if (!(children.get(i) instanceof HandshakeMessage)) {
                throw new AsnException(222, TripleFormatter.formatName(38, 38, 68));
            }
            ((HandshakeMessage) children.get(i)).encodeTo(buf);
        }

        buf.tagByte = this.expectedTag;
        out.appendEncoded(buf.encode());
    }
}
