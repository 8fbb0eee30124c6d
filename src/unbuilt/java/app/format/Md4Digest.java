/*
 * Computes the 128-bit MD4 digest. update collects input into a 64-byte block and passes each full
 * block to processBlock, which folds it into the four-word state. digest pads the message, appends
 * its bit length, compresses the final block and emits the state as 16 little-endian bytes.
 * Because digest zeroes the state and consumes byteCount, reset must be called before the next
 * message.
 */
package app.format;

import ne0.MdMath;

public class Md4Digest extends Digest {
  /**
   * state is the chaining value, block holds pending input, words is scratch space for
   * processBlock, and byteCount counts every byte passed to update.
   */
  public int[] state = new int[4];
  public byte[] block = new byte[64];
  public int[] words = new int[16];
  public int blockLen = 0;
  public long byteCount = 0L;

  public Md4Digest() {
    this.hashSize = 128;
    this.reset();
  }

  @Override
  public void update(final byte[] input, int offset, int length) {
    // Each pass copies only as much as fits in the block; with blockLen 60 and length 10, it
    // copies 4, compresses the block, then copies 6.
    while (length > 0) {
      final int copiedBytes = Math.min(length, 64 - this.blockLen);
      System.arraycopy(input, offset, this.block, this.blockLen, copiedBytes);
      length -= copiedBytes;
      offset += copiedBytes;
      this.byteCount += copiedBytes;
      this.blockLen += copiedBytes;
      if (this.blockLen == 64) {
        this.processBlock();
      }
    }
  }

  @Override
  public byte[] digest() {
    // Byte.MIN_VALUE is 0x80, the padding marker. Past 56 bytes the 8-byte length cannot fit, so
    // the block is zero-filled and compressed first, while exactly 56 still fits.
    this.block[this.blockLen++] = Byte.MIN_VALUE;
    if (this.blockLen > 56) {
      while (this.blockLen < 64) {
        this.block[this.blockLen++] = 0;
      }
      this.processBlock();
    }
    while (this.blockLen < 56) {
      this.block[this.blockLen++] = 0;
    }
    // The count becomes bits and the loop runs twice (56 to 60 to 64), writing the low 32 bits and
    // then the high 32 bits, each little-endian. A 3-byte message gives 24 in byte 56 and zeros
    // after it.
    this.byteCount *= 8L;
    while (this.blockLen < 64) {
      this.block[this.blockLen++] = (byte) (this.byteCount & 0xFFL);
      this.block[this.blockLen++] = (byte) (this.byteCount >>> 8);
      this.block[this.blockLen++] = (byte) (this.byteCount >>> 16);
      this.block[this.blockLen++] = (byte) (this.byteCount >>> 24);
      this.byteCount >>>= 32;
    }
    this.processBlock();
    this.hashValue = new byte[16];
    int i = 0;
    // Each state word is written low byte first, so state[0] fills hashValue[0..3] and state[3]
    // fills hashValue[12..15].
    for (int i2 = 0; i2 < 4; ++i2) {
      this.hashValue[i + 0] = (byte) (this.state[i2] & 0xFF);
      this.hashValue[i + 1] = (byte) (this.state[i2] >>> 8);
      this.hashValue[i + 2] = (byte) (this.state[i2] >>> 16);
      this.hashValue[i + 3] = (byte) (this.state[i2] >>> 24);
      i += 4;
      this.state[i2] = 0;
    }
    return this.hashValue;
  }

  @Override
  public void reset() {
    this.blockLen = 0;
    this.byteCount = 0L;
    // These are the standard MD4 initial chaining values, which digest relies on as the starting
    // state.
    this.state[0] = 1732584193;
    this.state[1] = -271733879;
    this.state[2] = -1732584194;
    this.state[3] = 271733878;
  }

