/*
 * Key-agreement parameters over a group chosen by number. setCurve maps the group to a key type
 * and records it in privatePart, generate creates publicPart for that type, setPeerValue loads the
 * peer's bytes into privatePart, and computeSecret combines both parts through Crypto. Calls must
 * follow that order, because generate and setPeerValue dereference privatePart and computeSecret
 * reads both parts.
 */
package app.format;

import java.math.BigInteger;

import errors.CipherException;
import errors.CodecException;

public class EcPrivateKey extends CompressionParams {
   public KeyMaterial publicPart = null;
   public KeyMaterial privatePart = null;

   /**
    * Maps type ids to group numbers. Ids 3 and 5 both give 29 and ids 4 and 6 both give 30, while
    * setCurve maps 29 and 30 back to 5 and 6 only. Any other id throws CodecException.
    */
   public static int curveFromId(int typeId) {
      switch(typeId) {
      case 0:
         return 23;
      case 1:
         return 24;
      case 2:
         return 25;
      case 3:
      case 5:
         return 29;
      case 4:
      case 6:
         return 30;
      default:
         throw new CodecException(IntFormatter.formatTriple2(12544, 28, 60));
      }
   }

   @Override
   public byte[] getPublicValue() {
      return this.encodePublicValue();
   }

   @Override
   public byte[] computeSecret() throws CipherException {
      return Crypto.agreeKey(this.publicPart, this.privatePart);
   }

   @Override
   public void prepare() {
   }

   /**
    * The bit count is ignored; the key type comes from privatePart.typeId alone.
    */
   @Override
   public void generate(int bits) throws CipherException {
      this.decodeParams();
   }

   @Override
   public void setModulus(BigInteger modulus) {
   }

   @Override
   public void setPeerValue(byte[] value) {
      // For a supported type, keyBits follows the decoded sharedSecretX and is 0 when that is
      // absent. Otherwise the raw value is stored, and a 65-byte value gives keyBits 520.
      if (this.privatePart.isSupportedType()) {
         this.privatePart.decodeKeys(value);
         byte[] secret = this.privatePart.sharedSecretX;
         this.keyBits = secret == null ? 0 : secret.length * 8;
      } else {
         this.privatePart.publicKey = value;
         this.keyBits = value.length * 8;
      }
   }

   @Override
   public byte[] encodePublicValue() {
      return this.publicPart.isSupportedType() ? this.publicPart.encodeKeys(false) : this.publicPart.publicKey;
   }

   @Override
   public void setBase(BigInteger base) {
   }

   @Override
   public byte[] getSecret() throws CipherException {
      return this.computeSecret();
   }

   public void decodeParams() throws CipherException {
      this.publicPart = (KeyMaterial)Crypto.generateKey(this.privatePart.typeId);
   }

   public void setCurve(int group, boolean remember) {
      int typeId;
      if (group != 23) {
         if (group != 24) {
            if (group != 25) {
               if (group != 29) {
                  if (group != 30) {
                     throw new CodecException(IntFormatter.formatTriple2(12572, 25, 6));
                  }

                  typeId = 6;
               } else {
                  typeId = 5;
               }
            } else {
               typeId = 2;
            }
         } else {
            typeId = 1;
         }
      } else {
         typeId = 0;
      }

      // privatePart is created once and reused, so later calls only change its typeId.
      if (this.privatePart == null) {
         this.privatePart = new KeyMaterial();
      }

      this.privatePart.typeId = typeId;

      // With remember false the type changes but namedGroup keeps its earlier value.
      if (remember) {
         this.namedGroup = group;
      }

   }
}
