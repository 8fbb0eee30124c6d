/*
 * Implements the AES block cipher with 32-bit lookup tables. A static initializer first builds
 * GF(2^8) exponent and log tables. From these it builds the S-box, its inverse, the round
 * constants, and four byte-rotated tables each for encryption and decryption. All of these are
 * public static arrays shared by every call. expandKey turns a 16, 24 or 32 byte key into an
 * encryption schedule and a decryption schedule and returns the round count. encryptBlock and
 * decryptBlock each transform the first 16 bytes of an array in place, given the matching schedule
 * and that round count.
 */
package app.format;

/**
 * Table-driven software implementation of the AES block cipher for 128, 192
 * and 256 bit keys.
 */
public class Aes extends CipherBase {

    // This code uses Rjindael/AES terminology.

    // SBOX-related values
    public static int[] sBox = new int[256];
    /**
     * Filled in the static block so that invSBox[sBox[i]] == i for every byte i, since sBox is a
     * permutation of 0..255.
     */
    public static int[] invSBox = new int[256];
    /**
     * Each entry keeps its constant in the top byte, doubling via xtime: 0x01, 0x02 and so on up
     * to 0x80, then xtime(0x80) = 0x1b and 0x36. For example, entry 8 is 0x1b000000.
     */
    public static int[] roundConstants = new int[10];

    // Lookup tables for encryption.
    public static int[] encTable0 = new int[256];
    /**
     * Tables 1 to 3 are successive right byte-rotations of table 0. One lookup per state byte,
     * chosen by its row, yields that byte's SubBytes plus MixColumns contribution in the right
     * position.
     */
    public static int[] encTable1 = new int[256];
    public static int[] encTable2 = new int[256];
    public static int[] encTable3 = new int[256];

    // Lookup tables for decryption.
    public static int[] decTable0 = new int[256];
    /**
     * decTable0[i] packs 14, 9, 13 and 11 times invSBox[i], from high byte to low. Tables 1 to 3
     * are its right rotations.
     */
    public static int[] decTable1 = new int[256];
    public static int[] decTable2 = new int[256];
    public static int[] decTable3 = new int[256];

    // Decryption tables indexed through the sBox, used for the decryption key schedule.
    public static int finalDecTable0[] = new int[256];
    /**
     * Indexing decTable through sBox cancels the invSBox built into decTable, so finalDecTable0[i]
     * is the plain InvMixColumns column of byte i. expandKey uses these tables to build the inner
     * decryption round keys.
     */
    public static int finalDecTable1[] = new int[256];
    public static int finalDecTable2[] = new int[256];
    public static int finalDecTable3[] = new int[256];

