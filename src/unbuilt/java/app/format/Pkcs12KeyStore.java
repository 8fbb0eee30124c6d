/*
 * Reads a PKCS#12 store and turns its bags into certificates and private keys. setEntry obtains
 * the bytes, either from a file or directly, and loadFromBytes walks the content list, decrypting
 * encrypted parts with decryptWithFallback. loadEntries files certificate bags into the inherited
 * entries list as CertEntry and key bags into entries2 as Attribute, keyed by local key id.
 * getPrivateKey decrypts and decodes one key entry, while getPublicKey and decryptPassword scan
 * the certificates. The password field is shared by every decryption, and algorithmOid is
 * overwritten on each key decode.
 */
package app.format;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.KeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.util.Vector;

import app.text.AppHelpers;
import errors.CipherException;
import errors.CodedException;
import util.StringSupport;

public class Pkcs12KeyStore extends PkcsKeyStore {
   /**
    * When true, findEntry returns the first key entry if no local key id matches.
    */
   public boolean fallbackToFirst;
   public String algorithmOid = "";
   /**
    * Holds key entries only; certificates live in the inherited entries list.
    */
   public Vector entries2 = new Vector();

   public Pkcs12KeyStore() {
      this.fallbackToFirst = false;
   }

   public Pkcs12KeyStore(boolean var1) {
      this.fallbackToFirst = var1;
   }

   @Override
   public void load(CertificateGenerator var1) throws Exception {
      // For each certificate, passes its encoded form wrapped in markers, its algorithm id, issuer
      // and serial number, and whether a key entry shares its local key id.
      for(int var2 = 0; var2 < this.entries.size(); ++var2) {
         TaggedChoice var3 = ((CertEntry)this.entries.get(var2)).cert;
         var1.addHeader(Base64Codec.wrapWithMarkers(this.getEncoded(var3), IntFormatter.encodeTriple(715, 11, 78)), KeyCodec.serialize(var3.primary.state.parsed.algorithmId), this.getIssuer(var3), this.getSerialNumber(var3), this.containsAlias(((CertEntry)this.entries.get(var2)).localKeyId));
      }

   }

   @Override
   public PrivateKey getPrivateKey(String var1) {
      // var1 is compared with each key entry's local key id string, in the decimal form
      // readAttribute builds.
      Attribute var2 = this.findEntry(var1);
      if (var2 == null) {
         throw new CodedException(289, IntFormatter.encodeTriple(655, 27, 29));
      } else {
         try {
            byte[] var3 = null;
            CertificateNode var4 = null;
            // An entry with a schema holds encrypted key data, decrypted with the OID and
            // parameters from its header; an entry with meta already holds the parsed key info.
            if (var2.schema != null) {
               String var5 = var2.schema.header.state.oid;
               TlvReader var6 = var2.schema.header.activeFilter;
               var3 = this.decryptWithFallback(var2.schema.body.content, var5, var6);
               var4 = null;
            } else if (var2.meta != null) {
               var4 = var2.meta;
            }

            if (var4 == null) {
               var4 = new CertificateNode();
               var4.readAll(var3);
            }

            KeySpec var24 = null;
            // Stored in a field, so later callers see the algorithm of the last decoded key.
            this.algorithmOid = var4.algorithmId.state.oid;
            if (this.algorithmOid.equals(AlgConstants.RSA_OID)) {
               RsaPrivateKeyAsn1 var13 = new RsaPrivateKeyAsn1();
               var13.readAll(var4.publicKeyInfo.content);
               // BigInteger(1, ...) reads each field as an unsigned big-endian magnitude, so a set
               // high bit never makes a value negative.
               BigInteger var15 = new BigInteger(1, var13.modulus.content);
               BigInteger var17 = new BigInteger(1, var13.publicExponent.content);
               BigInteger var19 = new BigInteger(1, var13.privateExponent.content);
               BigInteger var21 = new BigInteger(1, var13.prime1.content);
               BigInteger var23 = new BigInteger(1, var13.prime2.content);
               BigInteger var25 = new BigInteger(1, var13.exponent1.content);
               BigInteger var27 = new BigInteger(1, var13.exponent2.content);
               BigInteger var29 = new BigInteger(1, var13.coefficient.content);
               var24 = new RSAPrivateCrtKeySpec(var15, var17, var19, var21, var23, var25, var27, var29);
               KeyFactory var45 = KeyCodec.getKeyFactory(IntFormatter.encodeTriple(682, 3, 81));
               PrivateKey var10000 = var45.generatePrivate(var24);
               return var10000;
            }

            if (this.algorithmOid.equals(AlgConstants.DSA_OID)) {
               // The domain values come from the algorithm parameters and the private value from
               // the key data; DSAPrivateKeySpec takes x, p, q, g, so stage1 to stage3 supply p, q
               // and g.
               ThreeStageCodec var11 = new ThreeStageCodec();
               var11.readAll(var4.algorithmId.parameters.getEncoded());
               TlvReader var12 = new DsaSignatureValue();
               var12.readAll(var4.publicKeyInfo.content);
               BigInteger var16 = new BigInteger(1, var12.content);
               BigInteger var18 = new BigInteger(1, var11.stage1.content);
               BigInteger var20 = new BigInteger(1, var11.stage2.content);
               BigInteger var34 = new BigInteger(1, var11.stage3.content);
               DSAPrivateKeySpec var36 = new DSAPrivateKeySpec(var16, var18, var20, var34);
               KeyFactory var38 = KeyCodec.getKeyFactory(IntFormatter.encodeTriple(685, 3, 7));
               PrivateKey var40 = var38.generatePrivate(var36);
               return var40;
            }

            // EC keys go to KeyCodec with type code 3 and either DH OID with code 4, both rebuilt
            // from the decrypted bytes with keyProvider; any other algorithm yields null.
            if (!this.algorithmOid.equals(AlgConstants.EC_OID)) {
               if (this.algorithmOid.equals(AlgConstants.DH_OID) || this.algorithmOid.equals(AlgConstants.DH_ALT_OID)) {
                  CertificateBlock var31 = new CertificateBlock();
                  KeyCodec.setData(var31, 4, var3);
                  return KeyCodec.toKeyObject(var31, this.keyProvider).privateKey;
               }

               return null;
            }

            CertificateBlock var30 = new CertificateBlock();
            KeyCodec.setData(var30, 3, var3);
            return KeyCodec.toKeyObject(var30, this.keyProvider).privateKey;
         } catch (Exception var28) {
            throw new CodedException(289, IntFormatter.encodeTriple(688, 27, 118));
         }
      }
   }

