package app.format;

import errors.CodecException;

/*
 * DerSequence -- DER SEQUENCE node.
 * Tag byte: 48 (0x30). Children are ParsedAttribute nodes.
 */
public class DerSequence extends RepeatingNode {
    // Sets the tag to 48 (0x30) for SEQUENCE.
    public DerSequence() {
        tag = 48;
    }

    /*
     * Input: TlvBuffer buf - target buffer where the encoded SEQUENCE will be appended.
     * It processes:
       1. Creates a temporary TlvBuffer td to accumulate the encoded children.
       2. Encodes each child into td; throws if a child is not a ParsedAttribute.
       3. Sets td's tag byte to this node's tag and appends td's encoding to buf.
     * Output: void -- encoded bytes appended to buf.
     */
    @Override
    public void encodeTo(TlvBuffer buf) throws CodecException {
        TlvBuffer td = new TlvBuffer();
        // Any child that is not a ParsedAttribute stops encoding with an exception, so buf is left
        // unchanged.
        for(int i = 0; i < children.size(); i++)
            if(children.get(i) instanceof ParsedAttribute)
               ((ParsedAttribute)children.get(i)).encodeTo(td);
            else
                throw new CodecException(222, TripleFormatter.format(765, 36, 31));

        // Children are encoded first so the total length is known when the SEQUENCE header is
        // written.
        td.tagByte = tag;
        buf.appendEncoded(td.encode());
    }

    // Creates a new, empty ParsedAttribute child for this SEQUENCE.
    @Override
    public TlvReader createChild() {
        return new ParsedAttribute();
    }
}
