/*
 * Reads a password-protected container of certificates and keys into parallel vectors. load
 * decodes the outer structure and sends each content entry to parseBags, first decrypting
 * encrypted entries through decryptWithFallback and decryptPayload, which both read the password
 * field. parseBags appends certificates to certs, certNames and certIds, and re-encoded keys to
 * keyData, keyNames and keyIds. After parsing, load keeps the first certificate as primaryCert and
 * loads the first key whose friendly name matches a certificate's.
 */
package app.format;

import java.util.Vector;

import app.errors.CodedException;
import app.text.AppHelpers;
import app.text.TextUtil;

public class Pkcs12Loader {
   /**
    * decryptPayload reads this on every call; decryptWithFallback swaps it for a retry and
    * restores it afterwards.
    */
   public String password;
   /**
    * Overwritten for each key bag, so after load it holds the algorithm id of the last key bag
    * parsed.
    */
   public String oid;
   /**
    * Each certificate bag adds one entry to each of certs, certNames and certIds, and each key bag
    * adds to the key trio, so index i lines up across partner lists.
    */
   public Vector certs;
   public Vector certNames;
   public Vector certIds;
   public Vector keyData;
   public Vector keyNames;
   public Vector keyIds;
   public RawBlock primaryCert = null;
   public CertificateBlock lastError = null;

   /**
    * Searches keyNames in order and returns the keyData entry at the same index; the first match
    * wins, and no match gives an empty string.
    */
   public String lookupValue(String name) {
      for(int index = 0; index < this.keyNames.size(); index++) {
         if (((String)this.keyNames.get(index)).equals(name)) {
            return (String)this.keyData.get(index);
         }
      }

      return "";
   }

   /**
    * Returns the text of the first attribute of the requested type whose first child carries the
    * tag that type needs: 4 for FRIENDLY_NAME, 30 for LOCAL_KEY_ID. An attribute of the right type
    * with another tag is skipped, and no match gives an empty string.
    */
   public final String findAttribute(Vector attributes, String type) {
      for(int index = 0; index < attributes.size(); index++) {
         SpongeDigest attribute = (BagAttribute)attributes.get(index);
         if (attribute.first.value.equals(type)) {
            TlvReader value = attribute.second.child(0);
            byte[] content = value.content;
            if (type.equals(AlgorithmNames.FRIENDLY_NAME) && value.expectedTag == 4) {
               return TextUtil.builder("").append(Base64Codec.readInt(content, 0, content.length)).toString();
            }

            if (type.equals(AlgorithmNames.LOCAL_KEY_ID) && value.expectedTag == 30) {
               // A value made only of NUL characters ends up as an empty string after the loop
               // below.
               String text = Base64Codec.decodeCharset(content, TripleFormatter2.formatCode(17746, 8, 92));

               // drop trailing NUL characters
               while(text.length() > 0 && text.charAt(text.length() - 1) == 0) {
                  text = text.substring(0, text.length() - 1);
               }

               return text;
            }
         }
      }

      return "";
   }

