package app.format;

/**
 * 8-byte block cipher keyed through an 18-word subkey array and four
 * 256-entry S-boxes, all set up by HmacUtil.
 */
public class SboxBlockCipher extends BlockCipherMode {
    /**
     * Constructor: passes the IV and options to the base with 8-byte blocks,
     * initializes the subkeys and S-boxes, mixes the key into them and
     * sets keyReady.
     */
    public SboxBlockCipher(byte key[], byte iv[], int padding, int cipherMode, int flags) {
        super(iv, 8, 8, padding, cipherMode, flags);
        
        subKeys = new int[18];
        sbox0 = new int[256];
        sbox1 = new int[256];
        sbox2 = new int[256];
        sbox3 = new int[256];
        
        // The boxes must be filled before the key is mixed into them.
        HmacUtil.initBoxes(subKeys, sbox0, sbox1, sbox2, sbox3);
        HmacUtil.expandKey(key, null, subKeys, sbox0, sbox1, sbox2, sbox3);
        

        keyReady = true;
    }

    /*
     * Input: none.
     * It processes:
       - Mode 4 or 3: transforms the block through HmacUtil.transformBlock.
       - Otherwise: runs the rounds with the subkeys in reverse order over the
         two 32-bit halves of the block and writes them back swapped.
     * Output: void -- block modified in place.
     */
    @Override
    public void processBlock() throws Exception {
        // Modes 4 and 3 take the forward direction; every other mode runs the rounds in reverse.
        if(mode == 4 || mode == 3)
            HmacUtil.transformBlock(block, subKeys, sbox0, sbox1, sbox2, sbox3);
        else {
            int left = HmacUtil.readInt(block, 0);
            int right = HmacUtil.readInt(block, 4);
            // Subkeys are applied from 17 down to 0, the opposite of the forward order.
            left ^= subKeys[17];
            for(int i = 16; i > 0; i -= 2) {
                right = HmacUtil.round(subKeys, sbox0, sbox1, sbox2, sbox3, right, left, i);
                left = HmacUtil.round(subKeys, sbox0, sbox1, sbox2, sbox3, left, right, i - 1);
            }
            right ^= subKeys[0];
            // The halves are written back swapped, undoing the swap done in the forward direction.
            HmacUtil.writeInt(right, block, 0);
            HmacUtil.writeInt(left, block, 4);
        }
    }

    public int subKeys[]; // 18 subkey words
    public int sbox0[];
    public int sbox1[];
    public int sbox2[];
    public int sbox3[]; 
}
