/*
 * Holds raw bytes in content under tag 3, set later or by the constructor, which stores the passed
 * array itself, and writes them with TlvBuffer.writeBitStringRaw using expectedTag.
 */
package app.format;

import errors.CodedException;

public class RawAttribute extends KeyParams
{

    public RawAttribute()
    {
        super();
        expectedTag = 3;
    }

    public RawAttribute(byte data[])
    {
        super();
        expectedTag = 3;
        content = data;
    }

    @Override
    public void encodeTo(TlvBuffer be)
        throws CodedException
    {
        be.writeBitStringRaw(content, expectedTag);
    }
}
