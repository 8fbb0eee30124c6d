package app.format;

import errors.AppException;

/**
 * Represents a collection of <code>TaggedChoice</code> objects. 
 */

public class ItemList extends RepeatingNode
{
    /**
     * Constructs my data.
     */
    public ItemList()
    {
        tagValue = 0x31;
    }

    /**
     * Encodes the member objects to the specified buffer.
     *
     * @param   ctx  the buffer to append the encoded list to
     */
    @Override
    public void writeTo(TlvBuffer ctx) throws AppException
    {
        TlvBuffer listData = new TlvBuffer();

        for (int i=0; i < children.size(); i++) {
            if (children.get(i) instanceof TlvReader == false)
                throw new AppException(222, TripleFormatter.format(551, 61, 14));
            TaggedChoice attr = (TaggedChoice)children.get(i);
            attr.encodeTo(listData);
        }
        listData.tagByte = tagValue;
        ctx.appendEncoded(listData.encode());
    }

    /**
     * Constructs a new TlvReader object as a member type for this 
     * TlvReader implementation object.
     *
     * @return      the new member TlvReader object
     */
    @Override
    public TlvReader createChild()
    {
        return new TaggedChoice();
    }
    
}