   /**
    * Decodes one bag list and dispatches on the body type. Context-tagged bodies are kept only
    * when identified as CERT_BAG. Sequence bodies are treated as key bags, which are decrypted,
    * parsed and re-encoded. Any other body is ignored.
    */
   public final void parseBags(byte[] data) {
      ItemSequence bags = new ItemSequence();
      bags.decode(data);

      for(int index = 0; index < bags.size(); index++) {
         HandshakeMessage bag = (HandshakeMessage)bags.get(index);
         TlvReader body = bag.body.value;
         if (body instanceof ContextTaggedNode) {
            ContextTaggedNode certBag = (ContextTaggedNode)body;
            if (certBag.identifier.value.equals(AlgorithmNames.CERT_BAG)) {
               TlvReader cert = new TaggedChoice();
               cert.setData(((DefaultOutcome)certBag.content2.value).data);
               this.certNames.add(this.findAttribute(bag.extensions.attributes, AlgorithmNames.FRIENDLY_NAME));
               this.certIds.add(this.findAttribute(bag.extensions.attributes, AlgorithmNames.LOCAL_KEY_ID));
               this.certs.add(cert);
            }
         } else if (body instanceof SequenceNode) {
            this.keyNames.add(this.findAttribute(bag.extensions.attributes, AlgorithmNames.FRIENDLY_NAME));
            this.keyIds.add(this.findAttribute(bag.extensions.attributes, AlgorithmNames.LOCAL_KEY_ID));
            Vector keys = this.keyData;
            SequenceNode shrouded = (SequenceNode)bag.body.value;
            byte[] encoded = null;
            byte[] decrypted;
            if (shrouded != null) {
               AdaptiveFilter algorithm = shrouded.header;
               String algorithmOid = algorithm.state.value;
               TlvReader parameters = algorithm.activeFilter;
               decrypted = this.decryptWithFallback(shrouded.body.content, algorithmOid, parameters);
            } else {
               decrypted = null;
            }

            CertificateNode keyInfo = new CertificateNode();

            try {
               keyInfo.parse(decrypted);
            } catch (Exception e) {
               // Any exception from parse is replaced by CodedException 500, and the cause is
               // dropped.
               throw new CodedException(500, TripleFormatter2.formatCode(18170, 32, 109));
            }

            this.oid = keyInfo.algorithmId.oid.value;
            // Each recognised algorithm id rebuilds a fresh CertificateNode around a copy of the
            // key bytes. DATA gets a new algorithm id holding only the oid. The next two branches
            // reuse the parsed algorithm id object along with its parameters. The shrouded kinds
            // use version 1 and also carry a public key.
            if (this.oid.equals(AlgorithmNames.DATA)) {
               byte[] keyBytes = Base64Codec.copyBytes(keyInfo.publicKeyInfo.content);
               CertificateNode copy = new CertificateNode();
               copy.version.value = 0;
               copy.algorithmId.oid.value = this.oid;
               copy.publicKeyInfo.content = keyBytes;
               encoded = Base64Codec.copyBytes(copy.getEncoded());
            } else if (this.oid.equals(AlgorithmNames.ENCRYPTED_DATA)) {
               byte[] keyBytes = Base64Codec.copyBytes(keyInfo.publicKeyInfo.content);
               CertificateNode copy = new CertificateNode();
               copy.version.value = 0;
               copy.algorithmId = keyInfo.algorithmId;
               copy.publicKeyInfo.content = keyBytes;
               encoded = Base64Codec.copyBytes(copy.getEncoded());
            } else if (this.oid.equals(AlgorithmNames.ENVELOPED_DATA)) {
               byte[] keyBytes = Base64Codec.copyBytes(keyInfo.publicKeyInfo.content);
               CertificateNode copy = new CertificateNode();
               copy.version.value = 0;
               copy.algorithmId = keyInfo.algorithmId;
               copy.publicKeyInfo.content = keyBytes;
               encoded = Base64Codec.copyBytes(copy.getEncoded());
            } else if (this.oid.equals(AlgorithmNames.PKCS8_SHROUDED) || this.oid.equals(AlgorithmNames.PKCS8_SHROUDED_ALT)) {
               byte[] keyBytes = Base64Codec.copyBytes(keyInfo.publicKeyInfo.content);
               CertificateNode copy = new CertificateNode();
               copy.version.value = 1;
               copy.algorithmId = keyInfo.algorithmId;
               copy.publicKeyInfo.content = keyBytes;
               byte[] publicKey = keyInfo.signature;
               // keyInfo.signature is overwritten with the derived value, TLV-encoded under tag
               // 129, so keyInfo and the copy share the same bytes.
               if (publicKey == null || publicKey.length == 0) {
                  // derive the missing public key from the private key
                  KeyMaterial material = new KeyMaterial();
                  material.setType(keyInfo.algorithmId.oid.value);
                  material.privateKey = new TlvBuffer(keyBytes).readRaw();
                  material.deriveKeys();
                  TlvBuffer writer = new TlvBuffer();
                  writer.writeTlv(material.publicKey, 129);
                  keyInfo.signature = writer.getEncodedBytes();
               }

               copy.signature = keyInfo.signature;
               encoded = Base64Codec.copyBytes(copy.getEncoded());
            }

            // The encoded key is wrapped with markers and stored as a UTF-8 string, which
            // lookupValue later hands to KeyCodec.loadKeyFromString.
            keys.add(Base64Codec.decodeUtf8(Base64Codec.wrapWithMarkers(encoded, TripleFormatter2.formatCode(17735, 11, 61))));
         }
      }

   }

