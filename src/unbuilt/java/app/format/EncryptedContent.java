/*
 * Decodes and encodes a two-part structure: an algorithm header followed by a bit-string body,
 * whose bytes are then parsed by a reader chosen from the header's algorithm identifier.
 * readContent handles header, body and payload in that order. encodeTo writes the header and the
 * raw body content back and does not use payload.
 */
package app.format;

import errors.CodecException;
import text.TextUtil;

public class EncryptedContent extends TlvReader {
   public AdaptiveFilter header;
   public RawAttribute body;
   public TlvReader payload;

   public EncryptedContent() {
      this.header = new AdaptiveFilter();
      this.body = new RawAttribute();
      this.payload = null;
      this.expectedTag = 48;
   }

   @Override
   public void encodeTo(TlvBuffer output) throws CodecException {
      TlvBuffer sequence = new TlvBuffer();
      this.header.encodeTo(sequence);
      TlvReader body = this.body;
      // body.content still carries the leading unused-bits byte that readContent left in it, so
      // the output mirrors what was read.
      sequence.writeBitStringRaw(body.content, body.expectedTag);
      sequence.tagByte = this.expectedTag;
      output.appendEncoded(sequence.encode());
   }

   @Override
   public int readContent(byte[] data, int offset) {
      offset = this.header.readTlv(data, offset);
      // An incomplete header or body returns the offset reached and leaves payload unchanged.
      if (this.header.complete) {
         offset = this.body.readTlv(data, offset);
         if (this.body.complete) {
            byte[] content = this.body.content;
            // Only a zero unused-bits count is accepted; an empty content array throws at this
            // index.
            if (content[0] != 0) {
               throw new CodecException(225, TripleFormatter.format(342, 31, 15));
            } else {
               // skip the leading unused-bits byte
               int length = content.length - 1;
               byte[] keyBytes = new byte[length];
               System.arraycopy(content, 1, keyBytes, 0, length);
               // RSA and DSA key bytes are parsed as nested structures from offset 0. EC and both
               // DH identifiers keep the bytes raw, and any other identifier throws with the
               // algorithm text in the message.
               if (this.header.state.algorithm.equals(AlgConstants.RSA_OID)) {
                  this.payload = new ChainedFilter();
                  this.payload.readTlv(keyBytes, 0);
               } else if (this.header.state.algorithm.equals(AlgConstants.DSA_OID)) {
                  this.payload = new BitWidthTwo();
                  this.payload.readTlv(keyBytes, 0);
               } else if (this.header.state.algorithm.equals(AlgConstants.EC_OID)) {
                  this.payload = new RawAttribute(keyBytes);
               } else {
                  if (!this.header.state.algorithm.equals(AlgConstants.DH_OID) && !this.header.state.algorithm.equals(AlgConstants.DH_OID_ALT)) {
                     throw new CodecException(225, TextUtil.concat(new StringBuilder().append(TripleFormatter.format(373, 43, 36)), this.header.state.algorithm, ")."));
                  }

                  this.payload = new RawAttribute(keyBytes);
               }

               return this.readEndOfContents(data, offset);
            }
         } else {
            return offset;
         }
      } else {
         return offset;
      }
   }
}
