/*
 * Block mode over 16-byte blocks keyed through the Aes helper: the constructor expands the key
 * into roundKeys, and processBlock transforms the mode's buffer in place. Modes 3, 4 and 6 decrypt
 * and all others encrypt; the mode also decides which of expandKey's two output arrays is kept.
 */
package app.format;

public class BlockKeyedCipher extends BlockCipherMode {
    public int[] roundKeys;
    public int roundCount;

    public BlockKeyedCipher(byte[] key, byte[] iv, int mode, int padding, int trim) {
        super(iv, 16, 16, mode, padding, trim);
        this.roundKeys = new int[64];
        this.roundCount = 10;
        if (this.mode == 4 || this.mode == 3 || this.mode == 6) {
            this.roundCount = Aes.expandKey(key, 0, key.length, this.roundKeys, new int[64]);
        } else {
            this.roundCount = Aes.expandKey(key, 0, key.length, new int[64], this.roundKeys);
        }
        this.initialized = true;
    }

    @Override // app.format.BlockCipherMode
    public void processBlock() throws Exception {
        if (this.mode == 4 || this.mode == 3 || this.mode == 6) {
            Aes.decryptBlock(this.buffer, this.roundKeys, this.roundCount);
        } else {
            Aes.encryptBlock(this.buffer, this.roundKeys, this.roundCount);
        }
    }
}
