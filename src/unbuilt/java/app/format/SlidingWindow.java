/*
 * Ring buffer filled from a BitReader; writePos wraps using mask, so capacity must be a power of
 * two.
 */
package app.format;

import errors.CodedException;

public class SlidingWindow {
    public int capacity;
    public int mask;
    public byte[] buffer = null;
    public int totalRead = 0;
    public int writePos = 0;

    public SlidingWindow(int capacity) {
        this.capacity = capacity;
        this.mask = capacity - 1;
        this.buffer = new byte[capacity];
    }

    public int fillFrom(BitReader s, int n) throws CodedException {
        int r;
        // n is capped by the room left before totalRead reaches capacity and by the reader's
        // bytes; capacity 8, writePos 6 and n 5 read 2 bytes at 6 and 3 at 0, leaving writePos 3.
        int toRead = this.capacity - this.totalRead;
        if (n > toRead) {
            n = toRead;
        }
        if (s.bytesAvailable() < n) {
            n = s.bytesAvailable();
        }
        int dist = this.capacity - this.writePos;
        // wrap around the end of the ring buffer when needed
        if (n > dist) {
            int k = s.readBytes(this.buffer, this.writePos, dist);
            // The second read happens only if the first filled the whole tail.
            r = k == dist ? k + s.readBytes(this.buffer, 0, n - dist) : k;
        } else {
            r = s.readBytes(this.buffer, this.writePos, n);
        }
        this.writePos = (this.writePos + r) & this.mask;
        this.totalRead += r;
        return r;
    }
}
