/*
 * Derives an outputLength-byte key from a password and the bytes passed to deriveKey by filling a
 * large array of 1024-byte blocks and mixing them repeatedly. deriveKey hashes every parameter and
 * the password into a 64-byte seed using a Connection from Crypto. prepareStream and
 * generateStream expand that seed into the first two blocks of each lane. Passes over four slices
 * then build each new block with mixBlocks from the previous block and a reference block, chosen
 * from memory contents or from generated index blocks depending on mode. The last column of every
 * lane is XORed together and expanded into the result; the public fields must be set before
 * deriveKey runs.
 */
package app.format;

import errors.CryptoException;

/**
 * Memory-hard password-based key derivation. Memory is filled and mixed in
 * 1024-byte blocks over several parallel lanes; the keyed hash
 * {@link Connection} seeds the lanes and compresses the final block.
 */
public class Scrypt
{
    /**
     * Masking both shift amounts with 63 keeps them in 0..63, so y=0 returns x unchanged and y=64
     * acts like 0; rotating 0x1 right by 1 gives 0x8000000000000000.
     */
    public final long rotateRight(long x, int y)
    {
        return (x >>> (y & 63)) | (x << ((-y) & 63));
    }

    // Bytes are masked to unsigned values before being combined
    public final int readInt(byte[] buffer, int offset)
    {
        // Little-endian: bytes 01 02 03 04 give 0x04030201, and offset+3 must lie inside buffer.
        return (((buffer[(offset)] & 0xff) | ((buffer[(offset + 1)] & 0xff) << 8)
                | ((buffer[(offset + 2)] & 0xff) << 16) | ((buffer[(offset + 3)] & 0xff) << 24)));
    }

    // Bytes are masked to unsigned values before being combined
    public final long readLong(byte[] buffer, int offset)
    {
        // The long mask matters for shifts of 32 and more, which an int shift would wrap modulo
        // 32.
        return (((buffer[(offset)] & 0xffL) | ((buffer[(offset + 1)] & 0xffL) << 8)
                | ((buffer[(offset + 2)] & 0xffL) << 16) | ((buffer[(offset + 3)] & 0xffL) << 24)
                | ((buffer[(offset + 4)] & 0xffL) << 32) | ((buffer[(offset + 5)] & 0xffL) << 40)
                | ((buffer[(offset + 6)] & 0xffL) << 48) | ((buffer[(offset + 7)] & 0xffL) << 56)));
    }

    /**
     * Inverse of readLong, low byte first, so a write followed by a read at the same offset
     * round-trips; the byte cast keeps only the low eight bits, so the sign of the shift is
     * irrelevant.
     */
    public final void writeLong(byte[] buffer, int offset, long value)
    {
        buffer[(offset)] = (byte)value;
        buffer[(offset + 1)] = (byte)(value >> 8);
        buffer[(offset + 2)] = (byte)(value >> 16);
        buffer[(offset + 3)] = (byte)(value >> 24);
        buffer[(offset + 4)] = (byte)(value >> 32);
        buffer[(offset + 5)] = (byte)(value >> 40);
        buffer[(offset + 6)] = (byte)(value >> 48);
        buffer[(offset + 7)] = (byte)(value >> 56);
    }

    // Mixes four words of the state using multiply-add and rotations
    public final void quarterRound(long[] buffer, int a, int b, int c,
            int d)
    {
        // Each addition also adds twice the product of the two words' low 32 bits, which wraps
        // modulo 2^64; rotations by 32, 24, 16 and 63 follow the four additions in turn.
        buffer[a] += (buffer[a] & 4294967295L) * (buffer[b] & 4294967295L) * 2 + buffer[b];
        buffer[d] = rotateRight(buffer[d] ^ buffer[a], 32);
        buffer[c] += (buffer[c] & 4294967295L) * (buffer[d] & 4294967295L) * 2 + buffer[d];
        buffer[b] = rotateRight(buffer[b] ^ buffer[c], 24);
        buffer[a] += (buffer[a] & 4294967295L) * (buffer[b] & 4294967295L) * 2 + buffer[b];
        buffer[d] = rotateRight(buffer[d] ^ buffer[a], 16);
        buffer[c] += (buffer[c] & 4294967295L) * (buffer[d] & 4294967295L) * 2 + buffer[d];
        buffer[b] = rotateRight(buffer[b] ^ buffer[c], 63);
    }

