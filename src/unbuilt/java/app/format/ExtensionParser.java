package app.format;

import app.errors.AppException;

public class ExtensionParser extends RepeatingNode
{
    // Constructor.
    public ExtensionParser()
    {
        super.expectedTag = 0x30;
    }
    public TlvReader createChild()
    {
        return new ElementNode();   // Returns a new child object.
    }

    public void encodeTo(TlvBuffer sb) throws AppException
    {
        // Encodes the children, then writes them with the element type.
        TlvBuffer swap = new TlvBuffer();
        int count = this.children.size();
        for(int i = 0; i < count; i++)
        {
            if(!(this.children.get(i) instanceof ElementNode))
            {
                throw new AppException(222, TripleFormatter.decode(729, 36, 31));
            }
            // Writes the child object.
            ((ElementNode)this.children.get(i)).encodeTo(swap);
        }
        swap.tagByte = super.expectedTag;
        sb.appendEncoded(swap.encode());
    }
}