    static {
        // sBox precomputation.
        int[] log = new int[256];
        // log[0] is never set; every reader skips zero before using log.
        int[] exp = new int[256];

        // Compute the exponentiation and log tables.
        // Generate table based on the 3 generator for GF(2^8).
        int gen = 1;
        // Powers of 3 visit all 255 nonzero elements. The last step (i = 255) returns to 1 and
        // sets log[1] = 255; exp[255] = exp[0] = 1 and the modulo 255 in gfMultiply keep results
        // correct either way.
        for (int i = 0; i < 256; ++i) {
            exp[i] = gen;
            log[gen] = i;
            // gen *= 3.
            gen ^= xtime(gen);
        }

        // Compute the round constant for key expansion
        int mul = 1;
        for (int i = 0; i < 10; i++) {
            // Round constant i sits in the top byte because it is XORed into the first byte of a
            // key word.
            roundConstants[i] = mul << 24;
            mul = xtime(mul);
        }

        // Compute the sBox and inverse.
        sBox[0] = 0x63;
        // Zero has no multiplicative inverse, so its S-box entry is the affine constant alone.
        invSBox[0x63] = 0;
        for (int i = 1; i < 256; i++) {
            // Affine transform.
            int invElem = exp[255 - log[i]];
            // x1 to x4 are the element rotated left by 1 to 4 bits. XOR of the element and these
            // four rotations, then 0x63, is the AES affine transform.
            int x1 = ((invElem << 1) | (invElem >>> 7)) & 0xff;
            int x2 = ((x1 << 1) | (x1 >>> 7)) & 0xff;
            int x3 = ((x2 << 1) | (x2 >>> 7)) & 0xff;
            int x4 = ((x3 << 1) | (x3 >>> 7)) & 0xff;
            int[] xl = new int[]{invElem, x1, x2, x3, x4};
            int sum = 0;
            for (int j = 0; j < 5; ++j) {
                sum ^= xl[j];
            }
            sum ^= 0x63;
            sBox[i] = sum;
            invSBox[sum] = i;
        }

        // Compute the lookup tables.
        for (int i = 0; i < 256; ++i) {
            int s = sBox[i];
            // d is 2·s, so s ^ d is 3·s.
            int d = xtime(s);
            // Bytes from high to low are 2s, s, s, 3s: one MixColumns column for a substituted
            // byte in row 0.
            encTable0[i] = (d << 24) ^ (s << 16) ^ (s << 8) ^ (s ^ d);
            encTable1[i] = rotateRight8(encTable0[i]);
            encTable2[i] = rotateRight8(encTable1[i]);
            encTable3[i] = rotateRight8(encTable2[i]);

            // Inverse s.
            s = invSBox[i];
            // 14, 9, 13 and 11 are the InvMixColumns coefficients, applied to the
            // inverse-substituted byte.
            decTable0[i] = gfMultiply(14, s, exp, log) << 24
                    ^ gfMultiply(9, s, exp, log) << 16
                    ^ gfMultiply(13, s, exp, log) << 8
                    ^ gfMultiply(11, s, exp, log);
            decTable1[i] = rotateRight8(decTable0[i]);
            decTable2[i] = rotateRight8(decTable1[i]);
            decTable3[i] = rotateRight8(decTable2[i]);
        }

        for (int i = 0; i < 256; ++i) {
            // decTable0[sBox[i]] multiplies invSBox[sBox[i]], which equals i.
            finalDecTable0[i] = decTable0[sBox[i]];
            finalDecTable1[i] = decTable1[sBox[i]];
            finalDecTable2[i] = decTable2[sBox[i]];
            finalDecTable3[i] = decTable3[sBox[i]];
        }
    }

    /**
     * Multiplies in GF(2^8) by adding logs modulo 255. For example, 3·3 gives log[3] + log[3] = 2,
     * and exp[2] = 5. Zero is handled first because it has no log.
     */
    public static int gfMultiply(int x, int y, int[] exponentiation, int[] log) {
        if (x == 0 || y == 0) {
            return 0;
        } else {
            return exponentiation[(log[x] + log[y]) % 255];
        }
    }

