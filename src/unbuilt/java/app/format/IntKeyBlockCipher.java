package app.format;

/**
 * 8-byte block cipher whose key is held as int words produced by
 * IntBlockOps.keySchedule; each block is transformed by
 * IntBlockOps.transformBlock.
 */
public class IntKeyBlockCipher extends FeedbackCipherMode {
    /*
     * Input: byte[] key - cipher key, byte[] iv - initialization vector,
     *   int padding, int cipherMode, int flags - options passed to the base.
     * It processes:
       1. Constructs the base with 8-byte blocks, the IV and the options.
       2. Converts the key into int words and stores them in roundKeys.
       3. Sets keyReady.
     * Output: void -- all fields initialized.
     */
    public IntKeyBlockCipher(byte[] key, byte[] iv, int padding, int cipherMode, int flags) {
        super(iv, 8, 8, padding, cipherMode, flags);
        
        // The key words are computed once and reused for every block.
        roundKeys = IntBlockOps.keySchedule(key);
        keyReady = true;
    }

    // Transforms the current block in place with the key words.
    @Override
    public void processBlock() throws Exception {
        // The same call serves both directions; only the key words decide the result.
        IntBlockOps.transformBlock(block, roundKeys);
    }

    public int roundKeys[]; // key words used for every block
}
