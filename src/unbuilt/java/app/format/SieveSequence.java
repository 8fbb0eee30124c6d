/*
 * Yields the terms of start, start+step, ... up to limit that no prime in the table divides.
 * rebuildSieve marks multiples in a window of at most 32768 terms beginning at mStart.
 * nextCandidate returns the unmarked terms, and when a window is used up it moves mStart past that
 * window and rebuilds, returning null once mStart passes limit.
 */
package app.format;

import java.math.BigInteger;

import app.error.CryptoException;
import app.text.AppHelpers;

public class SieveSequence {
    private static final int SIEVE_LIMIT = 1 << 15;
    public BigInteger mStart;
    public BigInteger mStep;
    public BigInteger mLimit;
    public int mHead;
    public int[] mPrimeTable;
    public boolean mSieve[];

    public SieveSequence(BigInteger start, BigInteger limit, BigInteger step) throws CryptoException {
        mPrimeTable = new int[3511];
        mStart = start;
        mLimit = limit;
        mStep = step;
        mHead = 0;
        mPrimeTable[0] = 1;
        int count = 1;
        int filled = 1;
        // count lags filled by one: after 3 is stored count is 1, so 5 is stored without a test,
        // while 9 is rejected by 3.
        for (int i = 3; i <= 32719; i += 2) {
            boolean div = false;
            int j;
            for (j = 1; j < count; j++) {
                if (i % mPrimeTable[j] == 0) {
                    div = true;
                    break;
                }
            }
            if (!div) {
                mPrimeTable[filled] = i;
                // Trial division only uses the leading table entries.
                count = Math.min(54, filled);
                filled++;
            }
        }
        rebuildSieve();
    }

    public void rebuildSieve() throws CryptoException {
        if (mStep.equals(BigInteger.ZERO)) {
            throw new CryptoException(AppHelpers.decodeXor("", 0, 26, 78));
        }
        // (limit - start) / step + 1 terms, so 101 to 201 with step 2 gives 51, capped at
        // SIEVE_LIMIT.
        BigInteger max = mLimit.subtract(mStart).divide(mStep).add(BigInteger.ONE);
        mSieve = new boolean[Math.min(max.intValue(), SIEVE_LIMIT)];
        for (int i = 0; i < mPrimeTable.length; i++) {
            BigInteger bi = mStep.modInverse(BigInteger.valueOf(mPrimeTable[i]));
            boolean[] sieve = mSieve;
            int p = mPrimeTable[i];
            BigInteger s0 = mStart;
            BigInteger s = mStep;
            int t = bi.intValue();
            if (t <= 0) {
                continue;
            }
            // This is the first index whose term p divides: start 101, step 2 and p 3 give t 2 and
            // pos (3 - 2) * 2 % 3 = 2, which is the term 105.
            int pos = (p - s0.mod(BigInteger.valueOf(p)).intValue()) * t % p;
            // When start fits in one 32-bit word and the term at pos is p itself, marking begins
            // at pos + p so that the prime survives.
            boolean retry = !(s0.bitLength() + 31 >> 5 <= 1 && s0.add(s.multiply(BigInteger.valueOf(pos))).intValue() == p);
            while (true) {
                if (!retry) {
                    pos += p;
                    retry = true;
                } else if (pos < mSieve.length) {
                    sieve[pos] = true;
                    retry = false;
                } else {
                    break;
                }
            }
        }
    }

    public BigInteger nextCandidate() throws CryptoException {
        while (mHead < mSieve.length && mSieve[mHead]) {
            mHead++;
        }
        if (mHead == mSieve.length) {
            mStart = mStart.add(mStep.multiply(BigInteger.valueOf(mSieve.length)));
            if (mStart.compareTo(mLimit) > 0) {
                return null;
            }
            mHead = 0;
            rebuildSieve();
            return nextCandidate();
        }
        BigInteger result = mStart.add(mStep.multiply(BigInteger.valueOf(mHead)));
        mHead++;
        return result;
    }
}
