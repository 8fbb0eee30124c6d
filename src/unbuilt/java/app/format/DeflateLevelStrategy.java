/*
 * Finds repeated byte runs in a 65535-byte window and feeds them to the DeflateEncoder as literals
 * or length-distance matches. compressBlock walks bufferOffset forward and hashes each three bytes
 * into a 14-bit bucket. findLongestMatch then walks that bucket's chain for the longest earlier
 * copy, within 32768 bytes. hashHead and hashPrev are the shared state: insertHash must record
 * each position before it can be matched. Output stops as soon as the encoder reports it is full.
 */
package app.format;

/**
 * Deflation strategy using hash chains and lazy matching.
 */

public class DeflateLevelStrategy extends StreamBase
{
    // The deflation engine
    public DeflateEncoder encoder = new DeflateEncoder();

    // Head of hash code list
    public short[] hashHead;

    // Indexes into previous list indexed by code
    public short[] hashPrev;

    // Best return value of match
    public int bestLen;
    public int bestPos;
    public int maxLen;

    // The chain limit list
    public int[] lengthLimits = new int[6];

    // The current chain limit
    public int chainLimit = 80;

    /**
     * Constructs the deflater.
     */
    public DeflateLevelStrategy()
    {
        lengthLimits[0] = 6;
        lengthLimits[1] = 20;
        lengthLimits[2] = 45;
        lengthLimits[3] = 80;
        lengthLimits[4] = 200;
        lengthLimits[5] = 1000;
        source = new BitBuffer();
        pending = 0;
        totalRead = 0;
        buffer = new byte[65535];
        bufferOffset = 0;
        bufferLength = 0;
        
        // 16384 heads match the 14-bit hash range, and -1 marks an empty bucket.
        hashHead = new short[16384];
        for ( int i = 0; i < 16384; i++)
            hashHead[i] = -1;
        hashPrev = new short[65535];
        for (int i = 0; i < 65535; i++)
            hashPrev[i] = -1;

        // reset the stream state
        pending = 0;
        totalRead = 0;
        source.start = 0;
        source.end = 0;
        source.bits = 0;
        bufferOffset = 1;
        bufferLength = 1;

        encoder.reset();

        // clear the hash lists
        for ( int i = 0; i < 16384; i++)
            hashHead[i] = -1;
        for (int i = 0; i < 65535; i++)
            hashPrev[i] = -1;
    }

    public final int hash3(int a, int b, int c)
    {
        // Example: bytes 1, 2, 3 give 64 ^ 16 ^ 3 = 83. Negative bytes sign-extend, but the mask
        // still keeps the result in 0..16383.
        return ((a << 6) ^ (b << 3) ^ c) & 0x3fff;
    }

    public final void findLongestMatch(int hash, int minMatch)
    {
        int curMatch;
        int limit;
        int strend;
        int chainLength;

        chainLength = chainLimit;

        // Masking turns a stored -1 into 65535, the chain-end value the loop tests. It also turns
        // positions above 32767, stored as negative shorts, back into indexes.
        curMatch = hashHead[hash] & 0xffff;
    
        strend = bufferOffset+minMatch;
        // Candidates older than 32768 bytes are rejected; for example, with strend 40000 the limit
        // is 7232.
        limit = strend - 32768;
        for (; (curMatch != 65535) && (curMatch >= limit )
                && chainLength > 0; curMatch = hashPrev[curMatch] & 0xffff) {
            // Checks the byte at the current best length first, so a full scan runs only for
            // candidates that could beat bestLen.
            if (buffer[curMatch+bestLen] == buffer[strend+bestLen]) {
                int len;
                for (len = 0; len < maxLen &&
                        buffer[curMatch+len] == buffer[strend+len];
                        len++);

                if (len > bestLen) {
                    bestLen = len;
                    bestPos = curMatch;
                    if (len == maxLen) {
                        return;
                    }
                }
            }
            // Starting from 80, steps of 2 allow at most 40 candidates. On reaching zero, the
            // chain is cut at this entry so later searches stop here too.
            chainLength -= 2;
            if (chainLength == 0) {
                hashPrev[curMatch] = -1;
                return;
            }
        }
    }

    public final void insertHash(int a, int b, int c, int strStart)
    {
        int hash;
        hash = ((a << 6) ^ (b << 3) ^ c) & 0x3fff;
        int match = hashHead[hash];
        // Pushes strStart onto the front of the bucket; the old head becomes its predecessor in
        // hashPrev.
        hashHead[hash] = (short) strStart;
        hashPrev[strStart] = (short) match;
    }

