/*
 * Describes a block cipher setup with 128-bit blocks and a 256-bit key, and builds its encrypt and
 * decrypt transforms. Both transforms receive the same key, IV, flags, variant, 16-byte block size
 * and bit length. The random IV and key are sized from blockBits and keyBits.
 */
package app.format;

import app.errors.CryptoException;

public class KeyedCipherSpec extends CipherSpecBase {
    public KeyedCipherSpec() {
        ivRanges = new KeyRange[]{new KeyRange(128, 256, 64)};
        keyRanges = new KeyRange[]{new KeyRange(128, 256, 64)};
        blockBits = bitLength = 128;
        keyBits = 256;
        flags = 1;
        variant = 1;
    }

    @Override
    public void generateIv() throws CryptoException {
        // blockBits / 8 gives a 16-byte IV, exactly one block long.
        setIv(Crypto.randomBytes(blockBits / 8));
    }

    @Override
    public ByteTransform createEncryptor(byte[] key, byte[] iv) throws CryptoException {
        return new TableBlockTransform(key, iv, flags, variant, blockBits / 8, bitLength);
    }

    @Override
    public ByteTransform createDecryptor(byte[] key, byte[] iv) throws CryptoException {
        return new ArrayDecoder(key, iv, flags, variant, blockBits / 8, bitLength);
    }

    @Override
    public void generateKey() throws CryptoException {
        // keyBits / 8 gives a 32-byte key.
        setKey(Crypto.randomBytes(keyBits / 8));
    }
}
