/*
 * Record whose payload is a four-byte integer followed by a one-byte kind; encoding stamps
 * majorVersion 2 before the parent serialises it.
 */
package app.format;

public class IntegerValue extends TlsRecord {
    public int value = 0;
    public int kind = 0;

    @Override
    public void decode(byte[] record) {
        super.decode(record);
        DataBuffer2 buffer = new DataBuffer2(this.payload);
        this.value = buffer.readInt();
        // Masking with 255 keeps kind within 0 to 255 instead of letting a byte such as 0xFF
        // become -1.
        this.kind = buffer.readByte() & 255;
    }

    @Override
    public byte[] encode() {
        DataBuffer2 buffer = new DataBuffer2();
        buffer.writeInt(this.value);
        buffer.writeByte((byte) this.kind);
        this.majorVersion = 2;
        this.payload = buffer.toByteArray();
        return super.encode();
    }
}
