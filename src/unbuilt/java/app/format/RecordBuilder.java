/*
 * Collects record fields in byte buffers and renders them as a JSON object, or as the stored raw
 * text when one is set. Subclasses supply the leading fields through fillItems. toString then adds
 * each non-empty fixed field in a fixed order and the pairs added through addPair, and writeTo
 * converts that text into an output buffer. Setters append rather than replace, so reset must run
 * between records; it clears every buffer and key list but leaves pending as it is.
 */
package app.format;

import java.util.Vector;

import app.text.AppHelpers;

public abstract class RecordBuilder extends AbstractRecord {
   public ByteBuffer2 versionBuf = new ByteBuffer2();
   public ByteBuffer2 nameBuf = new ByteBuffer2();
   public ByteBuffer2 valueBuf = new ByteBuffer2();
   public ByteBuffer2 sessionBuf = new ByteBuffer2();
   public ByteBuffer2 commentBuf = new ByteBuffer2();
   public ByteBuffer2 titleBuf = new ByteBuffer2();
   public ByteBuffer2 urlBuf = new ByteBuffer2();
   public ByteBuffer2 hostBuf = new ByteBuffer2();
   public ByteBuffer2 pathBuf = new ByteBuffer2();
   public ByteBuffer2 domainBuf = new ByteBuffer2();
   public ByteBuffer2 ivBuf = new ByteBuffer2();
   public ByteBuffer2 saltBuf = new ByteBuffer2();
   public ByteBuffer2 rawBuf = new ByteBuffer2();
   public Vector items = new Vector();
   public StringList requiredKeys = new StringList();
   public StringList presentKeys = new StringList();
   public StringList optionalKeys = new StringList();
   public Vector pending;
   public CertificateHolder cursor;

   /**
    * pending is assigned here and not in reset, so its entries survive reset. reset is final, so
    * this call cannot reach a subclass override.
    */
   public RecordBuilder() {
      this.pending = new Vector();
      this.cursor = null;
      this.reset();
   }

   public abstract void fillItems(Vector items);

   /**
    * Each field is a DualKeyParams holding key and value text plus a version number, which
    * toString passes unchanged to the JSON writer.
    */
   public static void addItem(Vector target, String key, String value, int version) {
      DualKeyParams item = new DualKeyParams();
      item.first.append(key);
      item.second.append(value);
      item.version = version;
      target.add(item);
   }

   /**
    * Like the other string setters, this appends, so two calls concatenate: setDomain("a")
    * followed by setDomain("b") yields "ab".
    */
   public void setDomain(String value) {
      this.domainBuf.append(value);
   }

   public void setPath(String value) {
      this.pathBuf.append(value);
   }

   public void setComment(String value) {
      this.commentBuf.append(value);
   }

   public void addPair(String key, String value, int version) {
      addItem(this.items, key, value, version);
   }

   public void setName(String value) {
      this.nameBuf.append(value);
   }

   public void setIv(byte[] value) {
      this.ivBuf.setBytes(value);
   }

   public void setHost(String value) {
      this.hostBuf.append(value);
   }

   public void setUrl(String value) {
      this.urlBuf.append(value);
   }

   public void setSession(String value) {
      this.sessionBuf.append(value);
   }

   /**
    * Stored raw text is copied as it is. Otherwise the JSON text from toString is turned into
    * bytes and passed through AppHelpers.inflateTo.
    */
   public void writeTo(ByteBuffer2 output) {
      if (this.rawBuf.length() > 0) {
         output.appendRange(this.rawBuf.text(), this.rawBuf.length());
      } else {
         byte[] bytes = Base64Codec.getDefaultBytes(this.toString());
         AppHelpers.inflateTo(bytes, 0, bytes.length, output);
      }

   }

   /**
    * Clears output first, then decodes the hex into a scratch buffer and passes those bytes
    * through AppHelpers.inflateTo. No field of the builder is read or changed.
    */
   public final void encodeInto(String hex, ByteBuffer2 output) {
      ByteBuffer2 decoded = new ByteBuffer2();
      output.clear();
      AppHelpers.setBytesFromHex(hex, decoded);
      AppHelpers.inflateTo(decoded.toBytes(), 0, decoded.length(), output);
   }

   public String getComment() {
      return this.commentBuf.text();
   }

   public void setValue(String value) {
      this.valueBuf.append(value);
   }

   public void setVersion(String value) {
      this.versionBuf.append(value);
   }

   public void setSalt(byte[] value) {
      this.saltBuf.setBytes(value);
   }

   public void setTitle(String value) {
      this.titleBuf.append(value);
   }

   public void setRaw(String value) {
      this.rawBuf.append(value);
   }