    /**
     * Expands a key into the round keys used for encryption and decryption.
     *
     * @param key            The key that will be expanded.
     * @param keyIndex       The index in {@code key} to start at.
     * @param keySize        The size of the key, in bytes.
     * @param expandedKey    Receives the encryption round keys.
     * @param expandedDecKey Receives the decryption round keys.
     * @return The number of rounds for the key size.
     */
    public static int expandKey(byte[] key, int keyIndex, int keySize,
                                int[] expandedKey, int[] expandedDecKey) {
        // Pick the number of rounds for the key size.
        int numExpandedKeyWords = 4;
        // Word count is 4 × (rounds + 1): 44, 52 or 60.
        int numRounds;
        switch (keySize * 8) {
            case 128:
                numExpandedKeyWords *= 11;
                numRounds = 10;
                break;
            case 192:
                numExpandedKeyWords *= 13;
                numRounds = 12;
                break;
            case 256:
                numExpandedKeyWords *= 15;
                numRounds = 14;
                break;
            default:
                // The key is not expanded for other sizes.
                numRounds = 10;
        }

        int i = 0;

        // Read in the input key.
        for (i = 0; i < keySize / 4; ++i) {
            // Packs four key bytes big-endian. The masks strip Java's sign extension, so a byte
            // -128 shifted by 16 contributes 0x00800000, not 0xFF800000.
            int pos = keyIndex + (4 * i);
            expandedKey[i] = (key[pos] << 24) & 0xff000000
                    | (key[pos + 1] << 16) & 0xff0000
                    | (key[pos + 2] << 8) & 0xff00
                    | key[pos + 3] & 0xff;
        }

        // Expand the key.
        // Each key size steps through the key words with its own stride.
        int index = i;
        switch (keySize * 8) {
            case 128: {
                while (index < numExpandedKeyWords) {
                    int temp = expandedKey[index - 1];
                    // SubWord(RotWord): byte 1 goes to the top and byte 0 to the bottom, each
                    // through the S-box.
                    temp =
                            // SubWord(RotWord(temp)).
                            (sBox[(temp >>> 16) & 0xff] << 24)
                                    ^ (sBox[(temp >>> 8) & 0xff] << 16)
                                    ^ (sBox[temp & 0xff] << 8)
                                    ^ (sBox[temp >>> 24]);
                    // One constant per 4-word step: index 4 uses constant 0 and index 40 uses
                    // constant 9. The loop ends at 44.
                    temp = temp ^ roundConstants[(index / 4) - 1];

                    expandedKey[index] = temp ^ expandedKey[index - 4];
                    expandedKey[index + 1] = expandedKey[index] ^ expandedKey[index - 3];
                    expandedKey[index + 2] = expandedKey[index + 1]
                            ^ expandedKey[index - 2];
                    expandedKey[index + 3] = expandedKey[index + 2]
                            ^ expandedKey[index - 1];
                    index += 4;
                }
                break;
            }
            case 192: {
                // Each step writes 6 words. The last step starts at 48 and writes through word 53,
                // so expandedKey must hold at least 54 words here.
                while (index < numExpandedKeyWords) {
                    int temp = expandedKey[index - 1];

                    temp = (sBox[(temp >>> 16) & 0xff] << 24)
                            ^ (sBox[(temp >>> 8) & 0xff] << 16)
                            ^ (sBox[temp & 0xff] << 8)
                            ^ (sBox[temp >>> 24]);
                    // index 6 uses constant 0, and the last step at 48 uses constant 7.
                    temp = temp ^ roundConstants[(index / 6) - 1];

                    expandedKey[index] = temp ^ expandedKey[index - 6];
                    expandedKey[index + 1] = expandedKey[index] ^ expandedKey[index - 5];
                    expandedKey[index + 2] = expandedKey[index + 1]
                            ^ expandedKey[index - 4];
                    expandedKey[index + 3] = expandedKey[index + 2]
                            ^ expandedKey[index - 3];
                    expandedKey[index + 4] = expandedKey[index + 3]
                            ^ expandedKey[index - 2];
                    expandedKey[index + 5] = expandedKey[index + 4]
                            ^ expandedKey[index - 1];
                    index += 6;
                }
                break;
            }
            case 256: {
                // Each step writes 8 words. The last step starts at 56 and writes through word 63,
                // so expandedKey must hold 64 words here.
                while (index < numExpandedKeyWords) {
                    int temp = expandedKey[index - 1];
                    temp = (sBox[(temp >>> 16) & 0xff] << 24)
                            ^ (sBox[(temp >>> 8) & 0xff] << 16)
                            ^ (sBox[temp & 0xff] << 8)
                            ^ (sBox[temp >>> 24]);
                    // index 8 uses constant 0, and the last step at 56 uses constant 6.
                    temp = temp ^ roundConstants[(index / 8) - 1];

                    expandedKey[index] = temp ^ expandedKey[index - 8];
                    expandedKey[index + 1] = expandedKey[index] ^ expandedKey[index - 7];
                    expandedKey[index + 2] = expandedKey[index + 1]
                            ^ expandedKey[index - 6];
                    expandedKey[index + 3] = expandedKey[index + 2]
                            ^ expandedKey[index - 5];
                    temp = expandedKey[index + 3];
                    // For 256-bit keys, the fifth word of each step passes through SubWord only,
                    // with no rotation and no round constant.
                    expandedKey[index + 4] =
                            // SubWord(temp).
                            (sBox[(temp >>> 24)] << 24)
                                    ^ (sBox[(temp >>> 16) & 0xff] << 16)
                                    ^ (sBox[(temp >>> 8) & 0xff] << 8)
                                    ^ (sBox[temp & 0xff])
                                    ^ expandedKey[index - 4];
                    expandedKey[index + 5] = expandedKey[index + 4] ^ expandedKey[index - 3];
                    expandedKey[index + 6] = expandedKey[index + 5] ^ expandedKey[index - 2];
                    expandedKey[index + 7] = expandedKey[index + 6] ^ expandedKey[index - 1];
                    index += 8;
                }
                break;
            }
        }

        index = 0;
        // The decryption schedule opens with the final encryption round key, because decryption
        // undoes the rounds in reverse.
        expandedDecKey[index++] = expandedKey[numExpandedKeyWords - 4];
        expandedDecKey[index++] = expandedKey[numExpandedKeyWords - 3];
        expandedDecKey[index++] = expandedKey[numExpandedKeyWords - 2];
        expandedDecKey[index++] = expandedKey[numExpandedKeyWords - 1];

        // And now the decryptions: inner round keys in reverse order, through InvMixColumns.
        for (i = 4; i < numRounds * 4; i += 4) {
            expandedDecKey[index++] = finalDecTable0[(expandedKey[numExpandedKeyWords - i - 4] >>> 24) & 0xff] ^
                    finalDecTable1[(expandedKey[numExpandedKeyWords - i - 4] >>> 16) & 0xff] ^
                    finalDecTable2[(expandedKey[numExpandedKeyWords - i - 4] >>> 8) & 0xff] ^
                    finalDecTable3[(expandedKey[numExpandedKeyWords - i - 4]) & 0xff];

            expandedDecKey[index++] = finalDecTable0[(expandedKey[numExpandedKeyWords - i - 3] >>> 24) & 0xff] ^
                    finalDecTable1[(expandedKey[numExpandedKeyWords - i - 3] >>> 16) & 0xff] ^
                    finalDecTable2[(expandedKey[numExpandedKeyWords - i - 3] >>> 8) & 0xff] ^
                    finalDecTable3[(expandedKey[numExpandedKeyWords - i - 3]) & 0xff];

            expandedDecKey[index++] = finalDecTable0[(expandedKey[numExpandedKeyWords - i - 2] >>> 24) & 0xff] ^
                    finalDecTable1[(expandedKey[numExpandedKeyWords - i - 2] >>> 16) & 0xff] ^
                    finalDecTable2[(expandedKey[numExpandedKeyWords - i - 2] >>> 8) & 0xff] ^
                    finalDecTable3[(expandedKey[numExpandedKeyWords - i - 2]) & 0xff];

            expandedDecKey[index++] = finalDecTable0[(expandedKey[numExpandedKeyWords - i - 1] >>> 24) & 0xff] ^
                    finalDecTable1[(expandedKey[numExpandedKeyWords - i - 1] >>> 16) & 0xff] ^
                    finalDecTable2[(expandedKey[numExpandedKeyWords - i - 1] >>> 8) & 0xff] ^
                    finalDecTable3[(expandedKey[numExpandedKeyWords - i - 1]) & 0xff];
        }

        // The first encryption round key closes the schedule unchanged, since the last decryption
        // round has no InvMixColumns. In total, 4 × (numRounds + 1) words are written.
        expandedDecKey[index++] = expandedKey[0];
        expandedDecKey[index++] = expandedKey[1];
        expandedDecKey[index++] = expandedKey[2];
        expandedDecKey[index++] = expandedKey[3];


        return numRounds;
    }

