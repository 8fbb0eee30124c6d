/*
 * A growable byte buffer that reads and writes through one shared position. Writes advance both
 * position and size, and reads check position against size. Multi-byte values are encoded by the
 * ByteCodec from newCodec, so their byte order is whatever that codec uses. After writing, call
 * rewind before reading the bytes back. setBytes and setData install existing bytes, often without
 * copying, and leave position where it is.
 */
package app.format;

import app.text.AppHelpers;
import errors.CodedException;

public class DataBuffer2 {
   /**
    * data may be longer than size; only the first size bytes are content.
    */
   public byte[] data = ClientSession.EMPTY_BYTES;
   public int size = 0;
   public ByteCodec codec = null;
   public int position = 0;
   /**
    * When set, growth adds half again as slack; otherwise the array grows to exactly the length
    * needed.
    */
   public boolean expandable = false;

   public DataBuffer2() {
      this.codec = this.newCodec();
   }

   /**
    * Allocates var1 bytes of capacity but reports size 0, so nothing is readable until written.
    */
   public DataBuffer2(int var1) {
      this(new byte[var1]);
      this.size = 0;
   }

   public DataBuffer2(byte[] var1) {
      this();
      this.setBytes(var1, 0, var1.length);
   }

   public DataBuffer2(byte[] var1, int var2, int var3) {
      this();
      this.setBytes(var1, var2, var3);
   }

   public void clear() {
      this.data = ClientSession.EMPTY_BYTES;
      this.size = 0;
      this.position = 0;
   }

   public void rewind() {
      this.position = 0;
   }

   public void ensureCapacity(int var1) {
      // Need is measured from position, not size. With length 10, position 8 and a 4-byte write,
      // var2 = 2, so an expandable buffer grows to 18 (12 + 6) and a fixed one to 12.
      int var2 = this.position + var1 - this.data.length;
      if (var2 > 0) {
         if (this.expandable) {
            int var3 = this.data.length + var2;
            byte[] var4 = new byte[var3 + var3 / 2];
            // Only bytes before position are copied into the new array.
            System.arraycopy(this.data, 0, var4, 0, this.position);
            this.data = var4;
         } else {
            byte[] var7 = new byte[this.data.length + var2];
            System.arraycopy(this.data, 0, var7, 0, this.position);
            this.data = var7;
         }
      }
   }

   public void writeByte(byte var1) {
      this.ensureCapacity(1);
      this.data[this.position++] = var1;
      // size grows with every write whatever the position, so it matches the content only when
      // writes append at the end.
      this.size++;
   }

   public void writeShort(short var1) {
      this.writeValue((long)var1, 2);
   }

   public void writeInt(int var1) {
      this.writeValue((long)var1, 4);
   }

   public void writeLong(long var1) {
      this.writeValue(var1, 8);
   }

   public void writeMedium(int var1) {
      this.writeValue((long)var1, 3);
   }

   public void writeUnsignedShort(int var1) {
      this.writeValue((long)var1, 2);
   }

   public void writeByteValue(int var1) {
      this.writeByte((byte)var1);
   }

   /**
    * Overwrites at an absolute offset without moving position, changing size or growing, so offset
    * plus width must already lie inside data.
    */
   public void putMediumAt(int var1, int var2) {
      this.codec.writeValue(var2, this.data, var1, 3);
   }

   public void putShortAt(int var1, long var2) {
      this.codec.writeValue(var2, this.data, var1, 2);
   }

   public void writeCString(String var1) {
      byte[] var2 = Base64Codec.getDefaultBytes(var1);

      int var3;
      // var3 ends at the first zero byte or at the array length.
      for(var3 = 0; var3 < var2.length; ++var3) {
         if (var2[var3] == 0) {
            break;
         }
      }

      this.writeRange(var2, 0, var3);
      // A terminator is written only when the scan found none.
      if (var3 == var2.length) {
         this.writeByteValue(0);
      }
   }

   public void checkAvailable(int var1) {
      // Throws once fewer than var1 bytes remain between position and size.
      if (this.position + var1 > this.size) {
         throw new CodedException(0, AppHelpers.decodeXor("", 0, 17, 53));
      }
   }

