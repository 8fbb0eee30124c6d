/*
 * Computes an MD5 digest incrementally. update gathers input into 64-byte blocks, runs
 * processBlock on each full block and keeps a 64-bit bit count split across two ints. digest
 * appends the padding and that bit count, then serializes the four state words. Both update and
 * digest throw CodedException 702 unless ClientSession.pipelining is set, and reset restores the
 * standard starting state.
 */
package app.format;

import app.errors.CodedException;
import app.numeric.MdMath;
import app.strings.StringTable;

public class Md5Digest extends DigestEngine {
    /**
     * Four running hash words, updated in place by processBlock after every full block.
     */
    public int[] state = new int[4];
    /**
     * Total input length in bits, read as unsigned: count[0] holds the low 32 bits and count[1]
     * the high 32 bits.
     */
    public int[] count = new int[2];
    /**
     * Holds the input that has not yet filled a 64-byte block; only the first count[0] / 8 mod 64
     * bytes are meaningful.
     */
    public byte[] buffer = new byte[64];

    public Md5Digest() {
        digestBits = 128;
        reset();
    }

    @Override
    public void update(byte[] input, int start, int length) {
        if(!ClientSession.pipelining) throw new CodedException(702, StringTable.decodeXor("",0,18,123));
        // The byte offset within the current block is the bit count divided by 8, taken mod 64,
        // and it is read before the count is advanced.
        int index = count[0] >>> 3 & 0x3F;
        // carry into the high word when the unsigned bit count wraps
        if(((count[0] += length << 3) & 0xFFFFFFFFL) < (length << 3)) ++count[1];
        // length << 3 drops the top three bits of length, so they are added to the high word here;
        // together with the line above this adds length * 8 across both words.
        count[1] += length >>> 29;
        int partLen = 64 - index;
        int step = 0;
        // Example: with 10 bytes buffered and length 100, partLen is 54; those 54 bytes complete
        // the buffer and it is processed, no further 64-byte block fits, and the last 46 bytes
        // land at buffer offset 0.
        if(length >= partLen) {
            System.arraycopy(input, start, buffer, index, partLen);
            processBlock(buffer);

            step = partLen;
            // Later whole blocks are copied into a scratch array and processed directly, bypassing
            // the buffer; step stops at the last offset that still has at least 64 bytes left.
            for(byte[] block = new byte[64]; step + 63 < length; step += 64) {
                System.arraycopy(input, step + start, block, 0, 64);
                processBlock(block);
            }

            index = 0;
        }

        // The remainder, fewer than 64 bytes, is kept for the next call; when length is below
        // partLen this simply appends to the bytes already buffered.
        System.arraycopy(input, step + start, buffer, index, length - step);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The new instance starts from reset, then state, count and buffer are copied element by
        // element, so the copy and the original hash further input independently.
        Md5Digest dup = new Md5Digest();

        for(int i = 0; i < state.length; ++i) dup.state[i] = state[i];
        for(int i = 0; i < count.length; ++i) dup.count[i] = count[i];
        for(int i = 0; i < buffer.length; ++i) dup.buffer[i] = buffer[i];

        return dup;
    }

    @Override
    public byte[] digest() {
        if(!ClientSession.pipelining) throw new CodedException(702, StringTable.decodeXor("",18,18,51));
        // The bit count is serialized before padding because the update calls below advance count.
        byte[] bits = encodeState(count);
        int index = count[0] >>> 3 & 0x3F;
        // Padding brings the length to 56 mod 64 so the 8 count bytes end a block. Example: index
        // 60 gives 120 - 60 = 60 pad bytes, and 60 + 60 = 120 = 64 + 56. At index exactly 56 a
        // whole extra 64 bytes are padded.
        int padding = index < 56 ? 56 - index : 120 - index;
        byte[] pad = new byte[padding];
        // The first pad byte is 0x80, a single 1 bit followed by zeros.
        pad[0] = -128;
        for(int i = 1; i < padding; ++i) pad[i] = 0;

        update(pad, 0, padding);
        update(bits, 0, bits.length);

        // State and count are not reset here, so hashing a new message needs reset before further
        // update calls.
        return digestBytes = encodeState(state);
    }

    @Override
    public void reset() {
        count[0] = count[1] = 0;
        // Standard MD5 initial values for the four state words.
        state[0] = 0x67452301;
        state[1] = 0xEFCDAB89;
        state[2] = 0x98BADCFE;
        state[3] = 0x10325476;

        for(int i = 0; i < buffer.length; ++i) buffer[i] = 0;
    }

