/*
 * Carries one int as a TlsRecord payload: encode writes it through DataBuffer2 and sets
 * majorVersion to 3 before the superclass frames it, and decode reads it back from the payload the
 * superclass extracted.
 */
package app.format;

public class IntAttribute extends TlsRecord
{

    public int value;

    public IntAttribute()
    {
        value = 0;
    }

    @Override
    public void decode(byte data[])
    {
        super.decode(data);
        value = (new DataBuffer2(payload)).readInt();
    }

    @Override
    public byte[] encode()
    {
        DataBuffer2 dp = new DataBuffer2();
        dp.writeInt(value);
        majorVersion = 3;
        payload = dp.toByteArray();
        return super.encode();
    }
}
