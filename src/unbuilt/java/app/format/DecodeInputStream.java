/*
 * Wraps a source stream and serves bytes taken from a ZlibInflater, which it feeds with
 * chunk-sized reads from the source. read(byte[], int, int) is the core loop: it takes any output
 * the inflater has and passes it through the optional outputFilter. Only when nothing is ready and
 * the inflater is not done does it call fill to push more source bytes in. The single-byte read
 * and skip both go through that loop. close compares expectedSize with the filter's value when
 * both are set, and closes the source only if closeSource is true.
 */
package app.format;

import java.io.IOException;
import java.io.InputStream;

import exceptions.CodecException;

public class DecodeInputStream extends InputStream {
    public InputStream source;
    public ZlibInflater buffer;
    /**
     * Byte count from the latest source read in fill; it is negative once the source has ended.
     */
    public int lastRead;

    public byte[] chunk;
    public long totalRead = 0;

    public OutputFilter outputFilter = null;
    /**
     * Zero turns off the size check in close; any other value must equal outputFilter.getValue().
     */
    public int expectedSize = (int) 0;

    public byte[] singleByte = new byte[1];

    public boolean closeSource = false;
    public boolean closed;

    /**
     * When true, read returns 0 instead of looping again once fill reports no new bytes.
     */
    public boolean returnZeroOnEmpty = false;
    /**
     * When true, fill treats an empty or ended source read as no data, returning 0 without calling
     * markEndOfInput.
     */
    public boolean nonBlocking = false;

    public DecodeInputStream(InputStream source) {
        this.source = source;
        this.buffer = new ZlibInflater();
        this.lastRead = 0;
        // A 4096-byte chunk caps each source read in fill.
        this.chunk = new byte[4096];
        this.closed = false;
    }

    public DecodeInputStream(InputStream source, ZlibInflater buffer, int blocksize) {
        this.source = source;
        this.buffer = buffer;
        this.lastRead = 0;
        // blocksize sets how many bytes fill asks the source for at a time.
        this.chunk = new byte[blocksize];
        this.expectedSize = 0;
        this.closed = false;
    }

    /**
     * Builds an int from length bytes, with the byte at offset least significant, by walking from
     * the last byte back; {0x01, 0x02} gives 0x0201 = 513. For a length over 4, only the bytes at
     * offset to offset+3 remain after the shifts.
     */
    public int readLittleEndian(byte[] src, int offset, int length) throws IOException {
        int result = 0;
        for (int i = length - 1; i >= 0; i--) {
            result = (result << 8) + (src[offset + i] & 0xff);
        }
        return result;
    }

    @Override
    public int available() throws IOException {
        if (closed) {
            throw new IOException(TripleFormatter.decode(0, 32, 110));
        }
        // Returns only 0 or 1, a flag that more output may come rather than a byte count.
        if (buffer.isDone()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        // The size check runs before anything is closed, so a mismatch throws and leaves the
        // stream open.
        if ((expectedSize != 0) && (outputFilter != null) && (expectedSize != outputFilter.getValue())) {
            throw new CodecException(127, TripleFormatter.decode(32, 30, 63));
        }
        if (buffer.isDone()) {
            finish();
        }
        if (closeSource) {
            source.close();
        }
        closed = true;
    }

    public void finish() throws IOException {
    }

    /**
     * Returns exactly size bytes: first min(size, pendingCount) from the inflater's pending data,
     * read from its start after rewind, then the rest one byte at a time from source, each read
     * counted in totalRead. With size 10 and 4 pending, 4 come from pending and 6 from source; end
     * of source or an IOException ends in CodecException.
     */
    public byte[] readBlock(int size) throws CodecException {
        byte[] out = new byte[size];
        int len = (size > buffer.pendingCount()) ? buffer.pendingCount() : size;
        byte[] b = new byte[len];

        // Take what is already pending in the inflater
        buffer.pending.rewind();
        buffer.pending.copyOut(b, (int) 0, len);
        System.arraycopy(b, 0, out, 0, len);

        // Read the remaining bytes from the source one at a time
        if (len < size) {
            while (len < size) {
                try {
                    int val = source.read();
                    totalRead++;
                    if (val == -1) {
                        throw new CodecException(127, TripleFormatter.decode(201, 34, 22));
                    }
                    out[len] = (byte) val;
                } catch (IOException ioe) {
                    throw new CodecException(127, TripleFormatter.decode(235, 34, 82));
                }
                len++;
            }
        }

        return out;
    }

    @Override
    public int read() throws IOException {
        // Routes through the block read with a one-byte buffer, and masks the byte to 0..255 so a
        // real byte never looks like -1.
        int len = read(singleByte, (int) 0, (int) 1);
        if (len > 0) {
            return (int) (singleByte[0] & 255);
        } else {
            return (int) -1;
        }
    }

    public int fill() throws IOException {
        lastRead = source.read(chunk, (int) 0, chunk.length);
        totalRead += lastRead;

        if (nonBlocking && (lastRead <= 0)) {
            return 0;
        } else if (lastRead < 0) {
            {
                buffer.markEndOfInput();
            }
            return -1;
        }

        if (lastRead > -1) {
            // Only the bytes actually read are fed, starting at the front of the chunk.
            buffer.feed(chunk, (int) 0, lastRead);
        }

        return lastRead;
    }

    @Override
    public long skip(long n) throws IOException {
        // Skips by reading into a 1000-byte scratch buffer, at most 1000 bytes per pass; n = 2500
        // takes passes of 1000, 1000 and 500. A read of 0 or -1 ends early and returns the count
        // so far.
        byte[] b = new byte[1000];
        long done = 0;
        do {
            long max = n - done;
            if (max > 1000) {
                max = 1000;
            }
            int got = read(b, (int) 0, (int) max);
            if (got <= 0) {
                return done;
            }
            done += got;
        } while (n != done);
        return done;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (closed) {
            throw new IOException(TripleFormatter.decode(62, 32, 96));
        }
        if ((off < 0) || (off + len > b.length)) {
            throw new ArrayIndexOutOfBoundsException(TripleFormatter.decode(94, 26, 42));
        }
        // Loops until output appears, the inflater is done, or fill reports no data while
        // returnZeroOnEmpty is set.
        while (true) {
            int x = buffer.takeOutput(b, off, len);
            if (outputFilter != null) {
                // The filter sees each batch before it is returned, so its value tracks the bytes
                // handed out.
                outputFilter.update(b, off, x);
            }
            if (x > 0) {
                return x;
            }
            if (buffer.isDone()) {
                return -1;
            }
            // No output while the inflater does not want input means it cannot progress, so this
            // throws instead of looping forever.
            if (!(buffer.pending.needsInput())) {
                throw new CodecException(199, TripleFormatter.decode(120, 15, 37));
            } else {
                try {
                    if ((fill() == 0) && (returnZeroOnEmpty)) {
                        return 0;
                    }
                } catch (CodecException ifq) {
                    if (x > 0) {
                        return x;
                    } else {
                        throw ifq;
                    }
                }
            }
        }
    }
}
