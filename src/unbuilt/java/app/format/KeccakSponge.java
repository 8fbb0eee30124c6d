/*
 * Sponge hash that buffers input into rate-byte blocks, XORs each block into a 5x5 array of 64-bit
 * lanes and permutes the lanes through 24 rounds. feed tops up buffer, hands whole blocks to
 * absorb and keeps any tail in buffer. finish pads the tail to one block, absorbs it and reads
 * bitLength/8 bytes back out of the lanes. The defaults give a 512-bit output with a 72-byte rate.
 * reset clears the lanes and buffer but keeps rate, bitLength and variant.
 */
package app.format;

import exceptions.NullDataException;
import exceptions.CodecException;

public class KeccakSponge extends
        DigestEngine {

    /**
     * Indexed as state[x][y]; lane number x + 5y matches the order used by absorb and finish.
     */
    public long[][] state = null;

    public static final long[] ROUND_CONSTANTS = {};
    public static final long[][] ROTATION_OFFSETS = {};

    /**
     * Holds fewer than rate bytes of not-yet-absorbed input between calls, so rate must not exceed
     * its 144-byte size.
     */
    public byte[] buffer = null;
    public int bufferLen = 0;

    public int rate;
    /**
     * Either 1 or 2, as checked by setVariant; 2 changes the first padding byte in finish.
     */
    public int variant;

    public KeccakSponge() {
        this.bitLength = 0x200;
        this.rate = 0x48;
        this.variant = 1;
        reset();
    }

    /**
     * Returns a result in 0..n-1 for positive n even when k is negative, unlike %: mod(-3, 5)
     * computes -3 and then 2. A negative n is handled by negating both, so mod(7, -5) becomes
     * mod(-7, 5) = 3.
     */
    public static int mod(int k, int n) {
        if (n < 0) {
            return mod(-k, -n);
        }
        k %= n;
        if (k < 0) {
            k += n;
        }
        return k;
    }

    @Override
    public void feed(byte[] data, int offset, int length) {
        if (data == null) {
            throw new NullDataException(StringFormatter.formatSixth(16, 4, 49));
        }
        // Number of bytes still needed to complete the buffered block.
        int available = rate - bufferLen;
        if (length < available) {
            // If the remaining amount of data isn't more than the amount
            // needed to fill buffer, just tack it onto the end
            System.arraycopy(data, offset, buffer, bufferLen, length);
            bufferLen += length;
            return;
        }

        // Fill buffer with the remainder of "data" and absorb that
        int taken = 0;
        // The buffer is topped up only when it already holds bytes; with an empty buffer, all of
        // data goes straight to the block path.
        if (bufferLen > 0) {
            System.arraycopy(data, offset, buffer, bufferLen, available);
            taken = available;
            absorb(buffer, rate);
        }

        // Absorb the rest of data
        available = length - taken;
        if (available >= rate) {
            // Rounds down to whole blocks: with rate 72, bufferLen 30 and length 200, 42 bytes
            // complete the buffer, 158 remain, 144 are absorbed here and 14 stay buffered.
            int blocks = available - (available % rate);
            byte[] blockBuffer = new byte[blocks];
            System.arraycopy(data, offset + taken, blockBuffer, 0, blocks);
            absorb(blockBuffer, blocks);
        }

        // Store the remaining data in buffer, no need to reallocate buffer
        bufferLen = available % rate;
        if (bufferLen > 0) {
            System.arraycopy(data, offset + length - bufferLen, buffer, 0, bufferLen);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        KeccakSponge newInstance = new KeccakSponge();
        copyTo(newInstance);
        return newInstance;
    }

    @Override
    public byte[] finish() {
        // Pad the leftover input to a full block
        byte[] paddingBuffer = new byte[bufferLen + rate - (bufferLen % rate)];
        System.arraycopy(buffer, 0, paddingBuffer, 0, bufferLen);

        if (bufferLen % rate > rate - 2) {
            // Only one byte is left in the block, so both padding bits share it
            paddingBuffer[bufferLen] = (byte) (0x81);
        } else {
            // Variant 2 starts the padding with 0x06 and other variants with 0x01; in this branch
            // the block always ends with 0x80.
            if (variant == 2) {
                paddingBuffer[bufferLen] = (byte) (0x06);
            } else {
                paddingBuffer[bufferLen] = (byte) (0x01);
            }
            paddingBuffer[paddingBuffer.length - 1] = (byte) (0x80);
        }

        // Absorb the padded final block
        absorb(paddingBuffer, rate);

        output = new byte[bitLength / 8];
        int b_index = 0;
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                // Only the first rate/8 lanes are read, in x + 5y order and low byte first, so the
                // output cannot exceed rate bytes; the defaults use 8 of the 9 lanes for 64 bytes.
                if ((i * 5) + j < (rate / 8)) {
                    long z = state[j][i];
                    for (int k = 0; k < 8; k++) {
                        if (b_index < bitLength / 8) {
                            output[b_index++] = (byte) z;
                            // The shift is arithmetic, but only the low byte is kept at each step,
                            // so sign bits never reach the output.
                            z = z >> 8;
                        }
                    }
                }
            }
        }
        return output;
    }

    @Override
    public void reset() {
        bufferLen = 0;
        state = new long[5][];
        for (int i = 0; i < state.length; i++) {
            state[i] = new long[5];
        }
        buffer = new byte[144];
    }

    public void setVariant(final int variant) {
        switch (variant) {
            case 1: {
                this.variant = variant;
                break;
            }
            case 2: {
                this.variant = variant;
                break;
            }
            default: {
                throw new CodecException(StringFormatter.formatSixth(0, 16, 33));
            }
        }
    }

    /**
     * Copies the lanes and buffer into dest's existing arrays, so dest must already have them
     * allocated, as the reset in its constructor does; rate, bitLength and variant are copied too.
     */
    public void copyTo(final KeccakSponge dest) {
        for (int x = 0; x < 5; x++) {
            for (int y = 0; y < 5; y++) {
                dest.state[x][y] = this.state[x][y];
            }
        }
        System.arraycopy(buffer, 0, dest.buffer, 0, buffer.length);
        dest.bufferLen = this.bufferLen;
        dest.rate = this.rate;
        dest.bitLength = this.bitLength;
        dest.variant = this.variant;
    }

    public void absorb(byte[] p, int len) {
        // Only whole blocks are accepted; a partial block throws CodecException.
        if (len % rate != 0) {
            throw new CodecException(StringFormatter.formatSixth(20, 64, 71));
        }
        // Number of lanes per block; rate 72 gives 9.
        int chunkLen = rate / 8;
        for (int j = 0; j < (len / rate); j++) {
            for (int y = 0; y < 5; y++) {
                for (int x = 0; x < 5; x++) {
                    if (x + (y * 5) < chunkLen) {
                        long z = state[x][y];
                        // Reads eight bytes little-endian into one lane and XORs it in. For block
                        // j = 1, x = 2, y = 1 with 9 lanes per block, the lane uses bytes 128 to
                        // 135, with byte 135 most significant.
                        state[x][y] = (((long) (p[(((j * chunkLen) + x + (y * 5)) * 8) + 7] & 0xFF) << 56)
                                | ((long) (p[(((j * chunkLen) + x + (y * 5)) * 8) + 6] & 0xFF) << 48)
                                | ((long) (p[(((j * chunkLen) + x + (y * 5)) * 8) + 5] & 0xFF) << 40)
                                | ((long) (p[(((j * chunkLen) + x + (y * 5)) * 8) + 4] & 0xFF) << 32)
                                | ((long) (p[(((j * chunkLen) + x + (y * 5)) * 8) + 3] & 0xFF) << 24)
                                | ((long) (p[(((j * chunkLen) + x + (y * 5)) * 8) + 2] & 0xFF) << 16)
                                | ((long) (p[(((j * chunkLen) + x + (y * 5)) * 8) + 1] & 0xFF) << 8)
                                | (((long) p[(((j * chunkLen) + x + (y * 5)) * 8) + 0] & 0xFF))
                        ) ^ z;
                    }
                }
            }
            // s aliases state, so each round permutes the lanes in place.
            long[][] s = state;
            for (int k = 0; k < 24; k++) {
                long round = ROUND_CONSTANTS[k];
                long[] c = new long[5];
                long[] d = new long[5];
                long[][] b = new long[5][];
                for (int i = 0; i < 5; i++) {
                    b[i] = new long[5];
                }

                // Theta
                for (int x = 0; x < 5; x++) {
                    c[x] = s[x][0] ^ s[x][1] ^ s[x][2] ^ s[x][3] ^ s[x][4];
                }

                for (int x = 0; x < 5; x++) {
                    // d[x] combines the column to the left with the column to the right rotated
                    // left by one bit; (x + 4) % 5 is x - 1 wrapped around.
                    d[x] = c[(x + 4) % 5] ^ (c[(x + 1) % 5] << 1 | c[(x + 1) % 5] >>> 63);
                }

                for (int x = 0; x < 5; x++) {
                    for (int y = 0; y < 5; y++) {
                        s[x][y] ^= d[x];
                    }
                }

                // Rho and pi
                for (int x = 0; x < 5; x++) {
                    for (int y = 0; y < 5; y++) {
                        // Each lane is rotated by its offset and moved to b[y][(2x + 3y) mod 5].
                        b[y][mod(2 * x + 3 * y, 5)] = (s[x][y] << (int) ROTATION_OFFSETS[x][y]) | (s[x][y] >>> (64 - (int) ROTATION_OFFSETS[x][y]));
                    }
                }

                // Chi
                for (int x = 0; x < 5; x++) {
                    for (int y = 0; y < 5; y++) {
                        // Each lane is XORed with the complement of the next lane along x ANDed
                        // with the one after it. Reading from b means no lane updated in this step
                        // feeds back into the same step.
                        s[x][y] = b[x][y] ^ ((~b[(x + 1) % 5][y]) & b[mod(x + 2, 5)][y]);
                    }
                }

                // Iota
                s[0][0] ^= round;
            }
        }
    }
}
