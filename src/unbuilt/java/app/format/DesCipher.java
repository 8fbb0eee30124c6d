package app.format;

/**
 * Block cipher mode over 16 byte blocks that decrypts each block with
 * the Aes key schedule.
 */

public class DesCipher extends FeedbackCipherMode
{
    // the expanded key and the number of rounds required to process
    // a data block.
    public int[] subKeys;
    public int   rounds;

    /**
     * Constructs the decryption algorithm.
     *
     * @param key Opaque key data
     * @param vector default initialization vector
     * @param padmode Data padding mode
     * @param mode the encryption mode
     * @param feedback length of the feedback blocks in feedback modes
     */
    public DesCipher(byte[] key, byte[] vector, int padmode, int mode,
            int feedback)
    {
        super(vector, 16, 16, padmode, mode, feedback);
        subKeys = new int[16*4];
        rounds = 10;
        int[] buffer2 = new int[16 * 4];
        rounds = Aes.expandKey(key, 0, key.length, subKeys, buffer2);
        keyed = true;
    }

    /**
     * Decrypts the current data block.
     */     
    @Override
    public void nextBlock()
        throws Exception
    {
        Aes.decryptBlock(data, subKeys, rounds);
    }

}