    // Copies sixteen words with the given strides, then mixes columns and diagonals
    public final void rowRound(long[] seq, int a, int b, long[] seq2,
            int x, int y)
    {
        // Pair i moves from seq2[i*y+x] to seq[i*b+a], so stride 2 copies sixteen consecutive
        // words and stride 16 gathers one pair from each of eight rows, a column of pairs.
        for (int i = 0; i < 8; i++)
        {
            int a1 = (i * b + a);
            int b1 = (i * y + x);

            seq[a1] = seq2[b1];
            seq[a1 + 1] = seq2[b1 + 1];
        }

        // Viewing the sixteen words as v0..v15, with v(2k) at a+k*b and v(2k+1) one word after it,
        // these indices select column v0,v4,v8,v12, and the next call selects v1,v5,v9,v13.
        int b2 = b * 2 + a;
        int c2 = b * 4 + a;
        int d2 = b * 6 + a;

        quarterRound(seq, a, b2, c2, d2);
        quarterRound(seq, a + 1, b2 + 1, c2 + 1, d2 + 1);

        int a2 = b + a;
        b2 = b * 3 + a;
        c2 = b * 5 + a;
        d2 = b * 7 + a;

        quarterRound(seq, a2, b2, c2, d2);
        quarterRound(seq, a2 + 1, b2 + 1, c2 + 1, d2 + 1);
        // After the four columns, these four calls mix the diagonals v0,v5,v10,v15, then
        // v1,v6,v11,v12, v2,v7,v8,v13 and v3,v4,v9,v14.
        quarterRound(seq, a, b * 2 + a + 1, b * 5 + a, b * 7 + a + 1);
        quarterRound(seq, a + 1, b * 3 + a, b * 5 + a + 1, b * 6 + a);
        quarterRound(seq, b + a, b * 3 + a + 1, b * 4 + a, b * 6 + a + 1);
        quarterRound(seq, b + a + 1, b * 2 + a, b * 4 + a + 1, b * 7 + a);
    }

    public final void mixBlocks(byte[] out, int outPos, byte[] input1, int pos1,
            byte[] input2, int pos2)
    {
        // Computes out ^= R ^ P(R), where R is the word-wise XOR of the two 128-word inputs and P
        // applies rowRound to eight rows and then to eight columns of pairs. R is read completely
        // into inter before anything is written, so out may alias either input. A zeroed out
        // yields R ^ P(R) alone.
        final long[] inter = new long[128];
        final long[] s1 = new long[128];
        final long[] s2 = new long[128];

        for (int i = 0; i < 128; ++i)
        {
            inter[i] = readLong(input1, pos1 + i * 8) ^ readLong(input2, pos2 + i * 8);
        }
        for (int i = 0; i < 8; i++)
        {
            rowRound(s1, i * 16, 2, inter, i * 16, 2);
        }
        for (int i = 0; i < 8; i++)
        {
            rowRound(s2, i * 2, 16, s1, i * 2, 16);
        }
        for (int i = 0; i < 128; i++)
        {
            writeLong(out, outPos + (i * 8), readLong(out, outPos + i * 8) ^ inter[i] ^ s2[i]);
        }
    }

    /**
     * Only 0 reads reference indices from memory at every step; 2 switches to that from the third
     * slice of the first pass onward, and any other value uses generated index blocks throughout.
     */
    public int mode = 0;
    public int passes = 0;
    public int memoryCost = 0;
    /**
     * Must be positive, since deriveKey divides memoryCost by parallelism*4.
     */
    public int parallelism = 0;
    /**
     * Also hashed into the seed, so changing it changes the seed as well as the length.
     */
    public int outputLength = 80;

    /**
     * Must be set before deriveKey, which reads password.length.
     */
    public byte[] password = null;

    /**
     * Four-byte little-endian encoding used for every count fed to the hash; 1024 becomes 00 04 00
     * 00.
     */
    public final byte[] intToBytes(int n)
    {
        return (new byte[] {
            (byte)(n & 0xff), (byte)(n >> 8 & 0xff), (byte)(n >> 16 & 0xff), (byte)(n >> 24 & 0xff),
        });
    }

    /**
     * Sets the digest length to min(byteCount, 64) and resets a second time when that changes it,
     * then absorbs byteCount as a four-byte prefix. Callers feed their input next and pass the
     * same byteCount to generateStream.
     */
    public final Connection prepareStream(Connection cipher, int byteCount)
            throws CryptoException
    {
        cipher.reset();
        int digestLength = byteCount <= 64 ? byteCount : 64;

        if (cipher.digestLength != digestLength)
        {
            cipher.digestLength = digestLength;
            cipher.reset();
        }
        cipher.update(intToBytes(byteCount), 0, 4);
        return cipher;
    }

