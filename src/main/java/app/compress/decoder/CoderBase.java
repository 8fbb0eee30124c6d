/*
 * Holds the adaptive probability tables and shared state for an LZ77-style range decoder: a
 * 12-state machine, the four most recent match distances, and match, rep, distance-slot and
 * alignment tables. Inner base classes carry the length and literal probabilities. The constructor
 * only allocates these tables. reset must run before decoding so that every probability starts
 * from RangeCoder.initProbs' initial value.
 */
package app.compress.decoder;

import org.tukaani.xz.rangecoder.RangeCoder;

abstract class CoderBase {
    final StateMachine state = new StateMachine();
    final int[] repDistances;
    final short[] isRep;
    final short[] isRepG0;
    final short[] isRepG1;
    final short[] isRepG2;
    /**
     * Rows are indexed by state (0..11) and columns by posState, so posState must stay below 16,
     * which means posBits of at most 4.
     */
    final short[][] isMatch;
    final short[][] isRep0Long;
    /**
     * For example, posBits 2 gives a mask of 3, so only the low two bits select a column.
     */
    final int posMask;
    final short[][] posDecoders;
    final short[] alignProbs;
    /**
     * Holds two choice bits in lowProbs, 8-entry mid and high trees for each posState row, and a
     * 256-entry tree for the longest lengths; reset reinitialises all of them.
     */
    abstract class LengthCoder {
        final short[] lowProbs;
        final short[][] midProbs;
        final short[][] highProbs;
        final short[] choiceProbs;

        LengthCoder() {
            lowProbs = new short[2];
            midProbs = new short[16][8];
            highProbs = new short[16][8];
            choiceProbs = new short[256];
        }

        void reset() {
            RangeCoder.initProbs(lowProbs);
            for (int i = 0; i < midProbs.length; i++) {
                RangeCoder.initProbs(midProbs[i]);
            }
            for (int i = 0; i < midProbs.length; i++) {
                RangeCoder.initProbs(highProbs[i]);
            }
            RangeCoder.initProbs(choiceProbs);
        }
    }
    /**
     * Picks a literal context from the low position bits and the top numBits bits of the previous
     * byte.
     */
    abstract class PosBitTree {
        private final int mask;
        private final int numBits;

        PosBitTree(int numBits, int numPosBits) {
            this.numBits = numBits;
            this.mask = (1 << numPosBits) - 1;
        }

        /**
         * With numBits 3 and numPosBits 2, pos 6 and prevByte 0xA5 give (2 << 3) + 5 = 21, so
         * indexes run up to 2^(numBits+numPosBits) - 1.
         */
        final int getIndex(int prevByte, int pos) {
            return ((pos & mask) << numBits) +
                    (prevByte >> (8 - numBits));
        }

        abstract class LiteralProbs {
            /**
             * 768 entries cover matched-literal indexes offset + matchBit + prev, whose largest
             * value is 0x100 + 0x100 + 255 = 767.
             */
            final short[] probs = new short[768];

            void reset() {
                RangeCoder.initProbs(probs);
            }
        }
    }
    /**
     * Maps lengths 2..5 to rows 0..3 and any longer length to row 3, so a length of 7 selects row
     * 3 of posSlot.
     */
    static final int lenToPosState(int len) {
        return (len < 6) ? len - 2 : 3;
    }

    CoderBase(int posBits) {
        this.repDistances = new int[4];
        this.isMatch = new short[12][16];
        this.isRep = new short[12];
        this.isRepG0 = new short[12];
        this.isRepG1 = new short[12];
        this.isRepG2 = new short[12];
        this.isRep0Long = new short[12][16];
        // One 64-entry distance-slot tree for each lenToPosState value.
        this.posSlot = new short[4][64];
        // Ten reverse trees serve slots 4..13; slot s carries (s >> 1) - 1 extra bits, so slot 4
        // needs 2 entries and slot 13 needs 32.
        this.posDecoders = new short[][]{
                new short[2],
                new short[2],
                new short[4],
                new short[4],
                new short[8],
                new short[8],
                new short[16],
                new short[16],
                new short[32],
                new short[32]
        };
        // Covers the 4 low alignment bits of distances from slot 14 upward.
        this.alignProbs = new short[1 << 4];
        this.posMask = (1 << posBits) - 1;
    }

    final short[][] posSlot;

    /**
     * Zeroes the distance history and state and reinitialises only the tables owned here;
     * subclasses must also reset their length and literal tables.
     */
    void reset() {
        repDistances[0] = 0;
        repDistances[1] = 0;
        repDistances[2] = 0;
        repDistances[3] = 0;
        state.reset();
        for (int i = 0; i < isMatch.length; i++) {
            RangeCoder.initProbs(isMatch[i]);
        }
        RangeCoder.initProbs(isRep);
        RangeCoder.initProbs(isRepG0);
        RangeCoder.initProbs(isRepG1);
        RangeCoder.initProbs(isRepG2);
        for (int i = 0; i < isRep0Long.length; i++) {
            RangeCoder.initProbs(isRep0Long[i]);
        }
        for (int i = 0; i < posSlot.length; i++) {
            RangeCoder.initProbs(posSlot[i]);
        }
        for (int i = 0; i < posDecoders.length; i++) {
            RangeCoder.initProbs(posDecoders[i]);
        }
        RangeCoder.initProbs(alignProbs);
    }
}
