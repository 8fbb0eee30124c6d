/*
 * Record whose payload is one opaque byte block; decoding also parses that block into entries
 * using the record type and the connection given to the constructor.
 */
package app.format;

import java.util.Vector;

public class EncryptedBlock extends TlsRecord {
    public byte [] data = null;
    public Http2Connection key;
    public Vector entries = new Vector();

    public EncryptedBlock(Http2Connection key) {
        this.key = key;
    }

    @Override
    public void decode(byte[] record) {
        // The parent decode runs first so that payload and recordType are set before they are read
        // here.
        super.decode(record);
        DataBuffer2 buffer = new DataBuffer2(this.payload);
        this.data = buffer.readRest();
        this.entries = HeadersFrame.parse(this.data, 0, this.recordType, this.key);
    }

    @Override
    public byte[] encode() {
        DataBuffer2 buffer = new DataBuffer2();
        // Only data is written back; entries are not serialised, and majorVersion is stamped with
        // 9 before the parent encodes.
        buffer.writeBytes(this.data);
        this.majorVersion = 9;
        this.payload = buffer.toByteArray();
        return super.encode();
    }
}