   public long readValue(int var1) {
      this.checkAvailable(var1);
      long var2 = this.codec.readValue(this.data, this.position, var1);
      this.position += var1;
      return var2;
   }

   public int readMedium() {
      return (int)this.readValue(3);
   }

   public String readString() {
      int var1 = this.position;

      // Stops at the first zero byte or at size; position then moves one past that point.
      while(var1 < this.size && this.data[var1] != 0) {
         ++var1;
      }

      if (var1 > this.size) {
         throw new CodedException(0, AppHelpers.decodeXor("", 17, 42, 99));
      } else {
         String var2 = Base64Codec.newStringRange(this.data, this.position, var1 - this.position);
         this.position = var1 + 1;
         return var2;
      }
   }

   public short readShort() {
      return (short)((int)this.readValue(2));
   }

   public int readInt() {
      return (int)this.readValue(4);
   }

   public byte readByte() {
      this.checkAvailable(1);
      return this.data[this.position++];
   }

   public String readUtf() {
      return Base64Codec.newString(this.readLengthPrefixed());
   }

   public int remaining() {
      return this.size - this.position;
   }

   /**
    * Absolute read bounded only by the array, not by size.
    */
   public byte byteAt(int var1) {
      return this.data[var1];
   }

   public int getShortAt(int var1) {
      return (short)((int)this.codec.readValue(this.data, var1, 2));
   }

   /**
    * Unchecked; a later read's checkAvailable catches an overrun.
    */
   public void skip(int var1) {
      this.position += var1;
   }

   public byte[] readBytes(int var1) {
      this.checkAvailable(var1);
      byte[] var2 = new byte[var1];
      // After checkAvailable this always equals var1.
      int var3 = Math.min(this.size - this.position, var1);
      System.arraycopy(this.data, this.position, var2, 0, var3);
      this.position += var3;
      return var2;
   }

   public byte[] readLengthPrefixed() {
      // A 4-byte length read through the codec, then that many bytes.
      return this.readBytes(this.readInt());
   }

   public byte[] readBitString() {
      // The prefix counts bits, rounded up to whole bytes: 12 bits reads (12 + 7) / 8 = 2 bytes.
      return this.readBytes((this.readInt() + 7) / 8);
   }

   public byte[] readRest() {
      return this.readBytes(this.size - this.position);
   }

   public void setData(byte[] var1) {
      this.data = var1;
      this.size = var1.length;
   }

   public void setBytes(byte[] var1, int var2, int var3) {
      // A whole array is adopted as is, so changes through either reference show in both; a
      // sub-range is copied instead.
      if (var2 == 0 && var3 == var1.length) {
         this.data = var1;
         this.size = var1.length;
      } else {
         this.setData(Base64Codec.subBytes(var1, var2, var3));
      }
   }

   public ByteCodec newCodec() {
      return new ChecksumAdapter();
   }

   public void writeRange(byte[] var1, int var2, int var3) {
      this.ensureCapacity(var3);
      System.arraycopy(var1, var2, this.data, this.position, var3);
      this.position += var3;
      this.size += var3;
   }

   public void writeBytes(byte[] var1) {
      this.writeRange(var1, 0, var1.length);
   }

   public final void writeValue(long var1, int var3) {
      this.ensureCapacity(var3);
      this.codec.writeValue(var1, this.data, this.position, var3);
      this.position += var3;
      this.size += var3;
   }

   public byte[] toByteArray() {
      // When data is exactly full, the internal array itself is returned rather than a copy.
      return this.size == this.data.length ? this.data : Base64Codec.subBytes(this.data, 0, this.size);
   }

   /**
    * var1 is an absolute offset and var2 a length; position is ignored.
    */
   public byte[] slice(int var1, int var2) {
      return Base64Codec.subBytes(this.data, var1, var2);
   }

   public byte[] sliceFrom(int var1) {
      return Base64Codec.subBytes(this.data, var1, this.size - var1);
   }
}
