/*
 * Parses a password-protected DER container. It first checks a MAC over the first root element,
 * then decrypts that element's payload and walks its entries, each either a certificate entry or
 * another encrypted structure. parse stores the password in a field that decryptWithPassword
 * reads, and every key derivation goes through that method, so the field must be set before any
 * derivation. decryptPbe reads key-derivation and cipher parameters from an encoded algorithm
 * definition, derives a key and decrypts data whose trailing bytes are the nonce. Results land in
 * certificates and attributes, and finally in certificate and keyHolder, built from the first item
 * of each.
 */
package app.format;

import java.util.Vector;

import app.error.FormatException;

public class PrivateKeyParser {
  /**
   * Headers read from each certificate entry's second part; the first one becomes certificate.
   */
  public Vector attributes;
  /**
   * Certificate strings in read order; parse loads keyHolder from the first one.
   */
  public Vector certificates;
  public RecordTree certificate;
  public CertificateBlock keyHolder;
  public String password;

  public PrivateKeyParser() {
    attributes = new Vector();
    certificates = new Vector();
    certificate = null;
    keyHolder = null;
    password = "";
  }

  // big-endian UTF-16 followed by a two-byte zero terminator
  public static byte[] toUtf16Bytes(String text) {
    // An empty string yields no bytes at all, not even the terminator.
    if (text.length() > 0) {
      // + binds tighter than <<, so this is (length + 1) * 2; "ab" gets 6 bytes, 0,'a',0,'b', and
      // the last two stay zero as the terminator.
      byte[] bytes = new byte[text.length() + 1 << 1];
      for (int i = 0; i != text.length(); i++) {
        // High byte first, then the low byte from the narrowing cast.
        bytes[i << 1] = (byte) (text.charAt(i) >>> 8);
        bytes[(i << 1) + 1] = (byte) text.charAt(i);
      }

      return bytes;
    } else {
      return new byte[0];
    }
  }

