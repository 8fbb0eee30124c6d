/*
 * Implements block-cipher chaining modes on top of one abstract processBlock, which subclasses
 * supply to transform workBuffer in place. Each mode copies input into workBuffer, calls
 * processBlock, and combines the result with the input or with feedback. feedback holds the
 * chaining value between calls, so a message can be processed in pieces. transform is the
 * whole-message entry point: it checks bounds, then picks the stream path, the mode 5
 * tail-stealing path, or block processing followed by padding removal.
 */
package app.format;

import app.errors.PaddingException;

public abstract class Stop extends BlockCipher {

    public Stop(byte[] iv, int blockLength, int keyLength, int mode, int paddingMode, int options) {
        super(iv, blockLength, keyLength, mode, paddingMode, options);
    }

    /**
     * Processes each block on its own with no chaining; length is expected to be a multiple of
     * blockLength, because each pass copies and subtracts a whole block.
     */
    @Override
    public void copyThrough(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        while (length > 0) {
            System.arraycopy(input, inputOffset, this.workBuffer, 0, this.blockLength);
            inputOffset += this.blockLength;
            this.processBlock();
            System.arraycopy(this.workBuffer, 0, output, outputOffset, this.blockLength);
            outputOffset += this.blockLength;
            length -= this.blockLength;
        }

    }

    /**
     * Decrypts whole blocks with CBC chaining; inputOffset advances only inside the byte loop.
     */
    @Override
    public void decryptCbc(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        while (length > 0) {
            System.arraycopy(input, inputOffset, this.workBuffer, 0, this.blockLength);
            this.processBlock();

            // Each byte is XORed with feedback before feedback takes that ciphertext byte, so the
            // previous ciphertext block chains into this one; reversing the two steps would XOR
            // the block with itself.
            for (int index = 0; index < this.blockLength; ++index) {
                this.workBuffer[index] = (byte) (this.workBuffer[index] ^ this.feedback[index]);
                this.feedback[index] = input[inputOffset++];
            }

            System.arraycopy(this.workBuffer, 0, output, outputOffset, this.blockLength);
            outputOffset += this.blockLength;
            length -= this.blockLength;
        }

    }

    /**
     * Byte-wise feedback decryption: each ciphertext byte replaces the keystream byte it was XORed
     * with, so after a full block workBuffer holds that ciphertext as the next processBlock input.
     * Example: with a 16-byte block and 20 input bytes, the second pass uses 4 keystream bytes,
     * and the other 12 positions still hold keystream when saved to feedback.
     */
    @Override
    public void decryptCfb(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        System.arraycopy(this.feedback, 0, this.workBuffer, 0, this.blockLength);

        while (length > 0) {
            this.processBlock();
            int count = Math.min(length, this.blockLength);

            for (int index = 0; index < count; ++index) {
                byte keyByte = this.workBuffer[index];
                this.workBuffer[index] = input[inputOffset++];
                output[outputOffset++] = (byte) (keyByte ^ this.workBuffer[index]);
                --length;
            }
        }

        System.arraycopy(this.workBuffer, 0, this.feedback, 0, this.blockLength);
    }

    /**
     * Each pass regenerates a keystream block from feedback, XORs up to blockLength bytes, then
     * calls updateFeedback, so the next pass depends on what that call leaves in feedback.
     */
    @Override
    public void decryptOfb(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        while (length > 0) {
            System.arraycopy(this.feedback, 0, this.workBuffer, 0, this.blockLength);
            this.processBlock();
            int count = this.blockLength;
            if (length < count) {
                count = length;
            }

            for (int index = 0; index < count; ++index) {
                output[outputOffset++] = (byte) (input[inputOffset++] ^ this.workBuffer[index]);
            }

            length -= count;
            this.updateFeedback(this.feedback);
        }

    }

