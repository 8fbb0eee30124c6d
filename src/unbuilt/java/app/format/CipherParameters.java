/*
 * Carries six optional integer cipher settings inside a TlsRecord payload, stored as a flat list
 * of tag-and-int pairs in which tags 1 to 6 pick the field. decode lets the superclass fill
 * payload before reading the pairs. encode builds payload from the fields that are set and then
 * lets the superclass frame it, so both directions rely on TlsRecord for the outer layer.
 */
package app.format;

public class CipherParameters extends TlsRecord {
   /**
    * -1 marks a field as absent and encode skips it, so a real value of -1 cannot be written.
    */
   public int ivLength = -1;
   public int keySize = -1;
   public int saltSize = -1;
   public int iterationCount = -1;
   public int macSize = -1;
   public int prfType = -1;

   @Override
   public void decode(byte[] data) {
      super.decode(data);
      DataBuffer2 reader = new DataBuffer2(this.payload);

      // Fields missing from the data keep their current values (-1 on a fresh object), and a
      // repeated tag overwrites the earlier value.
      while (reader.remaining() > 0) {
         switch (reader.readShort()) {
            case 1:
               this.ivLength = reader.readInt();
               break;
            case 2:
               this.keySize = reader.readInt();
               break;
            case 3:
               this.saltSize = reader.readInt();
               break;
            case 4:
               this.iterationCount = reader.readInt();
               break;
            case 5:
               this.macSize = reader.readInt();
               break;
            case 6:
               this.prfType = reader.readInt();
               break;
            // An unknown tag still consumes its int, so the next pair stays aligned.
            default:
               reader.readInt();
         }
      }

   }

   @Override
   public byte[] encode() {
      DataBuffer2 writer = new DataBuffer2();
      if (this.ivLength != -1) {
         writer.writeUnsignedShort(1);
         writer.writeInt(this.ivLength);
      }

      if (this.keySize != -1) {
         writer.writeUnsignedShort(2);
         writer.writeInt(this.keySize);
      }

      if (this.saltSize != -1) {
         writer.writeUnsignedShort(3);
         writer.writeInt(this.saltSize);
      }

      if (this.iterationCount != -1) {
         writer.writeUnsignedShort(4);
         writer.writeInt(this.iterationCount);
      }

      if (this.macSize != -1) {
         writer.writeUnsignedShort(5);
         writer.writeInt(this.macSize);
      }

      if (this.prfType != -1) {
         writer.writeUnsignedShort(6);
         writer.writeInt(this.prfType);
      }

      // Every encode sets majorVersion to 4, whatever the record held before.
      this.majorVersion = 4;
      this.payload = writer.toByteArray();
      return super.encode();
   }
}