    /**
     * Encrypt a 16 byte block of data in place with a given expanded key.
     *
     * @param data      The data to encrypt.
     * @param iv        The expanded encryption key.
     * @param numRounds The number of rounds to do for the key.
     */
    public static void encryptBlock(byte[] data, int[] iv, int numRounds) {
        // t0 and t1 swap roles each round: a round reads t1 and writes t0, so no state word is
        // overwritten while still needed.
        int[] t0 = new int[4], t1 = new int[4];

        int i, index = 0;
        for (i = 0; i < 4; i++, index++) {
            int pos = i * 4;
            // Packs each 4-byte column big-endian, masking sign extension, then XORs round key
            // words 0 to 3.
            t0[i] = (data[pos] << 24) & 0xff000000 |
                    (data[pos + 1] << 16) & 0xff0000 |
                    (data[pos + 2] << 8) & 0xff00 |
                    (data[pos + 3]) & 0xff;
            t0[i] = t0[i] ^ iv[index];
        }

        // Runs numRounds - 1 full rounds. Each uses the next 4 key words, so index reaches 4 ×
        // numRounds.
        for (int r = 1; r < numRounds; ++r) {

            int[] x = t0;
            t0 = t1;
            t1 = x;

            // Output column c takes rows 0 to 3 from input columns c, c+1, c+2 and c+3, which is
            // ShiftRows. The tables add SubBytes and MixColumns.
            t0[0] = encTable0[(t1[0] >>> 24) & 0xff] ^ encTable1[(t1[1] >>> 16) & 0xff] ^
                    encTable2[(t1[2] >>> 8) & 0xff] ^ encTable3[(t1[3]) & 0xff] ^ iv[index++];
            t0[1] = encTable0[(t1[1] >>> 24) & 0xff] ^ encTable1[(t1[2] >>> 16) & 0xff] ^
                    encTable2[(t1[3] >>> 8) & 0xff] ^ encTable3[(t1[0]) & 0xff] ^ iv[index++];
            t0[2] = encTable0[(t1[2] >>> 24) & 0xff] ^ encTable1[(t1[3] >>> 16) & 0xff] ^
                    encTable2[(t1[0] >>> 8) & 0xff] ^ encTable3[(t1[1]) & 0xff] ^ iv[index++];
            t0[3] = encTable0[(t1[3] >>> 24) & 0xff] ^ encTable1[(t1[0] >>> 16) & 0xff] ^
                    encTable2[(t1[1] >>> 8) & 0xff] ^ encTable3[(t1[2]) & 0xff] ^ iv[index++];

        }

        // Move the latest state into t1 for the final round.
        int[] x = t0;
        t0 = t1;
        t1 = x;

        // The final round has no MixColumns, so it uses raw S-box bytes with the same row shifts.
        // For 10 rounds it consumes key words 40 to 43, 44 words in all.
        t0[0] = (sBox[((t1[0] >>> 24) & 0xff)] << 24) ^
                (sBox[((t1[1] >>> 16) & 0xff)] << 16) ^
                (sBox[((t1[2] >>> 8) & 0xff)] << 8) ^
                (sBox[(t1[3]) & 0xff]) ^
                iv[index++];
        t0[1] = (sBox[((t1[1] >>> 24) & 0xff)] << 24) ^
                (sBox[((t1[2] >>> 16) & 0xff)] << 16) ^
                (sBox[((t1[3] >>> 8) & 0xff)] << 8) ^
                (sBox[(t1[0]) & 0xff]) ^
                iv[index++];
        t0[2] = (sBox[((t1[2] >>> 24) & 0xff)] << 24) ^
                (sBox[((t1[3] >>> 16) & 0xff)] << 16) ^
                (sBox[((t1[0] >>> 8) & 0xff)] << 8) ^
                (sBox[(t1[1]) & 0xff]) ^
                iv[index++];
        t0[3] = (sBox[((t1[3] >>> 24) & 0xff)] << 24) ^
                (sBox[((t1[0] >>> 16) & 0xff)] << 16) ^
                (sBox[((t1[1] >>> 8) & 0xff)] << 8) ^
                (sBox[(t1[2]) & 0xff]) ^
                iv[index++];

        // Unpacks big-endian; each byte cast keeps only the low 8 bits.
        for (i = 0, index = 0; i < 4; i++) {
            int pos = i * 4;
            data[pos] = (byte) (t0[i] >>> 24);
            data[pos + 1] = (byte) (t0[i] >>> 16);
            data[pos + 2] = (byte) (t0[i] >>> 8);
            data[pos + 3] = (byte) (t0[i]);
        }

    }

