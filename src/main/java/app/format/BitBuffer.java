package app.format;

// ============================================================================
// BitBuffer -- packs values of varying bit lengths into a growable byte
// buffer, least significant bit first. Bits collect in an accumulator
// (bitBuffer) and are written to the window two bytes at a time.
//
// Fields:
//   window      -  byte buffer holding output data
//   readPos     -  read cursor (for read())
//   writePos    -  write cursor (next byte position in window)
//   windowLimit -  write position beyond which writeBits() grows the buffer
//   bitBuffer   -  accumulator of pending bits
//   bitCount    -  number of bits currently pending in bitBuffer
// ============================================================================
public class BitBuffer {
    // ---- Constructor: starts with a 33068-byte window ----
    public BitBuffer() {
        readPos = 0;
        writePos = 0;
        bitBuffer = 0;
        bitCount = 0;
        // 20 bytes of slack below windowLimit leave room for the two bytes written before the next
        // limit check.
        window = new byte[33068];
        windowLimit = window.length - 20;
    }

    // Returns true if nothing has been written (writePos == 0).
    public boolean isEmpty() {
        return writePos == 0;
    }

    /*
     * Input: byte[] dest - destination byte array, int off - starting offset in dest,
     *        int len - maximum bytes to read.
     * It processes:
       1. If at least 8 bits are pending, writes one byte of them to the window.
       2. Copies min(len, writePos - readPos) bytes from readPos into dest.
       3. Advances readPos; once everything has been read, resets both cursors to 0.
     * Output: int -- number of bytes copied.
     */
    public int read(byte dest[], int off, int len) {
        // At most one byte of pending bits is moved; fewer than 8 stay in the accumulator until
        // flushBits.
        if(bitCount >= 8) {
            window[writePos++] = (byte)bitBuffer;
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
        int chunk = Math.min(len, writePos - readPos);
        System.arraycopy(window, readPos, dest, off, chunk);
        readPos += chunk;
        // Once everything has been read both cursors go back to 0, so the window is reused from
        // the start.
        if(readPos == writePos)
            readPos = writePos = 0;
        return chunk;
    }

    /*
     * Input: none.
     * It processes:
       1. Grows the buffer if it is full.
       2. Writes one byte of pending bits, and a second one if more than 8 are pending.
       3. Clears the accumulator.
     * Output: void -- accumulator flushed to window.
     */
    public void flushBits() {
        // This check only covers a completely full window; the two writes below assume there is
        // room.
        if(writePos == window.length)
            grow();
        if(bitCount > 0)
            window[writePos++] = (byte)bitBuffer;
        // At most 16 bits can be pending here, because writeBits empties the accumulator whenever
        // it reaches 16.
        if(bitCount > 8)
            window[writePos++] = (byte)(bitBuffer >> 8);
        bitBuffer = 0;
        bitCount = 0;
    }

    /*
     * Input: int value - bits to write, int length - number of bits.
     * It processes:
       1. ORs value, shifted left by bitCount, into bitBuffer.
       2. Increments bitCount by length.
       3. If bitCount >= 16: grows the buffer if writePos is past windowLimit,
          writes the low two bytes of the accumulator, shifts it right by 16
          and subtracts 16 from bitCount.
     * Output: void.
     */
    public void writeBits(int value, int length) {
        // value must fit in length bits; higher bits would mix into later fields.
        bitBuffer |= value << bitCount;
        bitCount += length;
        if(bitCount >= 16) {
            if(writePos > windowLimit)
                grow();
            window[writePos++] = (byte)bitBuffer;
            window[writePos++] = (byte)(bitBuffer >> 8);
            bitBuffer >>>= 16;
            bitCount -= 16;
        }
    }

    // Doubles the window, keeping its contents, and sets windowLimit
    // 20 bytes below the new length.
    public void grow() {
        byte old[] = window;
        window = new byte[old.length * 2];
        System.arraycopy(old, 0, window, 0, old.length);
        windowLimit = window.length - 20;
    }

    public int readPos;
    public int writePos;
    public byte window[]; // byte buffer holding the packed bit output
    public int windowLimit; // write position beyond which writeBits() grows the buffer
    public int bitBuffer; // accumulator holding pending bits
    public int bitCount; // number of bits currently pending in bitBuffer
}