   @Override
   public PublicKey getPublicKey(String var1, byte[] var2) {
      CertEntry var3 = null;

      // Every certificate is checked and the last match wins. "*" matches all; otherwise the alias
      // must contain var1 as a case-sensitive substring, or the encoded certificate must equal
      // var2 byte for byte.
      for(int var4 = 0; var4 < this.entries.size(); ++var4) {
         CertEntry var5 = (CertEntry)this.entries.get(var4);
         if (var1.equals("*") || PkcsKeyStore.getAlias(var5.cert).indexOf(var1) > -1) {
            var3 = var5;
         }

         if (Base64Codec.arrayEquals((byte[])var2, this.getEncoded(var5.cert))) {
            var3 = var5;
         }
      }

      // Returns null when nothing matched.
      return var3 == null ? null : this.getPublicKey(var3.cert);
   }

   @Override
   public String resolveAlias(String var1) {
      Attribute var2 = this.findEntry(var1);
      // Gives the friendly name of the matched key entry, or "" when none matches.
      return var2 == null ? "" : var2.value;
   }

   @Override
   public String decryptPassword(String var1, byte[] var2) {
      CertEntry var3 = null;

      // Same scan as getPublicKey, but the alias match ignores case and the result is the encoded
      // issuer reference of the last match, or "" when none.
      for(int var4 = 0; var4 < this.entries.size(); ++var4) {
         CertEntry var5 = (CertEntry)this.entries.get(var4);
         if (var1.equals("*") || KeyCodec.toLowerCase(PkcsKeyStore.getAlias(var5.cert)).indexOf(KeyCodec.toLowerCase(var1)) > -1) {
            var3 = var5;
         }

         if (Base64Codec.arrayEquals((byte[])var2, this.getEncoded(var5.cert))) {
            var3 = var5;
         }
      }

      return var3 == null ? "" : KeyCodec.encodeKeyInfo(var3.cert.primary.state.issuerRef);
   }