    // MD5 compression of one 64-byte block into the state
    public final void processBlock(byte[] block) {
        // Works on local copies of the four state words and adds them back at the end, so state
        // changes only after all 64 steps.
        int a = state[0], b = state[1], c = state[2], d = state[3];
        // Expects a 64-byte block, which gives 16 words; each word is read little-endian, with the
        // byte at idx as the lowest.
        int[] words = new int[block.length / 4];

        for(int i = 0, idx = 0; i < words.length; ++i) {
            words[i] = block[idx] & 0x000000FF | block[idx + 1] << 8 & 0x0000FF00
                    | block[idx + 2] << 16 & 0x00FF0000 | block[idx + 3] << 24 & 0xFF000000;
            idx += 4;
        }

        // Round one has 16 steps using the selection of c or d by b, shifts 7, 12, 17 and 22, and
        // words 0 to 15 in order. Each step passes the function, one word, a constant and the old
        // register to MdMath.step, rotates the result, then adds the next register.
        a = b + Integer.rotateLeft(MdMath.step(b & c | d & ~b, words[0], -680876936, a), 7);
        d = a + Integer.rotateLeft(MdMath.step(a & b | c & ~a, words[1], -389564586, d), 12);
        c = d + Integer.rotateLeft(MdMath.step(d & a | b & ~d, words[2], 606105819, c), 17);
        b = c + Integer.rotateLeft(MdMath.step(c & d | a & ~c, words[3], -1044525330, b), 22);
        a = b + Integer.rotateLeft(MdMath.step(b & c | d & ~b, words[4], -176418897, a), 7);
        d = a + Integer.rotateLeft(MdMath.step(a & b | c & ~a, words[5], 1200080426, d), 12);
        c = d + Integer.rotateLeft(MdMath.step(d & a | b & ~d, words[6], -1473231341, c), 17);
        b = c + Integer.rotateLeft(MdMath.step(c & d | a & ~c, words[7], -45705983, b), 22);
        a = b + Integer.rotateLeft(MdMath.step(b & c | d & ~b, words[8], 1770035416, a), 7);
        d = a + Integer.rotateLeft(MdMath.step(a & b | c & ~a, words[9], -1958414417, d), 12);
        c = d + Integer.rotateLeft(MdMath.step(d & a | b & ~d, words[10], -42063, c), 17);
        b = c + Integer.rotateLeft(MdMath.step(c & d | a & ~c, words[11], -1990404162, b), 22);
        a = b + Integer.rotateLeft(MdMath.step(b & c | d & ~b, words[12], 1804603682, a), 7);
        d = a + Integer.rotateLeft(MdMath.step(a & b | c & ~a, words[13], -40341101, d), 12);
        c = d + Integer.rotateLeft(MdMath.step(d & a | b & ~d, words[14], -1502002290, c), 17);
        b = c + Integer.rotateLeft(MdMath.step(c & d | a & ~c, words[15], 1236535329, b), 22);

        // Round two selects by the fourth register, takes words 1, 6, 11, 0 and onward by stepping
        // 5 mod 16, and uses shifts 5, 9, 14 and 20.
        a = b + Integer.rotateLeft(MdMath.step(b & d | c & ~d, words[1], -165796510, a), 5);
        d = a + Integer.rotateLeft(MdMath.step(a & c | b & ~c, words[6], -1069501632, d), 9);
        c = d + Integer.rotateLeft(MdMath.step(d & b | a & ~b, words[11], 643717713, c), 14);
        b = c + Integer.rotateLeft(MdMath.step(c & a | d & ~a, words[0], -373897302, b), 20);
        a = b + Integer.rotateLeft(MdMath.step(b & d | c & ~d, words[5], -701558691, a), 5);
        d = a + Integer.rotateLeft(MdMath.step(a & c | b & ~c, words[10], 38016083, d), 9);
        c = d + Integer.rotateLeft(MdMath.step(d & b | a & ~b, words[15], -660478335, c), 14);
        b = c + Integer.rotateLeft(MdMath.step(c & a | d & ~a, words[4], -405537848, b), 20);
        a = b + Integer.rotateLeft(MdMath.step(b & d | c & ~d, words[9], 568446438, a), 5);
        d = a + Integer.rotateLeft(MdMath.step(a & c | b & ~c, words[14], -1019803690, d), 9);
        c = d + Integer.rotateLeft(MdMath.step(d & b | a & ~b, words[3], -187363961, c), 14);
        b = c + Integer.rotateLeft(MdMath.step(c & a | d & ~a, words[8], 1163531501, b), 20);
        a = b + Integer.rotateLeft(MdMath.step(b & d | c & ~d, words[13], -1444681467, a), 5);
        d = a + Integer.rotateLeft(MdMath.step(a & c | b & ~c, words[2], -51403784, d), 9);
        c = d + Integer.rotateLeft(MdMath.step(d & b | a & ~b, words[7], 1735328473, c), 14);
        b = c + Integer.rotateLeft(MdMath.step(c & a | d & ~a, words[12], -1926607734, b), 20);

        // Round three uses the XOR of the other three registers, words stepping by 3 mod 16 from
        // 5, and shifts 4, 11, 16 and 23.
        a = b + Integer.rotateLeft(MdMath.step(b ^ c ^ d, words[5], -378558, a), 4);
        d = a + Integer.rotateLeft(MdMath.step(a ^ b ^ c, words[8], -2022574463, d), 11);
        c = d + Integer.rotateLeft(MdMath.step(d ^ a ^ b, words[11], 1839030562, c), 16);
        b = c + Integer.rotateLeft(MdMath.step(c ^ d ^ a, words[14], -35309556, b), 23);
        a = b + Integer.rotateLeft(MdMath.step(b ^ c ^ d, words[1], -1530992060, a), 4);
        d = a + Integer.rotateLeft(MdMath.step(a ^ b ^ c, words[4], 1272893353, d), 11);
        c = d + Integer.rotateLeft(MdMath.step(d ^ a ^ b, words[7], -155497632, c), 16);
        b = c + Integer.rotateLeft(MdMath.step(c ^ d ^ a, words[10], -1094730640, b), 23);
        a = b + Integer.rotateLeft(MdMath.step(b ^ c ^ d, words[13], 681279174, a), 4);
        d = a + Integer.rotateLeft(MdMath.step(a ^ b ^ c, words[0], -358537222, d), 11);
        c = d + Integer.rotateLeft(MdMath.step(d ^ a ^ b, words[3], -722521979, c), 16);
        b = c + Integer.rotateLeft(MdMath.step(c ^ d ^ a, words[6], 76029189, b), 23);
        a = b + Integer.rotateLeft(MdMath.step(b ^ c ^ d, words[9], -640364487, a), 4);
        d = a + Integer.rotateLeft(MdMath.step(a ^ b ^ c, words[12], -421815835, d), 11);
        c = d + Integer.rotateLeft(MdMath.step(d ^ a ^ b, words[15], 530742520, c), 16);
        b = c + Integer.rotateLeft(MdMath.step(c ^ d ^ a, words[2], -995338651, b), 23);

        // Round four uses the OR-NOT-then-XOR form, words stepping by 7 mod 16 from 0, and shifts
        // 6, 10, 15 and 21.
        a = b + Integer.rotateLeft(MdMath.step((b | ~d) ^ c, words[0], -198630844, a), 6);
        d = a + Integer.rotateLeft(MdMath.step((a | ~c) ^ b, words[7], 1126891415, d), 10);
        c = d + Integer.rotateLeft(MdMath.step((d | ~b) ^ a, words[14], -1416354905, c), 15);
        b = c + Integer.rotateLeft(MdMath.step((c | ~a) ^ d, words[5], -57434055, b), 21);
        a = b + Integer.rotateLeft(MdMath.step((b | ~d) ^ c, words[12], 1700485571, a), 6);
        d = a + Integer.rotateLeft(MdMath.step((a | ~c) ^ b, words[3], -1894986606, d), 10);
        c = d + Integer.rotateLeft(MdMath.step((d | ~b) ^ a, words[10], -1051523, c), 15);
        b = c + Integer.rotateLeft(MdMath.step((c | ~a) ^ d, words[1], -2054922799, b), 21);
        a = b + Integer.rotateLeft(MdMath.step((b | ~d) ^ c, words[8], 1873313359, a), 6);
        d = a + Integer.rotateLeft(MdMath.step((a | ~c) ^ b, words[15], -30611744, d), 10);
        c = d + Integer.rotateLeft(MdMath.step((d | ~b) ^ a, words[6], -1560198380, c), 15);
        b = c + Integer.rotateLeft(MdMath.step((c | ~a) ^ d, words[13], 1309151649, b), 21);
        a = b + Integer.rotateLeft(MdMath.step((b | ~d) ^ c, words[4], -145523070, a), 6);
        d = a + Integer.rotateLeft(MdMath.step((a | ~c) ^ b, words[11], -1120210379, d), 10);
        c = d + Integer.rotateLeft(MdMath.step((d | ~b) ^ a, words[2], 718787259, c), 15);
        b = c + Integer.rotateLeft(MdMath.step((c | ~a) ^ d, words[9], -343485551, b), 21);

        // The round results are added to the state instead of replacing it, so each block builds
        // on all earlier ones.
        state[0] += a;
        state[1] += b;
        state[2] += c;
        state[3] += d;
    }

    public final byte[] encodeState(int[] src) {
        // Each int becomes four bytes, lowest first: the four state words give the 16-byte digest
        // and the two count words give the 8-byte length suffix.
        byte[] out = new byte[src.length * 4];

        for(int i = 0, out_idx = 0; out_idx < out.length; ++i) {
            out[out_idx] = (byte)src[i];
            out[out_idx + 1] = (byte)(src[i] >>> 8);
            out[out_idx + 2] = (byte)(src[i] >>> 16);
            out[out_idx + 3] = (byte)(src[i] >>> 24);
            out_idx += 4;
        }

        return out;
    }
}