  public void parse(byte[] derBytes, String pass) throws FormatException {
    // Null or empty input returns without changing any field, including password.
    if (derBytes != null && derBytes.length != 0) {
      // Set before any derivation because decryptWithPassword reads this field rather than a
      // parameter.
      password = pass;
      TlvBuffer root = new TlvBuffer(derBytes);
      root.parseChildren();
      // The root needs at least two children: the protected element and the MAC element.
      if (root.childCount() < 2) throw new FormatException(
          447, TripleFormatter2.formatCode(18202, 13, 103));
      root.getChild(0).parseChildren();
      if (root.getChild(0).childCount() != 2) throw new FormatException(
          447, TripleFormatter2.formatCode(18215, 13, 49));
      AdaptiveFilter pbeSeq = new AdaptiveFilter();
      pbeSeq.readAll(((TlvBuffer) root.getChild(0).getChild(0)).data);
      // The first child's algorithm must match one fixed identifier before anything else is read.
      if (!pbeSeq.state.oid.equals(TripleFormatter2.formatCode(18228, 21, 83)))
        throw new FormatException(TripleFormatter2.formatCode(18249, 53, 67));
      root.getChild(0).getChild(1).parseChildren();
      // Despite its name, salt holds the ciphertext that decryptPbe later decrypts.
      byte[] salt = root.getChild(0).getChild(1).readOctetString();
      root.getChild(1).parseChildren();
      // The MAC element must have exactly three parts: an algorithm type, a parameter sequence and
      // the expected MAC bytes.
      if (root.getChild(1).childCount() != 3) throw new FormatException(
          447, TripleFormatter2.formatCode(18302, 13, 55));
      AdaptiveFilter encType = new AdaptiveFilter();
      encType.readAll(((TlvBuffer) root.getChild(1).getChild(0)).data);
      String encAlgOid = encType.state.oid;
      AdaptiveFilter encInnerSeq = new AdaptiveFilter();
      encInnerSeq.readAll(((TlvBuffer) root.getChild(1).getChild(1)).data);
      root.getChild(1).getChild(2).parseChildren();
      byte[] hmac = root.getChild(1).getChild(2).readOctetString();
      // The data of the whole first child is what the MAC is computed over.
      byte[] encIvBytes = root.getChild(0).data;
      AdaptiveFilter innerSeqParams = new AdaptiveFilter();
      if (!encInnerSeq.state.oid.equals(
          TripleFormatter2.formatCode(18668, 21, 5)))
        throw new FormatException(TripleFormatter2.formatCode(18689, 38, 125));
      TlvBuffer seq = new TlvBuffer(encInnerSeq.activeFilter.getEncoded());
      seq.parseAll();
      byte innerSalt[] = seq.getChild(0).readOctetString();
      int iterations = seq.getChild(1).readInt();
      int keyLenBits = 0;
      // The parameter sequence holds a salt and an iteration count, then either an algorithm
      // definition (three children) or a key length in bits followed by one (four children); with
      // any other count keyLenBits stays 0 and innerSeqParams stays unread.
      if (seq.childCount() == 3)
        innerSeqParams.readAll(((TlvBuffer) seq.getChild(2)).data);
      else
      if (seq.childCount() == 4) {
        keyLenBits = seq.getChild(2).readInt();
        innerSeqParams.readAll(((TlvBuffer) seq.getChild(3)).data);
      }
      byte hmacResult[] = null;
      try {
        // Any failure in this block, including the exception thrown here for an unexpected
        // algorithm, leaves hmacResult null, so it shows up as the MAC mismatch below.
        if (!encAlgOid.equals(TripleFormatter2.formatCode(18727, 19, 29))) throw new FormatException(
            TripleFormatter2.formatCode(18746, 16,
                79) +
                encAlgOid + TripleFormatter2.formatCode(18762, 19, 13));
        MacEngine encFilter = Crypto
            .getCipherInstance(TripleFormatter2.formatCode(18781, 10, 105));
        // The MAC key comes from the password plus a fixed suffix, salted and iterated with the
        // parameters read above.
        byte hmacKey[] = decryptWithPassword(
            TripleFormatter2.formatCode(18791, 15, 3), innerSalt,
            iterations, keyLenBits,
            innerSeqParams.state.oid);
        encFilter.setData(hmacKey);
        hmacResult = encFilter.doFinal(encIvBytes);
      } catch (Exception _ex) {
        hmacResult = null;
      }
      // Decryption happens only after the stored and computed MAC bytes agree.
      if (!Base64Codec.arrayEquals(hmac, hmacResult))
        throw new FormatException(
            TripleFormatter2.formatCode(18315, 49, 38));
      // The payload is decrypted with the algorithm definition from the first child's first part
      // and its own fixed suffix.
      byte encData[] = decryptPbe(salt,
          TripleFormatter2.formatCode(18364, 16, 119),
          pbeSeq.activeFilter);
      if (encData == null)
        throw new FormatException(
            TripleFormatter2.formatCode(18380, 17, 27));
      TlvBuffer decBuf = new TlvBuffer(encData);
      decBuf.parseChildren();
      decBuf.getChild(0).readInt();
      Base64Codec.newString(decBuf.getChild(2)
          .readOctetString());
      Base64Codec.newString(decBuf.getChild(3)
          .readOctetString());
      // The fifth field is the entry list; each entry has at least five parts, the first being the
      // type and the fifth the entry data, with an optional sixth.
      decBuf.getChild(4).parseChildren();
      for (int j = 0; j < decBuf.getChild(4).childCount(); j++) {
        decBuf.getChild(4).getChild(j).parseChildren();

        TlvBuffer childBuf = decBuf.getChild(4).getChild(j);
        int type = childBuf.getChild(0).readInt();
        Base64Codec
            .toStringTrimNul(((TlvBuffer) childBuf.getChild(1))
                .readOctetString());
        Base64Codec
            .newString(((TlvBuffer) childBuf.getChild(2)).readOctetString());
        Base64Codec
            .newString(((TlvBuffer) childBuf.getChild(3)).readOctetString());
        byte attrData[] = ((TlvBuffer) childBuf.getChild(4))
            .readOctetString();
        if (childBuf.childCount() == 6)
          Base64Codec
              .toStringTrimNul(((TlvBuffer) childBuf.getChild(5))
                  .readOctetString());
        // Types 1 and 3 yield a certificate and its headers, types 2 and 4 hold another encrypted
        // structure, and any other type throws and ends the whole parse.
        if (type == 1 || type == 3) {
          TlvBuffer attrBuf = new TlvBuffer(attrData);
          attrBuf.parseChildren();
          attrBuf.getChild(0).parseChildren();
          TlvBuffer attrBuf2 = (TlvBuffer) attrBuf.getChild(0);
          AdaptiveFilter attrSeq = new AdaptiveFilter();
          attrSeq.readAll(((TlvBuffer) attrBuf2.getChild(0)).data);
          if (!attrSeq.state.oid
              .equals(TripleFormatter2.formatCode(18561, 21, 9)))
            throw new FormatException(TripleFormatter2.formatCode(
                18582, 53, 118));
          // Certificate bytes are decrypted with their own algorithm definition and a different
          // fixed suffix.
          byte attrPbeData[] = decryptPbe(attrBuf2.getChild(1)
              .readOctetString(), TripleFormatter2
              .formatCode(18635, 22, 67),
              attrSeq.activeFilter);
          CertificateNode certNode = new CertificateNode();
          certNode.readAll(attrPbeData);
          String certAlgOid = certNode.algorithmId.oid.oid;
          // The certificate is re-encoded, wrapped in text markers and stored as a string.
          certificates
              .add(Base64Codec
                  .decodeUtf8(Base64Codec
                      .wrapWithMarkers(
                          certNode.getEncoded(),
                          TripleFormatter2
                              .formatCode(
                                  18657, 11, 91))));
          attrBuf.getChild(1).parseChildren();
          // Each element of the entry's second part is read as a BlockHeader and appended to
          // attributes.
          for (int k = 0; k < attrBuf.getChild(1).childCount(); k++) {
            TlvReader certData = new BlockHeader();
            certData.readAll(((TlvBuffer) attrBuf.getChild(1).getChild(
                k)).data);
            attributes.add(certData);
          }
        } else if (type == 2 || type == 4) {
          TlvBuffer keyBuf = new TlvBuffer(attrData);
          keyBuf.parseChildren();
          AdaptiveFilter encScheme = new AdaptiveFilter();
          encScheme.readAll(((TlvBuffer) keyBuf.getChild(0)).data);
          // The encryption scheme must match one fixed identifier before its data is decrypted.
          if (!encScheme.state.oid
              .equals(TripleFormatter2.formatCode(18466, 21, 3)))
            throw new FormatException(TripleFormatter2.formatCode(
                18487, 53, 23));
          byte encData2[] = decryptPbe(((TlvBuffer) keyBuf.getChild(1))
              .readOctetString(), TripleFormatter2
              .formatCode(18540, 21, 41),
              encScheme.activeFilter);
          TlvBuffer keyBufOut = new TlvBuffer(encData2);
          keyBufOut.parseAll();
          keyBufOut.getChild(0).readOidString();
          keyBufOut.getChild(1).readOctetString();
        } else {
          throw new FormatException(TripleFormatter2.formatCode(
              18402, 64, 94));
        }
      }

      // Only the first collected header is used; with none, parse fails after all entries have
      // been handled.
      if (attributes.size() == 0) certificate = null;
      else certificate = new RecordTree((BlockHeader) attributes.get(0));
      if (certificate == null) throw new FormatException(
          TripleFormatter2.formatCode(18397, 5, 77));
      keyHolder = new CertificateBlock();
      // A header is collected only in a type 1 or 3 entry, which also adds a certificate string,
      // so get(0) exists here.
      KeyCodec.loadKeyFromString(keyHolder, (String) certificates.get(0));
      return;
    } else {
      return;
    }
  }