   @Override
   public int getSize() {
      // Classifies the first key entry only: 1 for RSA, 2 for DSA, 3 for EC, 4 for either DH OID,
      // and -1 for any other algorithm or an empty list. It decrypts that entry through its schema
      // and also updates algorithmOid.
      if (this.entries2.size() > 0) {
         String var1 = ((Attribute)this.entries2.get(0)).schema.header.state.oid;
         TlvReader var2 = ((Attribute)this.entries2.get(0)).schema.header.activeFilter;
         byte[] var3 = this.decryptWithFallback(((Attribute)this.entries2.get(0)).schema.body.content, var1, var2);
         CertificateNode var4 = new CertificateNode();
         var4.readAll(var3);
         this.algorithmOid = var4.algorithmId.state.oid;
         if (this.algorithmOid.equals(AlgConstants.RSA_OID)) {
            return 1;
         }

         if (this.algorithmOid.equals(AlgConstants.DSA_OID)) {
            return 2;
         }

         if (this.algorithmOid.equals(AlgConstants.EC_OID)) {
            return 3;
         }

         if (this.algorithmOid.equals(AlgConstants.DH_OID) || this.algorithmOid.equals(AlgConstants.DH_ALT_OID)) {
            return 4;
         }
      }

      return -1;
   }

   @Override
   public boolean containsAlias(String var1) {
      return this.findEntry(var1) != null;
   }

   @Override
   public void setEntry(int var1, byte[] var2, String var3) {
      // password and entryType are stored before any early return, so they are set even when
      // nothing loads.
      this.password = var3;
      Base64Codec.copyBytes(var2);
      this.entryType = var1;
      byte[] var4;
      // Type 2 treats var2 as a file name with trailing NULs trimmed; a missing or empty file
      // leaves the store empty without error. Other types use var2 as the store bytes, and empty
      // input also returns quietly.
      if (var1 == 2) {
         var4 = KeyCodec.readFileBytes(Base64Codec.toStringTrimNul(var2));
         if (var4 == null || var4.length == 0) {
            return;
         }
      } else {
         if (var2.length == 0) {
            return;
         }

         var4 = var2;
      }

      // Input in which no byte has its high bit set goes through Base64Codec.transformRange mode 1
      // before parsing.
      if (!Base64Codec.hasHighBit(var4)) {
         var4 = Base64Codec.transformRange(1, var4, 0, var4.length);
      }

      try {
         this.loadFromBytes(var4);
      } catch (CodedException var6) {
         // Parse errors are rewrapped with the original exception kept as the cause.
         throw new CodedException(var6, IntFormatter.encodeTriple(0, 87, 88));
      }
   }

   public void loadFromBytes(byte[] var1) throws CodedException {
      PFX var2 = new PFX();
      var2.readAll(var1);
      ObjectSequence var3 = new ObjectSequence();
      // The content list is parsed only when this value is a BufferedFilter; otherwise var3 stays
      // empty and nothing loads.
      TlvReader var4 = var2.middle.tail.value;
      if (var4 instanceof BufferedFilter) {
         var3.readAll(((BufferedFilter)var4).content);
      }

      for(int var5 = 0; var5 < var3.childCount(); ++var5) {
         TlvReader var6 = ((BoolElement)var3.child(var5)).tail.value;
         // Plain parts are parsed directly, and encrypted parts carry their cipher OID and
         // parameters in bodyPart and the ciphertext in footerPart. Any other kind is skipped.
         if (var6 instanceof BufferedFilter) {
            this.loadEntries(((BufferedFilter)var6).content);
         } else if (var6 instanceof SequenceElement2) {
            String var7 = ((SequenceElement2)var6).tail.bodyPart.state.oid;
            TlvReader var8 = ((SequenceElement2)var6).tail.bodyPart.activeFilter;
            this.loadEntries(this.decryptWithFallback(((SequenceElement2)var6).tail.footerPart.content, var7, var8));
         }
      }

   }

   /**
    * Returns the first decryption unless the password matches one of the two literals and the
    * result fails TlvBuffer.isValid. In that case decryptEntry runs once more, with a replacement
    * password chosen by which literal matched.
    */
   public final byte[] decryptWithFallback(byte[] var1, String var2, TlvReader var3) {
      byte[] var4 = this.decryptEntry(var1, var2, var3);
      if ((this.password.equals("") || this.password.equals("")) && !TlvBuffer.isValid(var4)) {
         String var5 = this.password;

         try {
            if (var5.equals("")) {
               this.password = "";
            } else {
               this.password = "";
            }

            // The retry result is kept only if it parses; its exceptions are swallowed, leaving
            // the first result.
            byte[] var6 = this.decryptEntry(var1, var2, var3);
            if (TlvBuffer.isValid(var6)) {
               var4 = var6;
            }
         } catch (Exception var11) {
         } finally {
            // finally restores the caller's password on every path, so the field is unchanged
            // after the call.
            this.password = var5;
         }
      }

      return var4;
   }

