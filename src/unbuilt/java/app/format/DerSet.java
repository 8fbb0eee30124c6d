package app.format;

import errors.CodecException;

/*
 * DerSet -- DER SET node.
 * Tag byte: 49 (0x31). Children are DerSetEntry nodes.
 */
public class DerSet extends RepeatingNode {

    // Sets the tag to 49 (0x31) for SET.
    public DerSet() {
        tag = 49;
    }

    /*
     * Input: TlvBuffer buf - target buffer where the encoded SET will be appended.
     * It processes:
       1. Creates a temporary TlvBuffer td to accumulate the encoded children.
       2. Encodes each child into td; throws if a child is not a DerSetEntry.
       3. Sets td's tag byte to this node's tag and appends td's encoding to buf.
     * Output: void -- encoded bytes appended to buf.
     */
    @Override
    public void encodeTo(TlvBuffer buf) throws CodecException {
        TlvBuffer td = new TlvBuffer();
        for(int i = 0; i < children.size(); i++)
            if(children.get(i) instanceof DerSetEntry)
                ((DerSetEntry)children.get(i)).encodeTo(td);
            else
                throw new CodecException(222, TripleFormatter.format(692, 37, 31));

        td.tagByte = tag;
        buf.appendEncoded(td.encode());
    }

    // Creates a new, empty DerSetEntry child for this SET.
    @Override
    public TlvReader createChild() {
        return new DerSetEntry();
    }
}