    public final boolean compressBlock(boolean flush)
    {
        // Keeps 259 bytes ahead, so a 258-byte match plus the next-byte lookahead never reads past
        // the buffered data.
        int minLookahead = bufferLength - 259;
        int hash;
        int curMatch;
        boolean full;

        maxLen = 258;

        while (bufferOffset < minLookahead) {
            hash = hash3(buffer[bufferOffset],
                    buffer[bufferOffset+1],
                    buffer[bufferOffset+2]);
            bestLen = 0;

            if (hashHead[hash] != -1) {
                findLongestMatch(hash, 0);
            }

            int minMatch = bestLen;
            // Lazy matching: a match longer than 2 is compared with one starting a byte later. If
            // that one is longer, the current byte goes out as a literal and the later match is
            // used.
            if (minMatch > 2) {
                // check whether a longer match starts at the next byte
                hash = hash3(buffer[bufferOffset+1],
                    buffer[bufferOffset+2],
                    buffer[bufferOffset+3]);
                if (hashHead[hash] != -1) {
                    findLongestMatch(hash, 1);
                    if (minMatch < bestLen) {
                        insertHash(buffer[bufferOffset],
                            buffer[bufferOffset+1],
                            buffer[bufferOffset+2],
                            bufferOffset);
                        if (encoder.writeLiteral(buffer[bufferOffset++]&0xff))
                            return true;
                    }
                }

                insertHash(buffer[bufferOffset], buffer[bufferOffset+1],
                    buffer[bufferOffset+2], bufferOffset);
                full = encoder.writeMatch(bestLen, bufferOffset - bestPos);
                int end  = bufferOffset + bestLen;
                bufferOffset++;
                if (full) {
                    bufferOffset = end;
                    return true;
                }
                // Records every position covered by the match, so later matches can start inside
                // it.
                while (bufferOffset < end) {
                    hash = ((buffer[bufferOffset] << 6)
                        ^ (buffer[bufferOffset+1] << 3)
                        ^ buffer[bufferOffset+2]) & 0x3fff;
                    curMatch = hashHead[hash];
                    hashHead[hash] = (short)bufferOffset;
                    hashPrev[bufferOffset] = (short) curMatch;
                    bufferOffset++;
                }
            } else {
                insertHash(buffer[bufferOffset], buffer[bufferOffset+1],
                    buffer[bufferOffset+2], bufferOffset);
                full = encoder.writeLiteral(buffer[bufferOffset++]&0xff);
            }
            if (full)
                return true;
        }
      
        // With flush set, bytes past minLookahead are left unencoded and false is returned.
        if (flush) {
            return false;
        }

        do {
            // Fewer than three bytes cannot be hashed, so they are written as literals.
            if (bufferOffset >= bufferLength - 2) {
                while (bufferOffset < bufferLength)
                    if (encoder.writeLiteral(buffer[bufferOffset++]&0xff))
                        return true;
                return true;
            }
            hash = hash3(buffer[bufferOffset],
                buffer[bufferOffset+1], buffer[bufferOffset+2]);
            bestLen = 0;
            if (hashHead[hash] != -1) {
                int bytesLeft = bufferLength - bufferOffset;
                // Caps the match length at the remaining bytes; for example, 100 left gives maxLen
                // 100.
                int niceLength = (bytesLeft < 258)
                        ? bytesLeft
                        : 258;
                maxLen = niceLength;
                findLongestMatch(hash, 0);
            }
            insertHash(buffer[bufferOffset], buffer[bufferOffset+1],
                buffer[bufferOffset+2], bufferOffset);
            if (bestLen >= 3) {
                full = encoder.writeMatch(bestLen, bufferOffset - bestPos);
                int end = bufferOffset + bestLen;
                bufferOffset++;
                while (bufferOffset < end) {
                    // Positions within two bytes of the end are not hashed, since hashing reads
                    // two bytes ahead.
                    if (bufferOffset < bufferLength - 2)
                        insertHash(buffer[bufferOffset], buffer[bufferOffset+1],
                            buffer[bufferOffset+2], bufferOffset);
                    bufferOffset++;
                }
            } else {
                full = encoder.writeLiteral(buffer[bufferOffset++]&0xff);
            }
        } while (!full);
        return true;
    }
}