   public final byte[] decryptEntry(byte[] var1, String var2, TlvReader var3) {
      // This OID selects the parameterised scheme. var3's first element carries salt, iteration
      // count and an OID that must equal one accepted value, and its second carries the cipher OID
      // and IV. Unsupported values throw CodedException 271 with the OID appended.
      if (var2.equals(IntFormatter.encodeTriple(95, 21, 21))) {
         TlvBuffer var14 = new TlvBuffer(var3.content);
         TlvBuffer var15 = var14.descend(0).descend(1);
         byte[] var16 = var15.readOctets();
         int var17 = var15.readInt();
         String var18 = var15.openValue().readOidString();
         var15 = var14.descend(1);
         String var19 = var15.readOidString();
         byte[] var20 = var15.readOctets();
         if (!var18.equals(IntFormatter.encodeTriple(116, 18, 106))) {
            throw new CodedException(271, IntFormatter.encodeTriple(144, 92, 20) + var18);
         } else {
            String var21 = IntFormatter.encodeTriple(134, 10, 36);
            String var22;
            // Three cipher OIDs are accepted, each mapped to a cipher name for
            // KeyCodec.cipherTransform.
            if (var19.equals(IntFormatter.encodeTriple(236, 23, 113))) {
               var22 = IntFormatter.encodeTriple(259, 11, 51);
            } else if (var19.equals(IntFormatter.encodeTriple(270, 22, 51))) {
               var22 = IntFormatter.encodeTriple(292, 11, 2);
            } else {
               if (!var19.equals(IntFormatter.encodeTriple(303, 18, 70))) {
                  throw new CodedException(271, IntFormatter.encodeTriple(333, 98, 1) + var19);
               }

               var22 = IntFormatter.encodeTriple(321, 12, 81);
            }

            return KeyCodec.cipherTransform(var1, this.password, var22, var16, false, var21, var17, var20);
         }
      } else {
         // Other OIDs use the older scheme, where var4 is the key size in bits from the constant
         // table: RC4 128 and 40, 3DES 192 and 128, RC2 128 and 40, and 0 for anything else.
         int var4 = 0;
         if (!var2.equals(AlgConstants.RC4_128_OID)) {
            if (!var2.equals(AlgConstants.RC4_40_OID)) {
               if (var2.equals(AlgConstants.DES3_192_OID)) {
                  var4 = 192;
               } else if (!var2.equals(AlgConstants.DES3_128_OID) && !var2.equals(AlgConstants.RC2_128_OID)) {
                  if (var2.equals(AlgConstants.RC2_40_OID)) {
                     var4 = 40;
                  }
               } else {
                  var4 = 128;
               }
            } else {
               var4 = 40;
            }
         } else {
            var4 = 128;
         }

         // The parameters supply the salt (firstStage) and the value passed as the derivation
         // count (secondStage).
         byte[] var5 = var3.getEncoded();
         TwoStageCodec var6 = new TwoStageCodec();
         var6.readAll(var5);
         PbeKeyDeriver var7 = new PbeKeyDeriver();
         byte[] var8 = var6.firstStage.content;
         var7.salt = var8;
         var7.algorithm = IntFormatter.encodeTriple(431, 4, 16);
         var7.password = this.password;

         try {
            // The key is var4 / 8 bytes, e.g. 24 for 192-bit 3DES; the IV is always 8 bytes, made
            // by deriveBlock from the same salt and count.
            byte[] var9 = var7.deriveAlternate(var6.secondStage.value, var4 / 8);
            byte[] var10 = var7.deriveBlock(var6.secondStage.value, 8);
            if (!var2.equals(AlgConstants.RC4_128_OID) && !var2.equals(AlgConstants.RC4_40_OID)) {
               if (!var2.equals(AlgConstants.DES3_192_OID) && !var2.equals(AlgConstants.DES3_128_OID)) {
                  if (var2.equals(AlgConstants.RC2_128_OID) || var2.equals(AlgConstants.RC2_40_OID)) {
                     CipherEngineBase var11 = Crypto.parseSpec(IntFormatter.encodeTriple(502, 3, 29));
                     var11.flags = 2;
                     var11.lengthBytes = 1;
                     // RC2 also checks the effective key length in bits.
                     var11.validateLength(var4);
                     return var11.createEncryptor(var9, var10).transform(var1, 0, var1.length);
                  } else {
                     // An OID outside the table yields an empty array, after key derivation has
                     // already run with length 0.
                     return ClientSession.EMPTY_BYTES;
                  }
               } else {
                  CipherEngineBase var12 = Crypto.parseSpec(IntFormatter.encodeTriple(498, 4, 8));
                  var12.flags = 2;
                  var12.lengthBytes = 1;
                  return var12.createEncryptor(var9, var10).transform(var1, 0, var1.length);
               }
            } else {
               // The RC4 OIDs are refused in secureMode; since this throw is inside the try,
               // callers receive it as CodedException 271.
               if (ClientSession.secureMode) {
                  throw new CipherException(IntFormatter.encodeTriple(435, 63, 33));
               } else {
                  return AppHelpers.decryptRc2(var1, var9);
               }
            }
         } catch (Exception var13) {
            // Every failure here, including the secureMode refusal, is rewrapped with code 271 and
            // its cause.
            throw new CodedException(var13, 271, IntFormatter.encodeTriple(505, 69, 104));
         }
      }
   }

