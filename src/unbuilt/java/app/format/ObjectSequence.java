/*
 * Repeating node with tag 48 holding BoolElement children, created through createChild during
 * reads.
 */
package app.format;

import app.error.AsnException;

public class ObjectSequence extends RepeatingNode {
    public ObjectSequence() {
        this.expectedTag = 48;
    }

    @Override
    public TlvReader createChild() {
        return new BoolElement();
    }

    @Override
    public void encodeTo(TlvBuffer out) throws AsnException {
        // Each child is written into a fresh buffer, which is tagged 48 and appended to out in one
        // step; a child that is not a BoolElement throws before anything reaches out.
        TlvBuffer buf = new TlvBuffer();
        for (int i = 0; i < this.children.size(); i++) {
            if (!(children.get(i) instanceof BoolElement)) {
                throw new AsnException(222, TripleFormatter.formatName(0, 38, 15));
            }
            ((BoolElement) children.get(i)).encodeTo(buf);
        }

        buf.tagByte = this.expectedTag;
        out.appendEncoded(buf.encode());
    }
}
