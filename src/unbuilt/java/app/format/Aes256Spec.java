/*
 * Configures a cipher spec with a 128-bit block, accepting keys from 128 to 256 bits and a fixed
 * 128-bit IV, with 256-bit generated keys. Encryption goes to BlockCipherEngine and decryption to
 * ModeCipherEngine, each given the key, IV and the same length, flag and bit settings.
 */
package app.format;

import app.error.CipherException;

public class Aes256Spec extends CipherSpecBase {
  public Aes256Spec() {
    keyRanges =
        (new KeyRange[] {
          new KeyRange(128, 256, 8)
        });
    ivRanges =
        (new KeyRange[] {
          new KeyRange(128, 128, 0)
        });
    blockLength = 128;
    bitLength = 128;
    keySize = 256;
    lengthBytes = 1;
    flags = 1;
  }

  @Override
  public void generateIv() throws CipherException {
    // blockLength / 8 gives 16 random IV bytes.
    setIv(Crypto.randomBytes(blockLength / 8));
  }

  @Override
  public ByteTransform createEncryptor(byte[] key, byte iv[]) throws CipherException {
    return new BlockCipherEngine(key, iv, lengthBytes, flags, bitLength);
  }

  @Override
  public ByteTransform createDecryptor(byte[] key, byte iv[]) throws CipherException {
    return new ModeCipherEngine(key, iv, lengthBytes, flags, bitLength);
  }

  @Override
  public void setKey(byte[] key) throws CipherException {
    super.setKey(key);
  }

  @Override
  public void generateKey() throws CipherException {
    // keySize / 8 gives 32 random key bytes, stored through the base setKey.
    super.setKey(Crypto.randomBytes(keySize / 8));
  }
}
