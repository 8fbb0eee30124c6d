/*
 * Static helpers for a 64-bit block round function: big-endian packing of ints, and a routine that
 * runs a given number of rounds in place on the first eight bytes of a buffer with a four-word
 * key.
 */
package app.format;

public class TeaCipher extends CfbEngine {
    public static int readInt(byte[] data, int offset) {
        // The first byte fills the top eight bits and the other bytes are masked against sign
        // extension, so bytes 0x12 0x34 0x56 0x78 give 0x12345678.
        int value = (data[offset] << 24) & ~0xFFFFFF
                | (data[offset + 1] << 16) & 0xFF0000
                | (data[offset + 2] << 8) & 0xFF00
                | data[offset + 3] & 0xFF;
        return value;
    }

    public static void writeInt(int value, byte[] data, int offset) {
        data[offset] = ((byte)(value >>> 24));
        data[offset + 1] = ((byte)(value >>> 16));
        data[offset + 2] = ((byte)(value >>> 8));
        data[offset + 3] = ((byte)value);
    }

    public static void readInts(byte[] data, int[] output) {
        // Reads four big-endian ints from the first 16 bytes of data, the form crypt expects for
        // its key.
        for (int i = 0; i < 4; i++) {
            output[i] = readInt(data, i * 4);
        }
    }

    public static void crypt(byte[] buffer, int[] key, int rounds, int direction) {
        // 0x9E3779B9
        int delta = -1640531527;
        int sum = 0;
        int v0 = readInt(buffer, 0);
        int v1 = readInt(buffer, 4);
        // Both branches add to v0 and v1 and advance sum by delta each round. In the direction-0
        // branch + binds before ^, so v1 >>> 5 is added to v1 before the XORs; the other branch
        // XORs the two shifted terms first and then adds v1.
        if (direction == 0) {
            for (int i = 0; i < rounds; i++) {
                v0 += (v1 << 4) ^ (v1 >>> 5) + v1 ^ key[sum & 3] + sum;
                sum += delta;
                v1 += (v0 << 4) ^ (v0 >>> 5) + v0 ^ key[sum >>> 11 & 3] + sum;
            }
        } else {
            for (int i = 0; i < rounds; i++) {
                v0 += ((v1 << 4) ^ (v1 >>> 5)) + v1 ^ key[sum & 3] + sum;
                sum += delta;
                v1 += ((v0 << 4) ^ (v0 >>> 5)) + v0 ^ key[sum >>> 11 & 3] + sum;
            }
        }
        // The updated halves are written back big-endian over bytes 0 to 7 of the same buffer.
        writeInt(v0, buffer, 0);
        writeInt(v1, buffer, 4);
    }
}