    /**
     * Runs processBlock once over the whole range, reallocating workBuffer to exactly length bytes
     * when needed. Later block methods therefore see a workBuffer of that size.
     */
    @Override
    public void encryptCbcBlock(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        if (this.workBuffer == null || this.workBuffer.length != length) {
            this.workBuffer = new byte[length];
        }

        System.arraycopy(input, inputOffset, this.workBuffer, 0, length);
        this.processBlock();
        System.arraycopy(this.workBuffer, 0, output, outputOffset, length);
    }

    /**
     * Produces one output byte per processBlock call, using only byte 0 of each processed block.
     * Example with an 8-byte block: the register r0..r7 becomes r1..r7 followed by processed byte
     * 0, using the unprocessed copy saved in previous.
     */
    @Override
    public void decryptPcbc(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        System.arraycopy(this.feedback, 0, this.workBuffer, 0, this.blockLength);
        byte[] previous = new byte[this.blockLength];

        while (length > 0) {
            System.arraycopy(this.workBuffer, 0, previous, 0, this.blockLength);
            this.processBlock();
            byte keyByte = this.workBuffer[0];
            byte[] buffer = this.workBuffer;
            int last = this.blockLength - 1;
            buffer[last] = buffer[0];
            output[outputOffset++] = (byte) (input[inputOffset++] ^ keyByte);
            --length;
            System.arraycopy(previous, 1, this.workBuffer, 0, last);
        }

        System.arraycopy(this.workBuffer, 0, this.feedback, 0, this.blockLength);
    }

    public abstract void processBlock() throws Exception;

    /**
     * Builds keystream by running processBlock repeatedly on workBuffer, starting from feedback,
     * so each keystream block is the processed form of the one before it. The last block is saved
     * to feedback so a later call continues from it.
     */
    @Override
    public void encryptStream(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        System.arraycopy(this.feedback, 0, this.workBuffer, 0, this.blockLength);

        while (length > 0) {
            this.processBlock();
            int count = Math.min(length, this.blockLength);

            for (int index = 0; index < count; ++index) {
                output[outputOffset++] = (byte) (this.workBuffer[index] ^ input[inputOffset++]);
                --length;
            }
        }

        System.arraycopy(this.workBuffer, 0, this.feedback, 0, this.blockLength);
    }

    /**
     * Uses the same one-byte shift register as decryptPcbc, except that the input byte, not the
     * processed byte, is placed last after the shift.
     */
    @Override
    public void encryptCfb(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        System.arraycopy(this.feedback, 0, this.workBuffer, 0, this.blockLength);
        byte[] previous = new byte[this.blockLength];

        while (length > 0) {
            System.arraycopy(this.workBuffer, 0, previous, 0, this.blockLength);
            this.processBlock();
            byte keyByte = this.workBuffer[0];
            byte inputByte = input[inputOffset++];
            byte[] buffer = this.workBuffer;
            int last = this.blockLength - 1;
            buffer[last] = inputByte;
            output[outputOffset] = (byte) (keyByte ^ inputByte);
            --length;
            System.arraycopy(previous, 1, this.workBuffer, 0, last);
            ++outputOffset;
        }

        System.arraycopy(this.workBuffer, 0, this.feedback, 0, this.blockLength);
    }