   /**
    * Null or empty data returns without changing any state. The vectors are never cleared, so a
    * second load on one object adds to the earlier entries, and primaryCert still comes from the
    * first certificate ever added.
    */
   public void load(byte[] data, String password) throws CodedException {
      if (data != null && data.length != 0) {
         byte[] der = data;
         // Input with no high-bit byte is run through transformRange first; any other input is
         // decoded as it stands.
         if (!Base64Codec.hasHighBit(data)) {
            der = Base64Codec.transformRange(1, data, 0, data.length);
         }

         this.password = password;
         OptionalSequenceElement pfx = new OptionalSequenceElement();
         pfx.decode(der);
         ObjectSequence contents = new ObjectSequence();
         TlvReader authSafe = pfx.middle.inner.value;
         // When authSafe is not a BufferedFilter, contents stays empty and no bags are read, so a
         // fresh loader then throws for the missing certificate.
         if (authSafe instanceof BufferedFilter) {
            contents.decode(((BufferedFilter)authSafe).content);
         }

         for(int index = 0; index < contents.size(); index++) {
            TlvReader content = ((BoolElement)contents.get(index)).second.value;
            // Plain entries are parsed directly. SequenceElement2 entries are first decrypted with
            // the algorithm and parameters taken from their bodyPart. Other kinds are skipped.
            if (content instanceof BufferedFilter) {
               this.parseBags(((BufferedFilter)content).content);
            } else if (content instanceof SequenceElement2) {
               EncryptedContent encrypted = ((SequenceElement2)content).tail;
               AdaptiveFilter algorithm = encrypted.bodyPart;
               String algorithmOid = algorithm.state.value;
               TlvReader parameters = algorithm.activeFilter;
               this.parseBags(this.decryptWithFallback(encrypted.footerPart.content, algorithmOid, parameters));
            }
         }

         RawBlock cert;
         if (this.certs.size() == 0) {
            cert = null;
         } else {
            cert = new RawBlock((TaggedChoice)this.certs.get(0));
         }

         this.primaryCert = cert;
         if (this.primaryCert == null) {
            throw new CodedException(TripleFormatter2.formatCode(17730, 5, 118));
         } else {
            // Finds the first certificate friendly name that also names a non-empty key, loads
            // that key into a new CertificateBlock kept in lastError, and stops.
            for(int index = 0; index < this.certNames.size(); index++) {
               if (!Base64Codec.isEmpty(this.lookupValue((String)this.certNames.get(index)))) {
                  CertificateBlock key = new CertificateBlock();
                  this.lastError = key;
                  KeyCodec.loadKeyFromString(key, this.lookupValue((String)this.certNames.get(index)));
                  break;
               }
            }

         }
      }
   }

