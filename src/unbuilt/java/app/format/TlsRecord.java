/*
 * Holds one record's header fields and payload and converts them to and from bytes with
 * PacketBuffer.
 */
package app.format;

public class TlsRecord {
   public int  recordType=0;
   public int  majorVersion=0;
   public int  minorVersion=0;
   public int length=0;
   public byte[] payload=null;

   static {
	   StringPool.format(0, 24, 54);
   }

   public void decode(byte[] buf) {
      PacketBuffer p1 = new PacketBuffer(buf);
	   recordType=p1.readMedium();
	   majorVersion=p1.readByte() & 255;
	   minorVersion=p1.readByte() & 255;
	   length=p1.readInt();	   
	   // The first field, read into recordType, is checked against buf.length - 9 and then used as
	   // the payload byte count; a negative or oversized value throws before any payload is read.
	   if (recordType < 0 || recordType > buf.length - 9) {
	      throw new IllegalArgumentException("Record length " + recordType + " exceeds available data");
	   }
	   payload=p1.readBytes(recordType);
   }

   public byte[] encode() {
      PacketBuffer p1 = new PacketBuffer();
	   p1.writeMedium(0);          // placeholder, replaced by the payload length below
	   p1.writeByte((byte)majorVersion);
	   p1.writeByte((byte)minorVersion);
	   p1.writeInt(length);
	   if (payload!=null)
	   {
	      p1.writeBytes(payload);
	   }
	   int plen=payload!=null ? payload.length : 0; 
	   // plen is 0 when payload is null, and the rewrite covers bytes 0 to 2 of p1.data.
	   p1.codec.updateChecksum(plen, p1.data, 0, 3);
	   return p1.toByteArray();
   }
}
