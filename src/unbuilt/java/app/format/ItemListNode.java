package app.format;

import errors.AppException;

/**
 * Represents a collection of <code>ListItem</code> objects. 
 */

public class ItemListNode extends RepeatingNode
{
    /**
     * Constructs my data.
     */
    public ItemListNode()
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
            if (children.get(i) instanceof ListItem == false)
                throw new AppException(222, TripleFormatter.format(261, 37, 26));
            ListItem attr = (ListItem)children.get(i);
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
        return new ListItem();
    }
    
}