   /**
    * Each call appends a new CertificateHolder built with fixed arguments around the value; reset
    * does not clear this list.
    */
   public void addPending(String value) {
      CertificateHolder holder = new CertificateHolder(9, value, "", "*");
      this.pending.add(holder);
   }

   /**
    * Returns true when no keys are required. Otherwise each required key must appear in
    * presentKeys by exact string equality, and one missing key gives false.
    */
   public boolean hasAllRequired() {
      if (this.requiredKeys.size() > 0) {
         for(int index = 0; index < this.requiredKeys.size(); ++index) {
            StringList present = this.presentKeys;
            String key = this.requiredKeys.get(index);
            if (present.items.indexOf(key) < 0) {
               return false;
            }
         }
      }

      return true;
   }

   public final void reset() {
      this.versionBuf.clear();
      this.nameBuf.clear();
      this.valueBuf.clear();
      this.sessionBuf.clear();
      this.commentBuf.clear();
      this.titleBuf.clear();
      this.urlBuf.clear();
      this.hostBuf.clear();
      this.pathBuf.clear();
      this.domainBuf.clear();
      this.ivBuf.clear();
      this.saltBuf.clear();
      this.rawBuf.clear();
      this.items.clear();
      this.optionalKeys.clear();
      this.requiredKeys.clear();
      this.presentKeys.clear();
      this.cursor = null;
   }

   @Override
   public String toString() {
      ByteBuffer2 output = new ByteBuffer2();
      // Raw text takes priority over every other field.
      if (this.rawBuf.length() > 0) {
         AppHelpers.writeString(this.rawBuf.text(), output);
         return output.text();
      } else {
         Vector fields = new Vector();
         this.fillItems(fields);
         // Fixed fields come after the subclass items in this order, whatever order the setters
         // ran in. The iv and salt bytes are first turned into text through AppHelpers.inflateTo.
         if (this.titleBuf.length() > 0) {
            addItem(fields, IntFormat.encodeSecond(24, 3, 108), this.titleBuf.text(), 2);
         }

         if (this.versionBuf.length() > 0) {
            addItem(fields, IntFormat.encodeSecond(27, 3, 101), this.versionBuf.text(), 2);
         }

         if (this.nameBuf.length() > 0) {
            addItem(fields, IntFormat.encodeSecond(30, 4, 72), this.nameBuf.text(), 1);
         }

         if (this.commentBuf.length() > 0) {
            addItem(fields, IntFormat.encodeSecond(34, 3, 23), this.commentBuf.text(), 2);
         }

         if (this.sessionBuf.length() > 0) {
            addItem(fields, IntFormat.encodeSecond(37, 3, 95), this.sessionBuf.text(), 2);
         }

         if (this.valueBuf.length() > 0) {
            addItem(fields, IntFormat.encodeSecond(40, 3, 30), this.valueBuf.text(), 2);
         }

         if (this.domainBuf.length() > 0) {
            addItem(fields, IntFormat.encodeSecond(43, 3, 90), this.domainBuf.text(), 2);
         }

         if (this.hostBuf.length() > 0) {
            addItem(fields, IntFormat.encodeSecond(46, 3, 20), this.hostBuf.text(), 2);
         }

         if (this.pathBuf.length() > 0) {
            addItem(fields, IntFormat.encodeSecond(49, 8, 41), this.pathBuf.text(), 2);
         }

         if (this.urlBuf.length() > 0) {
            addItem(fields, IntFormat.encodeSecond(57, 3, 77), this.urlBuf.text(), 1);
         }

         if (this.ivBuf.length() > 0) {
            ByteBuffer2 encodedIv = new ByteBuffer2();
            AppHelpers.inflateTo(this.ivBuf.toBytes(), 0, this.ivBuf.length(), encodedIv);
            addItem(fields, "iv", encodedIv.text(), 2);
         }

         if (this.saltBuf.length() > 0) {
            ByteBuffer2 encodedSalt = new ByteBuffer2();
            AppHelpers.inflateTo(this.saltBuf.toBytes(), 0, this.saltBuf.length(), encodedSalt);
            addItem(fields, IntFormat.encodeSecond(60, 3, 2), encodedSalt.text(), 2);
         }

         // Pairs from addPair come last and are not checked against the fixed keys, so a repeated
         // key is written twice.
         for(int index = 0; index < this.items.size(); ++index) {
            DualKeyParams item = (DualKeyParams)this.items.get(index);
            addItem(fields, item.first.text(), item.second.text(), item.version);
         }

         JsonWriter writer = new JsonWriter(this, this);
         writer.beginObject();

         for(int index = 0; index < fields.size(); ++index) {
            DualKeyParams field = (DualKeyParams)fields.get(index);
            writer.writeNamedValue(field.first.text(), field.second.text(), field.version);
         }

         writer.endObject();
         output.append(writer.getText());
         return output.text();
      }
   }
}
