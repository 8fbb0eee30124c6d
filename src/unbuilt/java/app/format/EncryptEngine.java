package app.format;

/**
 * Block cipher mode over 8 byte blocks using an expanded key of words
 * and bytes.
 */

public class EncryptEngine extends BlockCipherMode
{
    // expanded key words, key bytes and the number of key entries
    public int[] keyWords;
    public byte[] keyBytes;
    public int keyLen;

    /**
     * Constructs the encryption (or decryption) algorithm.
     *
     * @param key Block of opaque cryptographic data
     * @param vector The initialization vector
     * @param padmode Data padding mode
     * @param mode the encryption mode
     * @param feedback length of the feedback blocks in feedback
     * modes
     */
    public EncryptEngine(byte[] key, byte[] vector, int padmode, int mode,
        int feedback)
    {
        super(vector, 8, 8, padmode, mode, feedback);
        keyWords = new int[16];
        keyBytes = new byte[16];
        keyLen   = 16;
        keyLen  = FeistelCipher.expandKey(key, keyWords, keyBytes);
        keyed = true;

    }


    /**
     * Processes the current data block. Modes 3 and 4 use the forward
     * block function, all others run the rounds in reverse.
     */     
    @Override
    public void processBlock()
        throws Exception
    {
        int offs = 0;

        if (mode == 4 || mode == 3)
            FeistelCipher.encryptBlock(data, keyWords, keyBytes, keyLen);
        else {
            int a = FeistelCipher.readInt(data, 0);
            int b = FeistelCipher.readInt(data, 4);

            offs = keyLen - 1;
            while(offs >=0) {
                int tmp = a;
                int sh = offs%3;
                tmp ^= FeistelCipher.round(sh, b, keyWords[offs], keyBytes[offs]);
                offs--;
                a = b; b = tmp;
            }
            FeistelCipher.writeInt(b, data, 0);
            FeistelCipher.writeInt(a, data, 4);
        }
    }


}