   /**
    * Decrypts data with a password-based scheme chosen by the algorithm string, using the password
    * field. The first scheme reads salt, iteration count, derivation oid, cipher oid and IV from
    * nested parameters and passes them to KeyCodec.cipherTransform. The other schemes derive key
    * and IV through OldBlockCipher and pick a cipher by algorithm constant.
    */
   public final byte[] decryptPayload(byte[] data, String algorithm, TlvReader parameters) {
      if (algorithm.equals(TripleFormatter2.formatCode(17754, 21, 108))) {
         TlvBuffer params = new TlvBuffer(parameters.content);
         // descend(0).descend(1) reaches the derivation parameters and descend(1) the cipher
         // parameters; the reads within each must follow their encoded order.
         TlvBuffer derivationParams = params.descend(0).descend(1);
         byte[] salt = derivationParams.readRaw();
         int iterations = derivationParams.readInt();
         String derivationOid = derivationParams.openValue().readOidString();
         TlvBuffer cipherParams = params.descend(1);
         String cipherOid = cipherParams.readOidString();
         byte[] iv = cipherParams.readRaw();
         if (derivationOid.equals(TripleFormatter2.formatCode(17775, 18, 27))) {
            String cipherName;
            if (cipherOid.equals(TripleFormatter2.formatCode(17895, 23, 87))) {
               cipherName = TripleFormatter2.formatCode(17918, 11, 96);
            } else if (cipherOid.equals(TripleFormatter2.formatCode(17929, 22, 79))) {
               cipherName = TripleFormatter2.formatCode(17951, 11, 51);
            } else {
               if (!cipherOid.equals(TripleFormatter2.formatCode(17962, 18, 122))) {
                  throw new CodedException(271, TripleFormatter2.formatCode(17992, 98, 35) + cipherOid);
               }

               cipherName = TripleFormatter2.formatCode(17980, 12, 67);
            }

            return KeyCodec.cipherTransform(data, this.password, cipherName, salt, false, TripleFormatter2.formatCode(17793, 10, 24), iterations, iv);
         } else {
            throw new CodedException(271, TripleFormatter2.formatCode(17803, 92, 87) + derivationOid);
         }
      } else {
         // Sets the key length in bits for each algorithm constant; an unlisted algorithm gets 0
         // and later returns ClientSession.EMPTY_BYTES.
         int keyBits;
         if (algorithm.equals(AlgorithmNames.PBE_STREAM_128)) {
            keyBits = 128;
         } else if (algorithm.equals(AlgorithmNames.PBE_STREAM_40)) {
            keyBits = 40;
         } else if (algorithm.equals(AlgorithmNames.PBE_CIPHER_192)) {
            keyBits = 192;
         } else if (!algorithm.equals(AlgorithmNames.PBE_CIPHER_128) && !algorithm.equals(AlgorithmNames.PBE_VARIABLE_128)) {
            if (algorithm.equals(AlgorithmNames.PBE_VARIABLE_40)) {
               keyBits = 40;
            } else {
               keyBits = 0;
            }
         } else {
            keyBits = 128;
         }

         byte[] encodedParameters = parameters.getEncoded();
         DataBuffer3 pbeParameters = new DataBuffer3();
         pbeParameters.decode(encodedParameters);
         OldBlockCipher keyDerivation = new OldBlockCipher();
         keyDerivation.salt = pbeParameters.firstStage.value;
         keyDerivation.algorithm = TripleFormatter2.formatCode(18090, 4, 71);
         keyDerivation.password = this.password;

         try {
            // keyBits / 8 gives the key length in bytes: 40 bits gives a 5-byte key and 192 bits a
            // 24-byte key. The IV is always 8 bytes.
            byte[] key = keyDerivation.deriveAlternate(pbeParameters.secondStage.value, keyBits / 8);
            byte[] iv = keyDerivation.deriveBlock(pbeParameters.secondStage.value, 8);
            // STREAM constants go straight to decryptRc2, CIPHER constants to a fixed-size
            // registry cipher, and VARIABLE constants to a registry cipher given keyBits. Both
            // registry ciphers get flags 2 and noPadding 1.
            if (!algorithm.equals(AlgorithmNames.PBE_STREAM_128) && !algorithm.equals(AlgorithmNames.PBE_STREAM_40)) {
               if (!algorithm.equals(AlgorithmNames.PBE_CIPHER_192) && !algorithm.equals(AlgorithmNames.PBE_CIPHER_128)) {
                  if (!algorithm.equals(AlgorithmNames.PBE_VARIABLE_128) && !algorithm.equals(AlgorithmNames.PBE_VARIABLE_40)) {
                     return ClientSession.EMPTY_BYTES;
                  }

                  ImplicitTaggedField cipher = CipherRegistry.lookup(TripleFormatter2.formatCode(18098, 3, 31));
                  cipher.flags = 2;
                  cipher.noPadding = 1;
                  cipher.setKeyBits(keyBits);
                  return cipher.init(key, iv).transform(data, 0, data.length);
               }

               ImplicitTaggedField cipher = CipherRegistry.lookup(TripleFormatter2.formatCode(18094, 4, 53));
               cipher.flags = 2;
               cipher.noPadding = 1;
               return cipher.init(key, iv).transform(data, 0, data.length);
            }

            return AppHelpers.decryptRc2(data, key);
         } catch (Exception e) {
            throw new CodedException(e, 271, TripleFormatter2.formatCode(18101, 69, 74));
         }
      }
   }

   /**
    * Returns the first result as is when the password is non-empty or when TlvBuffer.isValid
    * accepts the bytes. Otherwise it decrypts again with retryPassword and keeps the retried bytes
    * only if they are valid. The saved password is restored in finally. An exception during the
    * retry returns the first result, while one in the first attempt propagates.
    */
   public final byte[] decryptWithFallback(byte[] data, String algorithm, TlvReader parameters) {
      byte[] result = this.decryptPayload(data, algorithm, parameters);
      if (!this.password.equals("") && !this.password.equals("") || TlvBuffer.isValid(result)) {
         return result;
      } else {
         String savedPassword = this.password;

         try {
            String retryPassword;
            if (savedPassword.equals("")) {
               retryPassword = "";
            } else {
               retryPassword = "";
            }

            this.password = retryPassword;
            byte[] retried = this.decryptPayload(data, algorithm, parameters);
            if (TlvBuffer.isValid(retried)) {
               result = retried;
            }
         } catch (Exception e) {
            return result;
         } finally {
            this.password = savedPassword;
         }

         return result;
      }
   }

   /**
    * Starts with empty vectors and empty password and oid, so the collections of a fresh loader
    * are not null.
    */
   public Pkcs12Loader() {
      this.certs = new Vector();
      this.certNames = new Vector();
      this.certIds = new Vector();
      this.keyData = new Vector();
      this.keyNames = new Vector();
      this.keyIds = new Vector();
      this.primaryCert = null;
      this.lastError = null;
      this.password = "";
      this.oid = "";
   }
}
