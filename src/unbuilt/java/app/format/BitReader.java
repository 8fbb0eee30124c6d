/*
 * Reads data from readPos up to limit as bits, least significant first, staging them in bitBuffer
 * with bitCount valid bits. peekBits refills 8 or 16 bits at a time and returns -1 when too little
 * input is left; readBits and readBitsChecked peek and then drop bits. readBytes drains whole
 * buffered bytes before copying from the array, so alignToByte must come first.
 */
package app.format;

import errors.CodedException;

public class BitReader {
    public byte[] data;
    public int readPos = 0;
    public int limit = 0;
    public int bitBuffer = 0;
    public int bitCount = 0;

    /**
     * Unread array bytes plus whole buffered bytes; 3 bytes left and 12 buffered bits give 4.
     */
    public int bytesAvailable() {
        return this.limit - this.readPos + (this.bitCount >> 3);
    }

    public int readBits(int n) {
        int val = peekBits(n);
        if (val != -1) {
            skipBits(n);
        }
        return val;
    }

    public int readBytes(byte[] buf, int off, int len) {
        int copied = 0;
        while (this.bitCount > 0 && len > 0) {
            buf[off] = (byte) this.bitBuffer;
            this.bitBuffer >>= 8;
            this.bitCount -= 8;
            len--;
            copied++;
            off++;
        }
        if (len == 0) {
            return copied;
        }
        int toRead = this.limit - this.readPos;
        if (len > toRead) {
            len = toRead;
        }
        System.arraycopy(this.data, this.readPos, buf, off, len);
        this.readPos += len;
        // For example, limit 10 and readPos 7 give half -3, so byte 7 is buffered and readPos
        // becomes 8.
        int half = this.readPos - this.limit;
        // an odd number of bytes left over: move one of them into the bit buffer
        if ((half & 1) != 0) {
            byte[] bytes = this.data;
            int pos = this.readPos;
            this.readPos = pos + 1;
            this.bitBuffer = bytes[pos] & 255;
            this.bitCount = 8;
        }
        return copied + len;
    }

    /**
     * No bounds check; callers peek n bits first so that bitCount stays non-negative.
     */
    public void skipBits(int n) {
        this.bitBuffer >>= n;
        this.bitCount -= n;
    }

    public boolean isEmpty() {
        return this.readPos == this.limit;
    }

    public int readBitsChecked(int n) throws CodedException {
        int val = peekBits(n);
        if (val != -1) {
            skipBits(n);
        }
        return val;
    }

    /**
     * Drops bits up to the next byte boundary; bitCount 13 shifts out 5 bits and leaves 8.
     */
    public void alignToByte() {
        this.bitBuffer >>= this.bitCount & 7;
        this.bitCount &= 65528;
    }

    public int peekBits(int n) {
        if (this.bitCount < n) {
            if (this.readPos == this.limit) {
                return -1;
            }
            // Only one byte remains, so refill 8 bits, failing if even that is not enough.
            if (this.readPos == this.limit - 1) {
                if (this.bitCount + 8 < n) {
                    return -1;
                }
                int buffered = this.bitBuffer;
                byte[] bytes = this.data;
                int pos = this.readPos;
                this.readPos = pos + 1;
                this.bitBuffer = buffered | ((bytes[pos] & 255) << this.bitCount);
                this.bitCount += 8;
            } else {
                int buffered = this.bitBuffer;
                byte[] bytes = this.data;
                int lowPos = this.readPos;
                this.readPos = lowPos + 1;
                int low = bytes[lowPos] & 255;
                int highPos = this.readPos;
                this.readPos = highPos + 1;
                this.bitBuffer = buffered | (((low | ((bytes[highPos] & 255) << 8)) << this.bitCount));
                this.bitCount += 16;
            }
        }
        return this.bitBuffer & ((1 << n) - 1);
    }
}