  /**
   * Derives key bytes from the stored password followed by the suffix, both as terminated UTF-16,
   * with input as the salt plus the given iterations and bit length. Only two algorithm
   * identifiers are accepted, each selecting its own named derivation; any other identifier or any
   * derivation failure returns null.
   */
  public final byte[] decryptWithPassword(String suffix, byte input[],
      int iterations, int keyLenBits, String algorithmOid) {
    byte keyBytes[] = toUtf16Bytes(password);
    byte pwBytes[] = toUtf16Bytes(suffix);
    // E.g. password "p" and suffix "s" give 4 + 4 = 8 combined bytes.
    byte combined[] = new byte[keyBytes.length + pwBytes.length];
    System.arraycopy(keyBytes, 0, combined, 0, keyBytes.length);
    System.arraycopy(pwBytes, 0, combined, keyBytes.length,
        pwBytes.length);
    if (algorithmOid
        .equals(TripleFormatter2.formatCode(18857, 19, 50)))
      try {
        return Crypto
            .deriveKeyFromBytes(
                iterations,
                TripleFormatter2.formatCode(18876, 10,
                    13), combined,
                input, keyLenBits);
      } catch (
          Exception _ex) {
        return null;
      }
    if (algorithmOid.equals(TripleFormatter2.formatCode(18886, 23, 72)))
      try {
        return Crypto
            .deriveKeyFromBytes(
                iterations,
                TripleFormatter2.formatCode(18909, 12,
                    82), combined,
                input, keyLenBits);
      } catch (
          Exception _ex) {
        return null;
      }
    else
      return null;
  }

