/*
 * Decodes a range-coded LZ77-style stream into an InputWindow, using the tables and state machine
 * from CoderBase. decode loops while the window has more to fill, and an isMatch bit chooses each
 * step. A literal goes to PosDecoder, which uses the previous byte and the position as context. A
 * match either gets a new distance from decodeDistance or reuses a recent one through decodeRep,
 * and it is then copied from repDistances[0]. The constructor calls reset, and state and distance
 * history carry over from one symbol to the next.
 */
package app.compress.decoder;

import app.compress.window.InputWindow;
import app.compress.range.RangeDecoder;

import java.io.IOException;

public final class StreamDecoder extends CoderBase {
    private final InputWindow input;
    private final RangeDecoder rangeDecoder;
    private final PosDecoder literalCoder;
    private final LengthDecoder lenDecoder;
    private final LengthDecoder repLenDecoder;

    public StreamDecoder(InputWindow input, RangeDecoder rangeDecoder,
                         int literalContextBits, int literalPosBits, int posBits) {
        super(posBits);
        this.lenDecoder = new LengthDecoder();
        this.repLenDecoder = new LengthDecoder();
        this.input = input;
        this.rangeDecoder = rangeDecoder;
        literalCoder = new PosDecoder(literalContextBits, literalPosBits);
        reset();
    }

    /**
     * Shifts the history down one slot before decoding. The length is decoded first because
     * lenToPosState(len) picks the slot tree. Slots 0..3 are distances themselves; for example
     * slot 9 has 3 extra bits and base (2|1) << 3 = 24, so posDecoders[5] adds 0..7 to it. Slot 14
     * and above take the middle bits as direct bits shifted left by 4, with the low 4 bits coming
     * from alignProbs.
     */
    private int decodeDistance(int posState) throws IOException {
        state.updateMatch();
        repDistances[3] = repDistances[2];
        repDistances[2] = repDistances[1];
        repDistances[1] = repDistances[0];
        int len = lenDecoder.decodeLength(posState);
        int posSlot = rangeDecoder.decodeBitTree(
                this.posSlot[lenToPosState(len)]);
        if (posSlot < 4) {
            repDistances[0] = posSlot;
        } else {
            int numExtraBits = (posSlot >> 1) - 1;
            repDistances[0] = (2 | (posSlot & 1)) << numExtraBits;
            if (posSlot < 14) {
                repDistances[0] |= rangeDecoder.decodeReverseBitTree(
                        posDecoders[posSlot - 4]);
            } else {
                repDistances[0] |= rangeDecoder.decodeDirectBits(numExtraBits - 4) << 4;
                repDistances[0] |= rangeDecoder.decodeReverseBitTree(alignProbs);
            }
        }
        return len;
    }

    /**
     * With isRepG0 and isRep0Long both 0, this is a one-byte match at rep0 with no length decoded.
     * Otherwise the chosen distance moves to the front and the ones before it shift down; picking
     * rep2 gives the order rep2, rep0, rep1, rep3. When isRep0Long is 1, rep0 stays in place.
     */
    private int decodeRep(int posState) throws IOException {
        if (rangeDecoder.decodeBit(isRepG0, state.getState()) == 0) {
            if (rangeDecoder.decodeBit(isRep0Long[state.getState()],
                    posState) == 0) {
                state.updateShortRep();
                return 1;
            }
        } else {
            int distance;
            if (rangeDecoder.decodeBit(isRepG1, state.getState()) == 0) {
                distance = repDistances[1];
            } else {
                if (rangeDecoder.decodeBit(isRepG2, state.getState()) == 0) {
                    distance = repDistances[2];
                } else {
                    distance = repDistances[3];
                    repDistances[3] = repDistances[2];
                }
                repDistances[2] = repDistances[1];
            }
            repDistances[1] = repDistances[0];
            repDistances[0] = distance;
        }
        state.updateRep();
        return repLenDecoder.decodeLength(posState);
    }
    /**
     * Also resets the literal and length tables owned by this subclass, which super.reset leaves
     * untouched.
     */
    @Override
    public void reset() {
        super.reset();
        literalCoder.reset();
        lenDecoder.reset();
        repLenDecoder.reset();
    }

    public void decode() throws IOException {
        input.reset();
        while (input.hasNext()) {
            // The low posBits bits of currentByte select the probability column for this step.
            final int posState = input.currentByte() & posMask;
            int len;
            if (rangeDecoder.decodeBit(isMatch[state.getState()], posState) == 0) {
                literalCoder.decodeLiteral();
            } else {
                if (rangeDecoder.decodeBit(isRep, state.getState()) == 0)
                    len = decodeDistance(posState);
                else
                    len = decodeRep(posState);
                // Both match paths leave the distance to use in repDistances[0].
                input.copyMatch(repDistances[0], len);
            }
        }
        rangeDecoder.finish();
    }

    public boolean isEndOfStream() {
        return (repDistances[0] == -1);
    }

    /**
     * The first choice bit selects 2 plus the mid tree, and the second selects 10 plus the high
     * tree or 18 plus the 256-entry tree.
     */
    private class LengthDecoder extends LengthCoder {
        int decodeLength(int posState) throws IOException {
            int len;
            if (rangeDecoder.decodeBit(lowProbs, 0) == 0)
                len = rangeDecoder.decodeBitTree(midProbs[posState]) + 2;
            else if (rangeDecoder.decodeBit(lowProbs, 1) == 0)
                len = 10 + rangeDecoder.decodeBitTree(highProbs[posState]);
            else
                len = 18 + rangeDecoder.decodeBitTree(choiceProbs);
            return len;
        }
    }

    /**
     * Allocates one ByteDecoder for each of the 2^(lc+lp) context indexes that getIndex can
     * produce.
     */
    private class PosDecoder extends PosBitTree {
        private final ByteDecoder[] byteDecoders;

        PosDecoder(int litContextBits, int litPosBits) {
            super(litContextBits, litPosBits);
            byteDecoders = new ByteDecoder[1 << (litContextBits + litPosBits)];
            for (int i = 0; i < byteDecoders.length; i++) {
                byteDecoders[i] = new ByteDecoder();
            }
        }

        void decodeLiteral() throws IOException {
            // Passes byteAt(0) as prevByte and currentByte() as pos.
            int index = getIndex(input.byteAt(0), input.currentByte());
            byteDecoders[index].decodeByte();
        }

        void reset() {
            for (int i = 0; i < byteDecoders.length; i++) {
                byteDecoders[i].reset();
            }
        }

        private class ByteDecoder extends LiteralProbs {
            /**
             * prev starts at 1 as a leading marker; after 8 bits it reaches 256 or more and the
             * cast keeps the low 8 bits. Outside literal states, each bit of the byte at rep0
             * steers decoding into the upper probabilities while decoded bits agree with it. The
             * offset update keeps 0x100 when bit equals matchBit and clears it on the first
             * mismatch, after which the plain tree indexes are used.
             */
            void decodeByte() throws IOException {
                int prev = 1;
                if (state.isLiteralState()) {
                    do {
                        prev = (prev << 1) | rangeDecoder.decodeBit(probs, prev);
                    } while (prev < 256);
                } else {
                    int matchByte = input.byteAt(repDistances[0]);
                    int offset = 0x100;
                    do {
                        matchByte <<= 1;
                        int matchBit = matchByte & offset;
                        int bit = rangeDecoder.decodeBit(probs, offset + matchBit + prev);
                        prev = (prev << 1) | bit;
                        offset &= ~matchBit ^ -bit;
                    } while (prev < 256);
                }
                input.putByte((byte) prev);
                state.updateLiteral();
            }
        }
    }
}
