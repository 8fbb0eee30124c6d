/*
 * Undoes rounds on each 8-byte block in place, using a key read into four ints, with the round
 * count and formula variant set at construction; phases 3 and 4 go to TeaCipher.crypt instead.
 */
package app.format;

public class XteaCipher extends BlockCipherMode {
	// Fields
	public int[] key;
	public int rounds;
	public int mode;

	// Methods
	public XteaCipher(byte[] key, byte[] vector, int initialBlock,
			int blockCount, int rounds, int mode, int algorithmId) {
		super(vector, 8, 8, initialBlock, blockCount, algorithmId);
		this.key = new int[4];
		this.rounds = 32;
		this.mode = 0;
		TeaCipher.readInts(key, this.key);
		this.rounds = rounds;
		this.mode = mode;
		this.initialized = true;
	}

	@Override
	public void processBlock() throws Exception {
		if (this.phase == 4 || this.phase == 3) {
			TeaCipher.crypt(this.block, this.key, this.rounds, this.mode);
			return;
		}
		byte[] buffer = this.block;
		int[] key = this.key;
		int rounds = this.rounds;
		int mode = this.mode;
		int sum;
		// The start value is rounds times the step with int wraparound; for 32 rounds that product
		// is -957401312, so sum steps back to zero after the last round.
		if (rounds == 32)
			sum = -957401312;
		else
			sum = rounds * -1640531527;
		int v0 = TeaCipher.readInt(buffer, 0);
		int v1 = TeaCipher.readInt(buffer, 4);
		if (mode == 0) {
			// mode 0 adds the right shift to the value before the xor with the left shift
			for (int i = 0; i < rounds; i++) {
				v1 -= v0 << 4 ^ (v0 >>> 5) + v0 ^ key[sum >>> 11 & 3] + sum;
				sum -= -1640531527;
				v0 -= v1 << 4 ^ (v1 >>> 5) + v1 ^ key[sum & 3] + sum;
			}
		} else {
			for (int i = 0; i < rounds; i++) {
				// Here the two shifts are xored together before v0 is added.
				v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ key[sum >>> 11 & 3] + sum;
				sum -= -1640531527;
				v0 -= (v1 << 4 ^ v1 >>> 5) + v1 ^ key[sum & 3] + sum;
			}
		}
		TeaCipher.writeInt(v0, buffer, 0);
		TeaCipher.writeInt(v1, buffer, 4);
	}
}
