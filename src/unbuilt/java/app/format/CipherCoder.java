/*
 * Adapts XteaCipher2 to FeedbackCipherMode: the constructor loads keyBytes into four int key words
 * and marks the key set, and nextBlock runs decryptWords on the block with them.
 */
package app.format;

public class CipherCoder extends FeedbackCipherMode {
    public int[] keyWords;

    @Override
    public void nextBlock() throws Exception {
        XteaCipher2.decryptWords(this.block, this.keyWords);
    }

    public CipherCoder(byte[] keyBytes, byte[] ivBytes, int keyOffset, int keyLen, int ivLen) {
        super(ivBytes, ivBytes.length, ivBytes.length, keyOffset, keyLen, ivLen);
        this.keyWords = new int[4];
        XteaCipher2.loadWords(keyBytes, this.keyWords);
        this.keySet = true;
    }
}