   public final Attribute findEntry(String var1) {
      for(int var2 = 0; var2 < this.entries2.size(); ++var2) {
         Attribute var3 = (Attribute)this.entries2.get(var2);
         // Exact, case-sensitive match on the local key id string; the first match wins.
         if (var3.key.equals(var1)) {
            return var3;
         }
      }

      if (this.fallbackToFirst && this.entries2.size() > 0) {
         return (Attribute)this.entries2.get(0);
      } else {
         return null;
      }
   }

   public final void loadEntries(byte[] var1) {
      ItemSequence var2 = new ItemSequence();
      var2.readAll(var1);

      for(int var3 = 0; var3 < var2.childCount(); ++var3) {
         // Certificate bags are recognised as a context-tagged value with the cert bag OID; other
         // context-tagged bags are ignored.
         EntryRecord var4 = (EntryRecord)var2.child(var3);
         TlvReader var5 = var4.body.value;
         CertEntry var6;
         if (var5 instanceof ContextTaggedNode) {
            ContextTaggedNode var8 = (ContextTaggedNode)var5;
            if (var8.identifier.oid.equals(AlgConstants.CERT_BAG_OID)) {
               TaggedChoice var7 = new TaggedChoice();
               var7.readAll(((DefaultOutcome)var8.content2.value).bytes);
               var6 = new CertEntry();
               var6.localKeyId = this.readAttribute(var4.extensions.entries, AlgConstants.LOCAL_KEY_ID_OID);
               var6.friendlyName = this.readAttribute(var4.extensions.entries, AlgConstants.FRIENDLY_NAME_OID);
               var6.cert = var7;
               this.entries.add(var6);
            }
         } else if (var5 instanceof SequenceNode) {
            Attribute var9 = new Attribute();
            var9.key = this.readAttribute(var4.extensions.entries, AlgConstants.LOCAL_KEY_ID_OID);
            var9.value = this.readAttribute(var4.extensions.entries, AlgConstants.FRIENDLY_NAME_OID);
            var9.schema = (SequenceNode)var4.body.value;
            this.entries2.add(var9);
         } else if (var5 instanceof Certificate2) {
            Attribute var10 = new Attribute();
            var10.key = this.readAttribute(var4.extensions.entries, AlgConstants.LOCAL_KEY_ID_OID);
            var10.value = this.readAttribute(var4.extensions.entries, AlgConstants.FRIENDLY_NAME_OID);
            var10.meta = (Certificate2)var4.body.value;
            this.entries2.add(var10);
         }
      }

   }

   /**
    * Returns "" when no attribute with OID var2 has the expected tag; a match with the wrong tag
    * lets the scan continue.
    */
   public final String readAttribute(Vector var1, String var2) {
      for(int var3 = 0; var3 < var1.size(); ++var3) {
         EntryData var4 = (BagAttribute)var1.get(var3);
         if (var4.key.oid.equals(var2)) {
            TlvReader var5 = var4.value.child(0);
            byte[] var6 = var5.content;
            // A local key id with tag 4 (ASN.1 OCTET STRING) is read as an integer by
            // Base64Codec.readInt and returned in decimal, so lookups must use that decimal form.
            if (var2.equals(AlgConstants.LOCAL_KEY_ID_OID) && var5.tag == 4) {
               return StringSupport.newBuilder("").append(Base64Codec.readInt(var6, 0, var6.length)).toString();
            }

            // A friendly name with tag 30 (ASN.1 BMPString) is decoded and stripped of trailing
            // NUL characters, so "key\0\0" becomes "key".
            if (var2.equals(AlgConstants.FRIENDLY_NAME_OID) && var5.tag == 30) {
               String var7 = Base64Codec.decodeCharset(var6, IntFormatter.encodeTriple(87, 8, 42));

               for(; var7.length() > 0 && var7.charAt(var7.length() - 1) == 0; var7 = var7.substring(0, var7.length() - 1)) {
               }

               return var7;
            }
         }
      }

      return "";
   }
}
