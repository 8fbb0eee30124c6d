/*
 * Configures FeedbackCipherMode for 8-byte blocks in decrypting mode, with the key loaded into
 * four round-key words. nextBlock runs the current block through TeaCipher2.encryptBlock for the
 * given number of rounds.
 */
package app.format;

public class DecryptCipher extends FeedbackCipherMode
{
    public int[] roundKeys;
    public int rounds;
    
    public DecryptCipher(final byte[] key, final byte[] iv, final int n, final int n2, final int rounds, final int n3) {
        super(iv, 8, 8, n, n2, n3);
        this.roundKeys = new int[4];
        this.rounds = 32;
        TeaCipher2.loadKey(key, this.roundKeys);
        this.rounds = rounds;
        this.decrypting = true;
    }

    @Override
    public void nextBlock() throws Exception
    {
        TeaCipher2.encryptBlock(this.block, this.roundKeys, this.rounds);
    }
}