  /**
   * Reads the definition's two parts, a key-derivation part and a cipher part. When the derivation
   * identifier matches, salt, iteration count and, with four children, a key length replace the
   * defaults of null, 0 and 32. A matching cipher part supplies the bytes kept in encIvBytes and a
   * nonce length replacing the default 12. The last nonce-length bytes of data are the nonce and
   * the rest is transformed; any exception returns null.
   */
  public final byte[] decryptPbe(byte data[], String suffix,
      TlvReader encAlgDefinition) {
    AdaptiveFilter kdfType = new AdaptiveFilter();
    TlvBuffer decoded = new TlvBuffer(encAlgDefinition.getEncoded());
    decoded.parseAll();
    boolean kdfIsPbkdf2 = decoded.getChild(0).getChild(0).readOidString()
        .equals(TripleFormatter2.formatCode(18806, 21, 41));
    byte kdfSalt[] = null;
    int kdfIterations = 0;
    int kdfKeyLenBits = 32;
    if (kdfIsPbkdf2) {
      kdfSalt = decoded.getChild(0).getChild(1).getChild(0)
          .readOctetString();
      kdfIterations = decoded.getChild(0).getChild(1).getChild(1).readInt();
      if (decoded.getChild(0).getChild(1).childCount() == 3)
        kdfType.readAll(((TlvBuffer) decoded.getChild(0).getChild(1)
            .getChild(2)).data);
      else
      if (decoded.getChild(0).getChild(1).childCount() == 4) {
        kdfKeyLenBits = decoded.getChild(0).getChild(1).getChild(2).readInt();
        kdfType.readAll(((TlvBuffer) decoded.getChild(0).getChild(1)
            .getChild(3)).data);
      }
    }
    int encIvLenBytes = 12;
    byte encIvBytes[] = null;
    if (decoded.getChild(1).getChild(0).readOidString()
        .equals(TripleFormatter2.formatCode(18827, 23, 51))) {
      encIvBytes = decoded.getChild(1).getChild(1).getChild(0)
          .readOctetString();
      encIvLenBytes = decoded.getChild(1).getChild(1).getChild(1).readInt();
    }
    byte derivedKey[] = decryptWithPassword(suffix, kdfSalt, kdfIterations,
        kdfKeyLenBits, kdfType.state.oid);
    try {
      // Rejects a nonce length that is negative or longer than data, e.g. 12 against 10 bytes of
      // data.
      if (encIvLenBytes < 0 || encIvLenBytes > data.length) return null;
      AbstractCipher cipher = (AbstractCipher) Crypto
          .parseSpec(TripleFormatter2.formatCode(18850, 7, 18));
      // setLevel receives the nonce length in bits, 96 for the default 12.
      cipher.setLevel(encIvLenBytes * 8);
      byte iv[] = new byte[encIvLenBytes];
      // With 40 bytes of data and a 12-byte nonce, bytes 28 to 39 become the nonce and bytes 0 to
      // 27 are transformed.
      System.arraycopy(data, data.length - encIvLenBytes, iv, 0,
          encIvLenBytes);
      SpecialFilter stream = cipher.buildCipherWithNonce(derivedKey,
          encIvBytes, null, iv);
      return stream.transform(data, 0, data.length - encIvLenBytes);
    } catch (
        Exception _ex) {
      return null;
    }
  }
}