  /**
   * Runs three rounds of 16 steps over the block's sixteen little-endian words and adds the
   * results into state. Round one uses the bitwise select function with shifts 3, 7, 11 and 19.
   * Round two uses majority with shifts 3, 5, 9 and 13. Round three uses parity with shifts 3, 9,
   * 11 and 15.
   */
  public final void processBlock() {
    int r0 = this.state[0];
    int r1 = this.state[1];
    int r2 = this.state[2];
    int r3 = this.state[3];
    int blockPos = 0;
    for (int i = 0; i < 16; ++i) {
      // The masks remove Java's byte sign extension; for example byte -1 at offset 1 gives
      // (-1<<8)&0xFF00 = 0xFF00.
      this.words[i] = (this.block[blockPos + 0] & 0xFF | this.block[blockPos + 1] << 8 & 0xFF00 | this.block[blockPos + 2] << 16 & 0xFF0000 | this.block[blockPos + 3] << 24 & 0xFF000000);

      blockPos += 4;
    }

    r0 += (r1 & r2 | ~r1 & r3) + this.words[0];
    r0 = (r0 << 3 | r0 >>> 29);
    r3 += (r0 & r1 | ~r0 & r2) + this.words[1];
    r3 = (r3 << 7 | r3 >>> 25);
    r2 += (r3 & r0 | ~r3 & r1) + this.words[2];
    r2 = (r2 << 11 | r2 >>> 21);
    r1 += (r2 & r3 | ~r2 & r0) + this.words[3];
    r1 = (r1 << 19 | r1 >>> 13);
    r0 += (r1 & r2 | ~r1 & r3) + this.words[4];
    r0 = (r0 << 3 | r0 >>> 29);
    r3 += (r0 & r1 | ~r0 & r2) + this.words[5];
    r3 = (r3 << 7 | r3 >>> 25);
    r2 += (r3 & r0 | ~r3 & r1) + this.words[6];
    r2 = (r2 << 11 | r2 >>> 21);
    r1 += (r2 & r3 | ~r2 & r0) + this.words[7];
    // The operands are in a different order here, but this is still a left rotation by 19.
    r1 = (r1 >>> 13 | r1 << 19);
    r0 += (r1 & r2 | ~r1 & r3) + this.words[8];
    r0 = (r0 << 3 | r0 >>> 29);
    r3 += (r0 & r1 | ~r0 & r2) + this.words[9];
    r3 = (r3 << 7 | r3 >>> 25);
    r2 += (r3 & r0 | ~r3 & r1) + this.words[10];
    r2 = (r2 >>> 21 | r2 << 11);
    r1 += (r2 & r3 | ~r2 & r0) + this.words[11];
    r1 = (r1 << 19 | r1 >>> 13);
    r0 += (r1 & r2 | ~r1 & r3) + this.words[12];
    r0 = (r0 << 3 | r0 >>> 29);
    r3 += (r0 & r1 | ~r0 & r2) + this.words[13];
    r3 = (r3 << 7 | r3 >>> 25);
    r2 += (r3 & r0 | ~r3 & r1) + this.words[14];
    r2 = (r2 << 11 | r2 >>> 21);
    r1 += (r2 & r3 | ~r2 & r0) + this.words[15];
    r1 = (r1 << 19 | r1 >>> 13);
    // Round two takes words in column order 0, 4, 8, 12, then 1, 5, 9, 13 and so on, with constant
    // 1518500249. Writing (x>>>29 | x<<3) is a left rotation by 3.
    r0 = MdMath.sum(r1 & r2 | r1 & r3 | r2 & r3, this.words[0], 1518500249, r0);
    r0 = (r0 >>> 29 | r0 << 3);
    r3 = MdMath.sum(r0 & r1 | r0 & r2 | r1 & r2, this.words[4], 1518500249, r3);
    r3 = (r3 >>> 27 | r3 << 5);
    r2 = MdMath.sum(r3 & r0 | r3 & r1 | r0 & r1, this.words[8], 1518500249, r2);
    r2 = (r2 >>> 23 | r2 << 9);
    r1 = MdMath.sum(r2 & r3 | r2 & r0 | r3 & r0, this.words[12], 1518500249, r1);
    r1 = (r1 >>> 19 | r1 << 13);
    r0 = MdMath.sum(r1 & r2 | r1 & r3 | r2 & r3, this.words[1], 1518500249, r0);
    r0 = (r0 >>> 29 | r0 << 3);
    r3 = MdMath.sum(r0 & r1 | r0 & r2 | r1 & r2, this.words[5], 1518500249, r3);
    r3 = (r3 >>> 27 | r3 << 5);
    r2 = MdMath.sum(r3 & r0 | r3 & r1 | r0 & r1, this.words[9], 1518500249, r2);
    r2 = (r2 >>> 23 | r2 << 9);
    r1 = MdMath.sum(r2 & r3 | r2 & r0 | r3 & r0, this.words[13], 1518500249, r1);
    r1 = (r1 >>> 19 | r1 << 13);
    r0 = MdMath.sum(r1 & r2 | r1 & r3 | r2 & r3, this.words[2], 1518500249, r0);
    r0 = (r0 >>> 29 | r0 << 3);
    r3 = MdMath.sum(r0 & r1 | r0 & r2 | r1 & r2, this.words[6], 1518500249, r3);
    r3 = (r3 >>> 27 | r3 << 5);
    r2 = MdMath.sum(r3 & r0 | r3 & r1 | r0 & r1, this.words[10], 1518500249, r2);
    r2 = (r2 >>> 23 | r2 << 9);
    r1 = MdMath.sum(r2 & r3 | r2 & r0 | r3 & r0, this.words[14], 1518500249, r1);
    r1 = (r1 >>> 19 | r1 << 13);
    r0 = MdMath.sum(r1 & r2 | r1 & r3 | r2 & r3, this.words[3], 1518500249, r0);
    r0 = (r0 >>> 29 | r0 << 3);
    r3 = MdMath.sum(r0 & r1 | r0 & r2 | r1 & r2, this.words[7], 1518500249, r3);
    r3 = (r3 >>> 27 | r3 << 5);
    r2 = MdMath.sum(r3 & r0 | r3 & r1 | r0 & r1, this.words[11], 1518500249, r2);
    r2 = (r2 >>> 23 | r2 << 9);
    r1 = MdMath.sum(r2 & r3 | r2 & r0 | r3 & r0, this.words[15], 1518500249, r1);
    r1 = (r1 >>> 19 | r1 << 13);
    // Round three takes words in the order 0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13, 3, 11, 7, 15
    // with constant 1859775393.
    r0 = MdMath.sum(r1 ^ r2 ^ r3, this.words[0], 1859775393, r0);
    r0 = (r0 >>> 29 | r0 << 3);
    r3 = MdMath.sum(r0 ^ r1 ^ r2, this.words[8], 1859775393, r3);
    r3 = (r3 >>> 23 | r3 << 9);
    r2 = MdMath.sum(r3 ^ r0 ^ r1, this.words[4], 1859775393, r2);
    r2 = (r2 >>> 21 | r2 << 11);
    r1 = MdMath.sum(r2 ^ r3 ^ r0, this.words[12], 1859775393, r1);
    r1 = (r1 >>> 17 | r1 << 15);
    r0 = MdMath.sum(r1 ^ r2 ^ r3, this.words[2], 1859775393, r0);
    r0 = (r0 >>> 29 | r0 << 3);
    r3 = MdMath.sum(r0 ^ r1 ^ r2, this.words[10], 1859775393, r3);
    r3 = (r3 >>> 23 | r3 << 9);
    r2 = MdMath.sum(r3 ^ r0 ^ r1, this.words[6], 1859775393, r2);
    r2 = (r2 >>> 21 | r2 << 11);
    r1 = MdMath.sum(r2 ^ r3 ^ r0, this.words[14], 1859775393, r1);
    r1 = (r1 >>> 17 | r1 << 15);
    r0 = MdMath.sum(r1 ^ r2 ^ r3, this.words[1], 1859775393, r0);
    r0 = (r0 >>> 29 | r0 << 3);
    r3 = MdMath.sum(r0 ^ r1 ^ r2, this.words[9], 1859775393, r3);
    r3 = (r3 >>> 23 | r3 << 9);
    r2 = MdMath.sum(r3 ^ r0 ^ r1, this.words[5], 1859775393, r2);
    r2 = (r2 >>> 21 | r2 << 11);
    r1 = MdMath.sum(r2 ^ r3 ^ r0, this.words[13], 1859775393, r1);
    r1 = (r1 >>> 17 | r1 << 15);
    r0 = MdMath.sum(r1 ^ r2 ^ r3, this.words[3], 1859775393, r0);
    r0 = (r0 >>> 29 | r0 << 3);
    r3 = MdMath.sum(r0 ^ r1 ^ r2, this.words[11], 1859775393, r3);
    r3 = (r3 >>> 23 | r3 << 9);
    r2 = MdMath.sum(r3 ^ r0 ^ r1, this.words[7], 1859775393, r2);
    r2 = (r2 >>> 21 | r2 << 11);
    r1 = MdMath.sum(r2 ^ r3 ^ r0, this.words[15], 1859775393, r1);
    this.state[0] += r0;
    // The rotation of r1 by 15 from the final step is applied here instead of on its own line.
    this.state[1] += (r1 >>> 17 | r1 << 15);
    this.state[2] += r2;
    this.state[3] += r3;
    // Clearing blockLen lets update and digest refill the block from the start.
    this.blockLen = 0;
  }

}