    /**
     * Requires offset plus length to fit within input; streamMode skips the mode switch and
     * handles the whole range in one processBlock call.
     */
    @Override
    public byte[] transform(byte[] input, int offset, int length) throws Exception {
        if (offset + length > input.length) {
            throw new Exception(IntFormat.encodeSixth(390, 58, 92));
        } else if (this.streamMode) {
            byte[] result = new byte[length];
            this.encryptCbcBlock(input, offset, length, result, 0);
            return result;
        } else {
            // Mode 5 holds back tailLength bytes through processUpdate and decrypts them with
            // ciphertext stealing, which needs more than one block of tail.
            if (this.mode == 5) {
                byte[] head = new byte[length + this.tailLength];
                int headLength = this.processUpdate(input, offset, length, head, 0);
                if (this.tailLength <= this.blockLength) {
                    throw new Exception(IntFormat.encodeSixth(334, 56, 98));
                } else {
                    byte[] savedFeedback = new byte[this.blockLength];
                    System.arraycopy(this.feedback, 0, savedFeedback, 0, this.blockLength);
                    // The partial last block is loaded temporarily as zero-filled feedback; the
                    // zeros leave the stolen bytes of the decrypted first tail block unchanged by
                    // the XOR.
                    System.arraycopy(this.tailBuffer, this.blockLength, this.feedback, 0, this.tailLength - this.blockLength);

                    for (int index = this.tailLength - this.blockLength; index < this.blockLength; ++index) {
                        this.feedback[index] = 0;
                    }

                    byte[] firstPlain = new byte[this.blockLength];
                    this.decryptCbc(this.tailBuffer, 0, this.blockLength, firstPlain, 0);
                    System.arraycopy(savedFeedback, 0, this.feedback, 0, this.blockLength);
                    byte[] lastCipher = new byte[this.blockLength];
                    System.arraycopy(this.tailBuffer, this.blockLength, lastCipher, 0, this.tailLength - this.blockLength);
                    int partial = this.tailLength - this.blockLength;
                    // Example with blockLength 16 and tailLength 21: partial is 5, and lastCipher
                    // gets the 5 tail bytes plus firstPlain bytes 5 to 15. It is decrypted with
                    // the restored feedback, and the result is head, then 16 bytes of lastPlain,
                    // then firstPlain bytes 0 to 4.
                    System.arraycopy(firstPlain, partial, lastCipher, partial, this.blockLength * 2 - this.tailLength);
                    int size = this.blockLength;
                    byte[] lastPlain = new byte[size];
                    this.decryptCbc(lastCipher, 0, size, lastPlain, 0);
                    byte[] result = new byte[headLength + this.tailLength];
                    System.arraycopy(head, 0, result, 0, headLength);
                    System.arraycopy(lastPlain, 0, result, headLength, size);
                    System.arraycopy(firstPlain, 0, result, headLength + size, this.tailLength - this.blockLength);
                    return result;
                }
            } else if (this.mode == 3 || this.mode == 4 && this.paddingMode == 1 || length % this.blockLength == 0) {
                byte[] result = new byte[length];
                this.processBlocks(input, offset, length, result, 0);
                // Mode 3 output is returned unchanged; other modes strip padding whose length
                // depends on paddingMode.
                if (this.mode != 3) {
                    int padLength;
                    int padding = this.paddingMode;
                    // paddingMode 2, 4 and 5 read the pad count from the last byte, 3 counts
                    // trailing zero bytes, and any other value strips nothing. Example: 32 bytes
                    // ending in 0x04 under paddingMode 2 return 28 bytes.
                    if (padding != 2) {
                        switch (padding) {
                            case 3:
                                // count the trailing zero bytes
                                padLength = 0;
                                while (length > padLength && result[length - (padLength + 1)] == 0) {
                                    ++padLength;
                                }
                                break;
                            case 4:
                            case 5:
                                padLength = result[length - 1];
                                break;
                            default:
                                padLength = 0;
                        }
                    } else {
                        padLength = result[length - 1];
                    }

                    // Bytes are signed, so a last byte of 0x90 reads as -112 and raises
                    // PaddingException, as does a count larger than length.
                    if (padLength >= 0 && padLength <= length) {
                        byte[] trimmed = result;
                        if (padLength > 0) {
                            trimmed = new byte[length - padLength];
                            System.arraycopy(result, 0, trimmed, 0, length - padLength);
                        }

                        return trimmed;
                    } else {
                        throw new PaddingException(IntFormat.encodeSixth(492, 69, 106));
                    }
                } else {
                    return result;
                }
            } else {
                throw new Exception(IntFormat.encodeSixth(448, 44, 103));
            }
        }
    }

    public void initParams(byte[] key, byte[] iv, byte[] extra, int options) throws PaddingException {
    }
}
