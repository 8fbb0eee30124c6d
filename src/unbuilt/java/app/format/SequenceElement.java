/*
 * Encodes a repeating node with tag 48 whose children must all be ListNode items, the kind
 * createChild makes.
 */
package app.format;

import errors.CryptoException;

public class SequenceElement extends RepeatingNode {
    public SequenceElement() {
        this.expectedTag = 48;
    }

    @Override
    public TlvReader createChild() {
        return new ListNode();
    }

    @Override
    public void encodeTo(TlvBuffer tlvBuffer) throws CryptoException {
        // Children are encoded into a separate buffer first, then tagged 48 and appended as one
        // element; a child that is not a ListNode aborts with CryptoException code 222.
        TlvBuffer tlvBuffer2 = new TlvBuffer();
        int i = 0;
        while (i < this.children.size()) {
            if (this.children.get(i) instanceof ListNode) {
                ((ListNode) this.children.get(i)).encodeTo(tlvBuffer2);
                i++;
            } else {
                throw new CryptoException(222, TripleFormatter.formatTriple(129, 37, 66));
            }
        }
        tlvBuffer2.tagByte = this.expectedTag;
        tlvBuffer.appendEncoded(tlvBuffer2.encode());
    }
}