    public final Connection generateStream(Connection cipher, int byteCount, byte[] output, int offset)
            throws CryptoException
    {
        // While more than 64 bytes remain, only the first 32 bytes of each 64-byte digest are kept
        // and the whole digest is hashed again. For 80 bytes: one loop run copies 32, then a
        // 48-byte digest supplies the rest. For 1024 bytes: 30 runs supply 960 bytes and a final
        // 64-byte digest supplies the last 64.
        while (byteCount > 64)
        {
            byte[] block = Crypto.digest(cipher);

            System.arraycopy(block, 0, output, offset, 32);
            offset += 32;
            byteCount -= 32;
            cipher.reset();
            int digestLength = byteCount > 64 ? 64 : byteCount;

            if (cipher.digestLength != digestLength)
            {
                cipher.digestLength = digestLength;
                cipher.reset();
            }
            // The full previous 64-byte digest is the only input hashed after the reset.
            cipher.finish(block, 0, 64);
        }
        byte[] block = Crypto.digest(cipher);

        System.arraycopy(block, 0, output, offset, byteCount);
        return cipher;
    }

    public byte[] deriveKey(byte[] aByte, int index, int length)
            throws CryptoException
    {
        // The seed input is parallelism, outputLength, memoryCost, passes, the constant 19, mode,
        // then the length and bytes of aByte[index..index+length), the password length and
        // password, and two zero words; the 64-byte result is read from cipher.output.
        Connection cipher = (Connection) Crypto.create(TextPool.lookup(22, 7, 122));

        cipher.update(intToBytes(parallelism), 0, 4);
        cipher.update(intToBytes(outputLength), 0, 4);
        cipher.update(intToBytes(memoryCost), 0, 4);
        cipher.update(intToBytes(passes), 0, 4);
        cipher.update(intToBytes(19), 0, 4);
        cipher.update(intToBytes(mode), 0, 4);
        cipher.update(intToBytes(length), 0, 4);
        cipher.update(aByte, index, length);
        cipher.update(intToBytes(password.length), 0, 4);
        cipher.process(password, 0, password.length, null, 0);
        cipher.update(intToBytes(0), 0, 4);
        cipher.finish(intToBytes(0), 0, 4);

        byte[] block = cipher.output;
        // Rounds memoryCost down to a multiple of 4*parallelism. For example, memoryCost 4100 with
        // 4 lanes gives segments 256, rows 1024 and columns 4096 blocks; parallelism 0 throws
        // ArithmeticException.
        int segments = memoryCost / (parallelism * 4);
        int rows = segments * 4;
        int columns = rows * parallelism;
        // The block for lane l at column c starts at byte (c*parallelism + l)*1024, so all lanes'
        // blocks for one column sit next to each other.
        byte[] memoryBlock = new byte[columns * 1024];

        // Columns 0 and 1 of each lane are hashed directly from the seed, a 0 or 1 word and the
        // lane index, and expanded to 1024 bytes.
        for (int i = 0; i < parallelism; ++i)
        {
            cipher = prepareStream(cipher, 1024);
            cipher.process(block, 0, 64, null, 0);
            cipher.update(intToBytes(0), 0, 4);
            cipher.finish(intToBytes(i), 0, 4);
            generateStream(cipher, 1024, memoryBlock, i * 1024);
        }
        for (int i = 0; i < parallelism; ++i)
        {
            cipher = prepareStream(cipher, 1024);
            cipher.process(block, 0, 64, null, 0);
            cipher.update(intToBytes(1), 0, 4);
            cipher.finish(intToBytes(i), 0, 4);
            generateStream(cipher, 1024, memoryBlock, (i + parallelism) * 1024);
        }

        boolean dataDependentMode = mode == 0;

        byte[] input = new byte[1024];
        // Starts at 2 because columns 0 and 1 are already filled; after each slice it is set to 0,
        // so every later slice is computed in full.
        int nextSegmentIdx = 2;

        for (int pass = 0; pass < passes; ++pass)
        {
            for (int slice = 0; slice < 4; ++slice)
            {
                if ((pass == 0 && slice == 2) && mode == 2)
                {
                    dataDependentMode = true;
                }
                for (int lane = 0; lane < parallelism; ++lane)
                {
                    for (int currentSegmentIdx = nextSegmentIdx; currentSegmentIdx < segments; currentSegmentIdx++)
                    {
                        int sliceStart = slice * segments;
                        int currentColumn = sliceStart + currentSegmentIdx;
                        int previousColumn;

                        if (currentColumn == 0)
                        {
                            // Only column 0 wraps, to the lane's last column.
                            previousColumn = rows - 1;
                        }
                        else
                        {
                            previousColumn = currentColumn - 1;
                        }

                        int pseudoRand;
                        int randomBlockSegment;

                        if (dataDependentMode)
                        {
                            // Both 32-bit indices come from the first eight bytes of the lane's
                            // previous block.
                            pseudoRand = readInt(memoryBlock, ((lane + (previousColumn * parallelism)) * 1024));
                            randomBlockSegment = readInt(memoryBlock, ((lane + (previousColumn * parallelism)) * 1024) + 4);
                        }
                        else
                        {
                            // Generate a new block of pseudo-random values when needed
                            if (currentSegmentIdx == nextSegmentIdx || currentSegmentIdx % 128 == 0)
                            {
                                // The input block holds pass, lane, slice, columns, passes, mode
                                // and a counter that rises every 128 segments. Two mixBlocks calls
                                // with zeroed outputs turn it into 128 pairs of indices, one pair
                                // per segment.
                                byte[] input2 = new byte[1024];

                                writeLong(input2, 0, pass);
                                writeLong(input2, 8, lane);
                                writeLong(input2, 16, slice);
                                writeLong(input2, 24, columns);
                                writeLong(input2, 32, passes);
                                writeLong(input2, 40, mode);
                                writeLong(input2, 48, currentSegmentIdx / 128 + 1);

                                byte[] tmp_block = new byte[1024];

                                mixBlocks(tmp_block, 0, tmp_block, 0, input2, 0);
                                input = new byte[1024];
                                mixBlocks(input, 0, input, 0, tmp_block, 0);
                            }
                            pseudoRand = readInt(input, (currentSegmentIdx % 128) * 8);
                            randomBlockSegment = readInt(input, ((currentSegmentIdx % 128) * 8) + 4);
                        }

                        int referenceSliceLane;

                        if (pass == 0 && slice == 0)
                        {
                            // Elsewhere, randomBlockSegment read as unsigned selects the lane
                            // modulo parallelism; 0xFFFFFFFF with 4 lanes picks lane 3.
                            referenceSliceLane = lane;
                        }
                        else
                        {
                            referenceSliceLane = (int)((randomBlockSegment & 0xffffffffL) % parallelism);
                        }

                        int referenceAreaSliceCount;

                        if (pass == 0)
                        {
                            referenceAreaSliceCount = 0;
                        }
                        else
                        {
                            // Later passes start the reference area at the slice after the current
                            // one, wrapping from slice 3 to slice 0.
                            referenceAreaSliceCount = ((slice + 1) % 4) * segments;
                        }

                        boolean sameLane = referenceSliceLane == lane;
                        // Counts columns available for reference, then measures them from the area
                        // start modulo rows. With rows 1024, segments 256, pass 1, slice 0, the
                        // same lane and currentColumn 10: previousColumn is 9 and the size is
                        // (9+1024-256)%1024 = 777.
                        int referenceAreaSize = sameLane ? previousColumn
                                : (currentSegmentIdx == 0 ? (sliceStart + rows - 1) % rows : sliceStart);

                        referenceAreaSize = (referenceAreaSize + rows - referenceAreaSliceCount) % rows;

                        // Squares the signed pseudoRand, keeps the upper half, then scales by the
                        // area size to get a distance back from the area's end. pseudoRand 65536
                        // gives tmp 1, so areaSize is 0 and the position is referenceAreaSize-1.
                        long small_rand = pseudoRand;
                        long tmp = (int)(small_rand * small_rand >> 32);
                        long areaSize = (referenceAreaSize * tmp) >> 32;
                        int relativePosition = referenceAreaSize - 1 - (int)areaSize;

                        // Adding back the area start turns the relative position into an absolute
                        // column.
                        relativePosition = (relativePosition + referenceAreaSliceCount) % rows;

                        int offset = currentColumn * parallelism + lane;
                        int offset2 = ((lane + (previousColumn * parallelism)) * 1024);
                        int offset3 = (referenceSliceLane + (relativePosition * parallelism)) * 1024;

                        // The new block is its current contents XOR the mix of the previous block
                        // and the reference block.
                        mixBlocks(memoryBlock, offset * 1024, memoryBlock, offset2, memoryBlock, offset3);
                    }
                }
                nextSegmentIdx = 0;
            }
        }

        final byte[] b1 = new byte[1024];

        // XOR the last column of all lanes into one block
        System.arraycopy(memoryBlock, (parallelism * (rows - 1)) * 1024, b1, 0, 1024);
        // x and y walk b1 in step, so each further lane's last block is XORed into b1 in place, in
        // 64 groups of 16 bytes.
        for (int j = 1; j < parallelism; j++)
        {
            int offset = ((rows - 1) * parallelism + j) * 1024;
            int x = 0;
            int y = 0;
            int z = 1024;

            while (z >= 16)
            {
                z -= 16;
                for (int k = 0; k < 16; k++)
                {
                    b1[x++] = (byte)(b1[y++] ^ memoryBlock[offset++]);
                }
            }
        }
        // A new array is returned; the caller's aByte is not written.
        aByte = new byte[outputLength];
        // Expands the combined block with an outputLength prefix, the same way the first blocks
        // were produced.
        cipher = prepareStream(cipher, outputLength);
        cipher.finish(b1, 0, 1024);
        generateStream(cipher, outputLength, aByte, 0);
        return aByte;
    }
}
