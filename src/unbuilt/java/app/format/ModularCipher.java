/*
 * A 64-bit block cipher over four 16-bit words that mixes addition modulo 65536, multiplication
 * modulo 65537 and XOR. expandKey turns a 16-byte key into subkeys, and cipherBlock uses 52 of
 * them in order across eight rounds and a final output step. The instance side fixes 128-bit keys
 * and 64-bit IVs and blocks.
 */
package app.format;

import errors.CipherKeyException;

public class ModularCipher extends CipherSpecBase {
	@Override
	public void generateKey() throws CipherKeyException {
		super.setKey(Crypto.randomBytes(keySize / 8));
	}
	public static short mulMod(short a, short b) {
		// Subtracting 1 and masking makes 0 stand for 65536, so r = (p+1)(q+1) is the full
		// product, and low minus high reduces it modulo 65537. Example a=0, b=2: r = 131072, low
		// 0, high 2, result 65535, which equals 131072 mod 65537.
		int p = (a & 0xFFFF) - 1;
		p &= 0xFFFF;  // the keys have to be maintained as shorts
		int q = (b & 0xFFFF) - 1;
		q &= 0xFFFF;  // mask as unsigned shorts
		int r = p * q + p + q + 1;
		int rLow = r & 0xFFFF;
		int rHigh = (r >>> 16) & 0xFFFF;
		int temp = (rLow - rHigh);
		if (rLow > rHigh) { // using unsigned values for correct comparison
			return (short)(temp & 0xFFFF);
		} else {
			return (short)((temp + 1) & 0xFFFF);
		}
	}

	public static short modInverse(short s1) {
		int sUnsigned = s1 & 0xFFFF;
		int t2 = 1;
		// 0 and 1 are their own inverses, because 0 stands for 65536, which is -1 mod 65537.
		if (sUnsigned <= 1)
			return s1;
		int t1 = 0;
		int r1 = 65537, r2 = sUnsigned;
		// extended Euclid modulo 65537
		while (true) {
			int r3 = r1 % r2;
			int q = r1 / r2;
			if (r3 == 0) {
				// Example s=2: the quotient 32768 gives t2 = -32768, which is adjusted to 32769,
				// and 2*32769 mod 65537 is 1.
				return (short) ((t2 < 0 ? t2 + 65537 : t2) & 0xFFFF);
			}
			r1 = r2;
			r2 = r3;
			int t3 = t1 - q * t2;
			t1 = t2;
			t2 = t3;
		}
	}

	public static short readShort(byte[] p1, int pos) {
		short retVal = (short) (p1[pos] << 8 & 0xFF00 | p1[pos + 1] & 0x00FF);
		return retVal;
	}

	public static void writeShort(short s1, byte[] p1, int pos) {
		p1[pos] = (byte) (s1 >>> 8);
		p1[pos + 1] = (byte) s1;
	}

	public static void expandKey(byte[] key, short[] expandedKey) {
		// The first key.length/2 words come straight from the key, big-endian. Each later word
		// joins the low 7 bits of one earlier word with the high 9 bits of another, so word 8 is
		// word 1 shifted left 9 OR word 2 shifted right 7. A key shorter than 16 bytes makes src
		// negative once expansion starts.
		for (int i = 0; i < expandedKey.length; i++) {
			if (i < key.length / 2) {
				expandedKey[i] = readShort(key, i * 2);
				continue;
			}
			int src = 0;
			if (((i + 1) % 8) != 0) {
				src = i - 7;
			} else {
				src = i - 15;
			}
			int temp1 = expandedKey[src] & 0xFFFF; // values are only unsigned
			if (((i + 2) % 8) >= 2) {
				src = i - 6;
			} else {
				src = i - 14;
			}
			int temp2 = expandedKey[src] & 0xFFFF;
			expandedKey[i] = (short) ((temp1 << 9 | temp2 >>> 7) & 0xFFFF);
		}
	}

	public static void cipherBlock(byte[] block, short[] expandedKey) {
		short x1 = readShort(block, 0);
		short x2 = readShort(block, 2);
		short x3 = readShort(block, 4);
		short x4 = readShort(block, 6);
		// Each of the 8 rounds uses 6 subkeys and the output step uses 4 more, so expandedKey must
		// hold at least 52 entries.
		int r = 8;
		int iNextKey = 0;
		while (r > 0) {
			r--;
			short a1 = mulMod(x1, expandedKey[iNextKey++]);
			short a2 = (short) ((x2 + expandedKey[iNextKey++]) & 0xFFFF);
			short a3 = (short) ((x3 + expandedKey[iNextKey++]) & 0xFFFF);
			short a4 = mulMod(x4, expandedKey[iNextKey++]);
			short b1 = (short) (a1 ^ a3);
			b1 = mulMod(b1, expandedKey[iNextKey++]);
			short b2 = (short) (a2 ^ a4);
			b2 = (short) ((b2 + b1) & 0xFFFF);
			b2 = mulMod(b2, expandedKey[iNextKey++]);
			short b3 = (short) ((b1 + b2) & 0xFFFF);
			x1 = (short) (a1 ^ b2);
			x4 = (short) (a4 ^ b3);
			x2 = (short) (a3 ^ b2);
			x3 = (short) (a2 ^ b3);
		}
		x1 = mulMod(x1, expandedKey[iNextKey++]);
		x3 = (short) ((x3 + expandedKey[iNextKey++]) & 0xFFFF);
		x2 = (short) ((x2 + expandedKey[iNextKey++]) & 0xFFFF);
		x4 = mulMod(x4, expandedKey[iNextKey++]);
		// The middle words are written x3 then x2, which undoes the swap made by the last round.
		writeShort(x1, block, 0);
		writeShort(x3, block, 2);
		writeShort(x2, block, 4);
		writeShort(x4, block, 6);
	}

	public ModularCipher() {
		keyRanges = new KeyRange[]{new KeyRange(128, 128, 0)};
		ivRanges = new KeyRange[]{new KeyRange(64, 64, 0)};
		blockLength = 64; // bits
		bitLength = 64;
		keySize = 128;
		mode = 1;
		padding = 1;
	}

	@Override
	public void generateIv() {
		setIv(Crypto.randomBytes(blockLength / 8));
	}

	@Override
	public ByteTransform createEncryptor(byte[] key, byte[] iv) {
		return new ShortKeySchedule(key, iv, mode, padding, bitLength);
	}

	@Override
	public ByteTransform createDecryptor(byte[] key, byte[] iv) {
		return new ShortKeyEngine(key, iv, mode, padding, bitLength);
	}

	@Override
	public void setKey(byte[] k1) throws CipherKeyException {
		super.setKey(k1);
	}
}
