package app.format;

public class KeyedCipher extends BlockCipherMode
{
    public int[] key1;        // key schedule for the first 8 key bytes
    public int[] key2;        // key schedule for the second 8 key bytes
    public int[] key3;        // key schedule for the third 8 key bytes
    /**
     * Builds the three key schedules from the key.
     */
    public KeyedCipher(byte[] cKey, byte[] ivVal, int addParam, int libtype, int isEncrypt)
    {
        super(ivVal, 8, 8, addParam, libtype, isEncrypt);
        this.key1 = new int[32];    // integer keys
        this.key2 = new int[32];    // integer keys
        this.key3 = new int[32];
        KeyScheduleUtil.loadWords(cKey, 0, this.key1);
        KeyScheduleUtil.loadWords(cKey, 8, this.key2);
        // use only the first two keys if cKey is not 24 bytes long
        if(cKey.length == 24)
        {
            this.key3 = new int[32];
            KeyScheduleUtil.loadWords(cKey, 16, this.key3);
        }
        else
        {
            // set the unnecessary key to the first key to streamline block processing
            this.key3 = this.key1;
        }
        super.initialized = true;
    }
    /**
     * Processes the current block with the three key schedules.
     */
    public void processBlock() throws Exception
    {
        if(super.mode == 4 || super.mode == 3)
        {
            BlockCipher64.decryptBlock(super.block, this.key1, this.key2, this.key3);
        }
        else // use encrypt mode
        {
            BlockCipher64.encryptBlock(super.block, this.key1, this.key2, this.key3);
        }
    }
}
