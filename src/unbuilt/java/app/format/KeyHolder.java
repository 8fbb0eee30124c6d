/*
 * Builds a key holder from raw public and/or private key bytes, a type number, an algorithm name
 * and an optional provider. With a provider, a KeyFactory from that provider turns the bytes into
 * keys; without one, the bytes are wrapped directly in EncodedPublicKey and EncodedPrivateKey. In
 * both paths each key is built with the RoundsParameterSpec made from the type, and keyLength
 * later reports the stored byte count.
 */
package app.format;

import java.security.KeyFactory;

import app.error.FormatException;

public class KeyHolder extends KeyBase {
  public int type;
  public byte[] publicKeyBytes;
  public byte[] privateKeyBytes;
  public String algorithm;

  public KeyHolder() {}

  /**
   * Only types 3 and 4 have names; any other value gives an empty string.
   */
  public static String typeName(int i) {
    if (i == 3) return AlgConstants.TYPE_NAME_3;
    if (i == 4)
      return AlgConstants.TYPE_NAME_4;
    else
      return "";
  }

  @Override
  public int keyLength() {
    // Uses the public key's byte count and falls back to the private key only when no public key
    // is set; the casts require the wrapper classes, and the result is 0 when neither key has
    // data.
    int length = 0;
    if (publicKey != null) {
      if (((EncodedPublicKey) publicKey).keyData != null) {
        length = ((EncodedPublicKey) publicKey).keyData.length;
      }
    } else {
      if (privateKey != null && ((EncodedPrivateKey) privateKey).keyData != null) {
        length = ((EncodedPrivateKey) privateKey).keyData.length;
      }
    }
    return length;
  }

  public KeyHolder(
      int type,
      byte[] publicKeyBytes,
      byte[] privateKeyBytes,
      String algorithm,
      String provider) {
    this.type = type;
    this.publicKeyBytes = publicKeyBytes;
    this.privateKeyBytes = privateKeyBytes;
    this.algorithm = algorithm;
    // At least one key array is required; otherwise a FormatException is thrown before any key is
    // built.
    if (privateKeyBytes == null && publicKeyBytes == null) throw new FormatException(
        TripleFormatter2.formatCode(19775, 53, 105));
    super.keyFormat = 4;
    RoundsParameterSpec spec = new RoundsParameterSpec(type);
    try {
      if (!Base64Codec.isEmpty(provider)) {
        KeyFactory factory = (KeyBase.getKeyFactory(
            TripleFormatter2.formatCode(19828, 5, 112), provider));
        if (this.publicKeyBytes != null) {
          super.publicKey = factory.generatePublic(
              new PublicKeyMaterial(
                  this.publicKeyBytes, spec));
        }
        if (this.privateKeyBytes != null) {

          super.privateKey = factory
              .generatePrivate(
                  new KeyMaterial2(
                      this.privateKeyBytes,
                      spec));
        }
      } else {
        if (this.publicKeyBytes != null) {
          super.publicKey = new EncodedPublicKey(this.publicKeyBytes, spec);
        }
        if (this.privateKeyBytes != null) {
          // The private wrapper also receives the public bytes and the algorithm name, either of
          // which may be null.
          super.privateKey = new EncodedPrivateKey(
              this.privateKeyBytes,
              this.publicKeyBytes, this.algorithm, spec);
        }
      }
    } catch (Exception ex) {
      // Any failure while building either key, including the factory lookup, becomes a
      // FormatException with code 280; the caught exception is not passed on.
      throw new FormatException(280, TripleFormatter2.formatCode(19833, 34, 97));
    }
  }
}
