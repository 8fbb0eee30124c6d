/*
 * Transforms 8-byte blocks in place in the shared buffer, using round keys expanded once from the
 * key in the constructor.
 */
package app.format;

public class KeyedBlockCipher extends BlockCipherMode
{
    public int[] roundKeys;

    public KeyedBlockCipher(byte[] key, byte[] data, int dataOffset, int dataLength, int cipherMode)
    {
        super(data, 8, 8, dataOffset, dataLength, cipherMode);
        roundKeys = IntBlockOps.expandKey(key);
        initialized = true;
    }

    @Override
    public void processBlock() throws Exception
    {
        // Modes 3 and 4 hand the whole block to IntBlockOps.decryptBlock; every other mode runs
        // the forward rounds below.
        if((mode == 4) || (mode == 3))
        {
            IntBlockOps.decryptBlock(buffer, roundKeys);
            return;
        }

        // The block is read as four words at byte offsets 0, 2, 4 and 6 and written back to the
        // same offsets.
        int arr[] = new int[4];
        for(int i = 0; i < 4; i++)
        {
            arr[i] = IntBlockOps.readWord(buffer, i << 1);
        }

        // The round-key index starts at 63 and is threaded through sixteen mixRound calls, split
        // five, six and five by the two mashRound calls.
        int roundKeyNum = 63;
        for(int i = 0; i < 5; i++)
        {
            roundKeyNum = IntBlockOps.mixRound(arr, roundKeys, roundKeyNum);
        }

        IntBlockOps.mashRound(arr, roundKeys);
        for(int i = 0; i < 6; i++)
        {
            roundKeyNum = IntBlockOps.mixRound(arr, roundKeys, roundKeyNum);
        }

        IntBlockOps.mashRound(arr, roundKeys);
        for(int i = 0; i < 5; i++)
        {
            roundKeyNum = IntBlockOps.mixRound(arr, roundKeys, roundKeyNum) & 0xff;
        }

        for(int j = 0; j < 4; j++)
        {
            IntBlockOps.writeWord(arr[j], buffer, j * 2);
        }
    }
}
