/*
 * Configures a 64-bit-block cipher spec whose minimum key length depends on
 * ClientSession.fastMode, with a fixed 64-bit IV and 128-bit generated keys. Encryption goes to
 * SboxBlockCipher and decryption to SboxModeCipher with the same settings.
 */
package app.format;

import app.error.CipherException;

public class BlockCipherSpec extends CipherSpecBase {
  public BlockCipherSpec() {
    // Fast mode lowers the key minimum from 112 to 32 bits; the 448-bit maximum stays the same.
    int margin = ClientSession.fastMode ? 32 : 112;
    keyRanges =
        (new KeyRange[] {
          new KeyRange(margin, 448, 1)
        });
    ivRanges =
        (new KeyRange[] {
          new KeyRange(64, 64, 0)
        });
    blockLength = 64;
    bitLength = 64;
    keySize = 128;
    lengthBytes = 1;
    flags = 1;
  }

  @Override
  public void generateIv() throws CipherException {
    // blockLength / 8 gives 8 random IV bytes.
    setIv(Crypto.randomBytes(blockLength / 8));
  }

  @Override
  public ByteTransform createEncryptor(byte[] key, byte iv[]) throws CipherException {
    return new SboxBlockCipher(key, iv, lengthBytes, flags, bitLength);
  }

  @Override
  public ByteTransform createDecryptor(byte[] key, byte iv[]) throws CipherException {
    return new SboxModeCipher(key, iv, lengthBytes, flags, bitLength);
  }

  @Override
  public void setKey(byte[] key) throws CipherException {
    super.setKey(key);
  }

  @Override
  public void generateKey() throws CipherException {
    // keySize / 8 gives 16 random key bytes.
    super.setKey(Crypto.randomBytes(keySize / 8));
  }
}
