/*
 * Describes a cipher with keyLength 128 and blockSize 64, with static big-endian word helpers and
 * a word-mixing routine over byte buffers. createEncryptor and createDecryptor pass the
 * constructor's mode, padding and feedback size unchanged to XteaCipher3 and CipherCoder together
 * with the key and IV. initialize fills a 16-byte random key and generateIv an 8-byte random IV,
 * sized from keyLength / 8 and blockSize / 8.
 */
package app.format;

import errors.CryptoException;

public class XteaCipher2 extends CipherSpecBase
{

    public XteaCipher2()
    {
        keySizes = (new KeyRange[] {
            new KeyRange(128, 128, 0)
        });
        blockSizes = (new KeyRange[] {
            new KeyRange(64, 2147483615, 32)
        });
        blockSize = 64;
        feedbackSize = 64;
        keyLength = 128;
        mode = 1;
        padding = 1;
    }

    // Runs the XXTEA rounds over the whole buffer in place, using the four key words.
    public static void decryptWords(byte data[], int key[])
    {
        // Only whole 4-byte words are processed and trailing bytes are left as they are; a buffer
        // shorter than 4 bytes gives count 0, so 52 / count throws ArithmeticException. With 2
        // words there are 52 / 2 + 6 = 32 rounds.
        int count = data.length >>> 2;
        int rounds = 52 / count + 6;
        int words[] = new int[count];
        for (int k = 0; k < count; k++)
        {
            words[k] = readIntBE(data, k * 4);
        }

        int last = count - 1;
        int z = words[last];
        int sum = 0;
        while (rounds > 0) 
        {
            sum -= 1640531527;
            int e = sum >>> 2 & 3;
            int p = 0;
            while (p < last) 
            {
                int next = p + 1;
                int y = words[next];
                // Each word is mixed with its already updated left neighbour z, its not yet
                // updated right neighbour y, the running sum and a key word chosen by (p & 3) ^ e.
                z = ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (y ^ sum) + (z ^ key[p & 3 ^ e])) + words[p];
                words[p] = z;
                p = next;
            }
            // The last word wraps around and uses words[0], which this round has already updated.
            int y = words[0];
            z = ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (y ^ sum) + (z ^ key[e ^ p & 3])) + words[last];
            words[last] = z;
            rounds--;
        }
        for (int j = 0; j < count; j++)
        {
            writeIntBE(words[j], data, j * 4);
        }

    }

    public static void loadWords(byte data[], int key[])
    {
        for (int i = 0; i < 4; i++)
        {
            key[i] = readIntBE(data, i * 4);
        }
    }

    public static int readIntBE(byte data[], int j)
    {
        // The ~0xffffff mask keeps only the top byte after the shift and the other masks drop sign
        // extension, so bytes 80 01 02 03 read as 0x80010203.
        return ~0xffffff & data[j] << 24 | 0xff0000 & data[j + 1] << 16 | 0xff00 & data[j + 2] << 8 | data[j + 3] & 0xff;
    }

    public static void writeIntBE(int i, byte data[], int j)
    {
        data[j] = (byte)(i >>> 24);
        data[j + 1] = (byte)(i >>> 16);
        data[j + 2] = (byte)(i >>> 8);
        data[j + 3] = (byte)i;
    }

    @Override
    public void generateIv()
    {
        setIv(Crypto.randomBytes(blockSize / 8));
    }

    @Override
    public LabelAdapter2 createEncryptor(byte key[], byte iv[])
    {
        return new XteaCipher3(key, iv, mode, padding, feedbackSize);
    }

    @Override
    public LabelAdapter2 createDecryptor(byte key[], byte iv[])
    {
        return new CipherCoder(key, iv, mode, padding, feedbackSize);
    }

    @Override
    public void initialize()
        throws CryptoException
    {
        setKey(Crypto.randomBytes(keyLength / 8));
    }
}