    /**
     * Multiplies by x modulo the AES polynomial 0x11b. For example, 0x57 gives 0xae, and 0x80
     * overflows to 0x1b.
     */
    public static int xtime(int x) {
        int y = (x << 1) & 0xff;
        if ((x & 0x80) != 0) {
            y = y ^ 0x1b;
        }
        return y;
    }


    /**
     * Decrypt a block of data in place with a given expanded key.
     *
     * @param data         The data to decrypt.
     * @param encryptedKey The expanded decryption key.
     * @param numRounds    The number of rounds to do for the key, this is should be 10 for a
     *                     128 bit key, 14 for a 256 bit key, or 12 for a 192 bit key.
     */
    public static void decryptBlock(byte[] data, int[] encryptedKey, int numRounds) {

        int[] t0 = new int[4], t1 = new int[4];

        int i, index = 0;
        // encryptedKey must be the decryption schedule from expandKey, whose first 4 words are the
        // last encryption round key.
        for (i = 0; i < 4; i++, index++) {
            int pos = i * 4;
            t0[i] = (data[pos] << 24) & 0xff000000 |
                    (data[pos + 1] << 16) & 0xff0000 |
                    (data[pos + 2] << 8) & 0xff00 |
                    (data[pos + 3]) & 0xff;
            t0[i] = t0[i] ^ encryptedKey[index];
        }

        for (int r = 1; r < numRounds; ++r) {

            int[] x = t0;
            t0 = t1;
            t1 = x;

            // Output column c takes rows 0 to 3 from columns c, c+3, c+2 and c+1, shifting rows
            // the other way (InvShiftRows). decTable supplies InvSubBytes and InvMixColumns.
            t0[0] = decTable0[(t1[0] >>> 24) & 0xff] ^ decTable1[(t1[3] >>> 16) & 0xff] ^
                    decTable2[(t1[2] >>> 8) & 0xff] ^ decTable3[(t1[1]) & 0xff] ^ encryptedKey[index++];
            t0[1] = decTable0[(t1[1] >>> 24) & 0xff] ^ decTable1[(t1[0] >>> 16) & 0xff] ^
                    decTable2[(t1[3] >>> 8) & 0xff] ^ decTable3[(t1[2]) & 0xff] ^ encryptedKey[index++];
            t0[2] = decTable0[(t1[2] >>> 24) & 0xff] ^ decTable1[(t1[1] >>> 16) & 0xff] ^
                    decTable2[(t1[0] >>> 8) & 0xff] ^ decTable3[(t1[3]) & 0xff] ^ encryptedKey[index++];
            t0[3] = decTable0[(t1[3] >>> 24) & 0xff] ^ decTable1[(t1[2] >>> 16) & 0xff] ^
                    decTable2[(t1[1] >>> 8) & 0xff] ^ decTable3[(t1[0]) & 0xff] ^ encryptedKey[index++];

        }

        // Move the latest state into t1 for the final round.
        int[] x = t0;
        t0 = t1;
        t1 = x;

        // The final round has no InvMixColumns, so it uses raw invSBox bytes and the last 4
        // schedule words, which are the original first round key.
        t0[0] = (invSBox[((t1[0] >>> 24) & 0xff)] << 24) ^
                (invSBox[((t1[3] >>> 16) & 0xff)] << 16) ^
                (invSBox[((t1[2] >>> 8) & 0xff)] << 8) ^
                (invSBox[(t1[1]) & 0xff]) ^
                encryptedKey[index++];
        t0[1] = (invSBox[((t1[1] >>> 24) & 0xff)] << 24) ^
                (invSBox[((t1[0] >>> 16) & 0xff)] << 16) ^
                (invSBox[((t1[3] >>> 8) & 0xff)] << 8) ^
                (invSBox[(t1[2]) & 0xff]) ^
                encryptedKey[index++];
        t0[2] = (invSBox[((t1[2] >>> 24) & 0xff)] << 24) ^
                (invSBox[((t1[1] >>> 16) & 0xff)] << 16) ^
                (invSBox[((t1[0] >>> 8) & 0xff)] << 8) ^
                (invSBox[(t1[3]) & 0xff]) ^
                encryptedKey[index++];
        t0[3] = (invSBox[((t1[3] >>> 24) & 0xff)] << 24) ^
                (invSBox[((t1[2] >>> 16) & 0xff)] << 16) ^
                (invSBox[((t1[1] >>> 8) & 0xff)] << 8) ^
                (invSBox[(t1[0]) & 0xff]) ^
                encryptedKey[index++];

        for (i = 0, index = 0; i < 4; i++) {
            int pos = i * 4;
            data[pos] = (byte) (t0[i] >>> 24);
            data[pos + 1] = (byte) (t0[i] >>> 16);
            data[pos + 2] = (byte) (t0[i] >>> 8);
            data[pos + 3] = (byte) (t0[i]);
        }

    }

    /**
     * Rotates {@code x} right by 8 bits.
     *
     * @param x the value to rotate
     * @return the rotated value
     */
    public static int rotateRight8(int x) {
        // For example, 0x11223344 becomes 0x44112233.
        return (x << 24) | (x >>> 8);
    }
}
