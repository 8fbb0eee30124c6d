package app.format;

import app.errors.CipherException;

/**
 * Cipher spec with 64-bit blocks and a 128-bit key.
 */
public class Transform extends CipherSpecBase
{
    /**
     * Creates the spec; the lower bound of the IV range depends on the fast mode.
     */
    public Transform()
    {
        int blockSize = ClientSession.fastMode ? 8 : 112;
        this.ivRanges = new KeyRange[]{ new KeyRange(blockSize, 2048, 8) };
        this.keyRanges = new KeyRange[]{ new KeyRange(8, 2048, 8) };
        this.bitLength = this.blockLength = 64;                         // 8 bytes
        this.keySize = 128;                                             // 16 byte key
        this.flags = 1;
    }
    /**
     * XORs the data in place with bytes taken from the source.
     */
    public static void xorWithSource(byte[] data, ByteSource source)
    {
        byte[] mask = new byte[data.length];
        source.fill(mask);
        for(int i = 0; i < data.length; i++)
        {
            data[i] ^= mask[i];
        }
    }
    /**
     * Sets random bytes of one block length as the IV.
     */
    public void initKey()
    {
        this.setIv(Crypto.randomBytes(this.blockLength / 8));
    }
    /**
     * Creates the encrypting transform.
     */
    public ByteTransform createEncryptor(byte[] key, byte[] iv) throws CipherException
    {
        if(!ClientSession.pipelining) throw new CipherException(TripleFormatter.formatTriple(0, 18, 18));
        return new CompressedBlockCipher(key, iv, rounds, this.flags);
    }
    public ByteTransform createDecryptor(byte[] key, byte[] iv) throws CipherException
    {
        if(!ClientSession.pipelining) throw new CipherException(TripleFormatter.formatTriple(18, 18, 62));
        return new DecryptingCipher(key, iv, rounds, this.flags);
    }
    /**
     * Randomizes the current key in the cipher.
     */
    public void reset() throws CipherException
    {
        this.setKey(Crypto.randomBytes(this.keySize / 8));
    }
}
