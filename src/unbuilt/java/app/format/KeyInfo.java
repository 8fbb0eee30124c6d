/*
 * Encodes a versioned sequence. When extra is non-empty it writes version 1 and adds the extra
 * bytes under tag 129; otherwise it writes version 0 without them. Both cases hold an inner
 * sequence with the name written as OID text, followed by the public key under tag 4.
 */
package app.format;

import errors.CodecException;

public class KeyInfo extends TlvReader {
   public String name;
   public byte[] publicKey;
   public byte[] extra;

   public KeyInfo() {
      this.expectedTag = 48;
   }

   @Override
   public void encodeTo(TlvBuffer output) throws CodecException {
      byte[] extra = this.extra;
      int version;
      if (extra != null && extra.length > 0) {
         version = 1;
      } else {
         version = 0;
      }

      TlvBuffer sequence = new TlvBuffer();
      sequence.beginSequence();
      sequence.writeInt(version);
      sequence.beginSequence();
      sequence.writeOidText(this.name);
      sequence.closeConstructed();
      sequence.beginIndefinite(4);
      sequence.writeTlv(this.publicKey, 4);
      sequence.endConstructed();
      if (version != 0) {
         sequence.writeTlv(this.extra, 129);
      }

      sequence.closeConstructed();
      output.appendEncoded(sequence.encode());
   }
}
