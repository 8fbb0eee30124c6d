package app.format;

import errors.CryptoException;

/**
 * Cipher definition with 128 bit keys and 64 bit blocks and IVs.
 */
public class CfbEngine extends CipherSpecBase
{
    public int blockBits = 0;
    public int keyOffset = 0;

    /**
     * Constructs the definition
     */
    public CfbEngine()
    {
        keySizes = new KeyRange[] { new KeyRange(128,128,0) };
        ivSizes = new KeyRange[] { new KeyRange(64,64,0) };
        blockSize = 64;
        blockBits = blockSize;
        ivBits = blockBits;
        keyBits = 128;
        cipherMode = 1;
        paddingMode = 1;
    }

    /**
     * Sets up a random iv
     */
    @Override
    public void setupEncryptKey()
    throws CryptoException
    {
        applyIv(Crypto.randomBytes(ivBits/8));
    }

    /**
     * Constructs an encryptor using the specified key and iv
     */
    @Override
    public ByteTransform createEncryptor(byte[] key, byte[] iv)
    throws CryptoException
    {
        return new XteaCipher(key, iv, cipherMode, paddingMode,
                blockBits, keyOffset, blockSize);
    }

    /**
     * Constructs a decryptor using the specified key and iv
     */
    @Override
    public ByteTransform createDecryptor(byte[] key, byte[] iv)
    throws CryptoException
    {
        return new WordKeyEngine(key, iv, cipherMode, paddingMode,
                blockBits, keyOffset, blockSize);
    }

    /**
     * Sets up a random key
     */
    @Override
    public void setupDecryptKey()
    throws CryptoException
    {
        applyKey(Crypto.randomBytes(keyBits/8));
    }
}
