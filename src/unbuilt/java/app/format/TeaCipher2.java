package app.format;

/**
 * Helpers for TEA block encryption.
 */
public class TeaCipher2 extends CipherSpec128
{
    // TEA Constants

    static final int DELTA = 0x9e3779b9;  // derived from the Golden Ratio

    /**
     * @param value value to encode
     * @param ar array to encode into
     * @param offset offset in ar to start encoding
     */
    public static void writeInt(int value, byte[] ar, int offset)
    {
        // The byte cast keeps only the low eight bits, so no mask is needed.
        ar[offset + 0] = (byte)(value >>> 0x18);

        ar[offset + 1] = (byte)(value >>> 0x10);

        ar[offset + 2] = (byte)(value >>> 0x08);

        ar[offset + 3] = (byte)(value);
    }

    /**
     * @param ar array to decode from
     * @param offset offset in ar to start integer decoding
     * @return integer decoded from ar
     */
    public static int readInt(byte[] ar, int offset)
    {
        int n = ar[offset] << 24 & ~0xffffff;

        n |= ar[offset + 1] << 16 & 0xff0000;

        n |= ar[offset + 2] << 8 & 0xff00;

        n |= ar[offset + 3] & 0xff;

        return n;
    }

    /**
     * @param key 128 bit key
     * @param k array of 4 integers to read key into
     */
    public static void loadKey(byte[] key, int[] k)
    {
        for (int i = 0; i < 4; i++)
        {
            k[i] = readInt(key, i * 4);
        }
    }

    /**
     * @param ar holds the block to encrypt in place
     * @param kArr holds key
     * @param rnds block cipher rounds to perform
     */
    public static void encryptBlock(byte[] ar, int[] kArr, int rnds)
    {
        int tmpSum = 0;
        // get two ints from byte array
        int d1 = readInt(ar, 0);
        int d2 = readInt(ar, 4);
        // block cipher algorithm from standard
        for (int i = 0; i < rnds; i++)
        {
            tmpSum += DELTA;
            d1 += (d2 << 4) + kArr[0] ^ d2 + tmpSum ^ (d2 >>> 0x05) + kArr[1];
            d2 += (d1 << 4) + kArr[2] ^ d1 + tmpSum ^ (d1 >>> 0x05) + kArr[3];
        }
        // pack the encrypted data into the byte array
        writeInt(d1, ar, 0);
        writeInt(d2, ar, 4);
    }
}
