/*
 * Derives key material from a password, an IV and a round count, then splits it across two output
 * arrays. crypt either hands the whole derivation to Crypto.deriveKeyFromBytes, chosen by a
 * substring test on the lowercased algorithm name, or builds the key block by block with a digest,
 * chaining each block into the next.
 */
package app.format;

import app.errors.CryptoException;

import app.text.AppHelpers;

public class Crypter {
	public static byte[] emptyBytes = new byte[0];
	public String algorithm;
	public String password;
	public byte[] iv;

	/**
	* Create a Crypter object with the default algorithm, an empty password
	* and an empty iv.
	*/
	public Crypter() {
		algorithm = AppHelpers.decodeXor("", 0, 3, 39);
		password = "";
		iv = new byte[0];
	}

	public void crypt(int rounds, byte[] first, byte[] second, boolean inTransit) throws CryptoException {
		String algo;
		String pass;
		byte[] ivBytes;

		int len;

		// The key length is the sum of both arrays' lengths, with a null array counting as 0.
		if (first != null) {
			len = first.length;
		} else {
			len = 0;
		}
		if (second != null) {
			len += second.length;
		}
		algo = algorithm;
		pass = password;
		ivBytes = iv;
		// Calculate the entire derived key at once...
		byte[] key;
		if (algo.toLowerCase().indexOf(TripleFormatter.encodeText(3, 4, 43)) >= 0) {
			key = Crypto.deriveKeyFromBytes(rounds, algo, Base64Codec.getDefaultBytes(pass), ivBytes, len);
		} else {
			// ...or calculate the key piecemeal.
			Digest digest = Crypto.getBlockCipher(algo);
			byte[] xorKey, derivedKey;
			int iterIndex, keyIndex, digIndex;

			xorKey = emptyBytes;
			if (pass != null && pass.length() > 0) {
				xorKey = Base64Codec.getDefaultBytes(pass);
			}
			if (ivBytes == null) {
				ivBytes = emptyBytes;
			}
			digIndex = 0;
			keyIndex = 0;
			iterIndex = 0;
			key = new byte[len];
			derivedKey = emptyBytes;
			// Each outer pass yields one digest output; with a 32-byte digest, len 48 needs two
			// passes, and the second pass contributes only 16 bytes.
			while (digIndex < key.length) {
				digest.reset();
				if (!inTransit) {
					// The previous block is hashed before the password.
					digest.update(derivedKey, 0, derivedKey.length);
					System.arraycopy(derivedKey, 0, derivedKey, 0, derivedKey.length);
				}
				digest.update(xorKey, 0, xorKey.length);
				System.arraycopy(xorKey, 0, xorKey, 0, xorKey.length);
				if (inTransit) {
					// The previous block is hashed after the password.
					digest.update(derivedKey, 0, derivedKey.length);
					System.arraycopy(derivedKey, 0, derivedKey, 0, derivedKey.length);
				}
				// The IV goes in last, and the resulting block is read from digest.output.
				digest.transform(ivBytes, 0, ivBytes.length);
				derivedKey = digest.output;
				iterIndex = 1;
				// rounds counts hashes per block: the first is done above and rounds - 1 rehashes
				// follow, so 0 or 1 gives a single hash.
				while (iterIndex < rounds) {
					digest.reset();
					derivedKey = digest.next(derivedKey);
					++iterIndex;
				}
				keyIndex = 0;
				while (digIndex < key.length) {
					if (keyIndex >= derivedKey.length) {
						break;
					}
					key[digIndex++] = derivedKey[keyIndex++];
				}
			}
		}
		// first receives the first first.length key bytes, and second receives the bytes right
		// after them.
		int keyOffset = 0;
		if (first != null) {
			System.arraycopy(key, 0, first, 0, first.length);
			keyOffset = first.length;
		}
		if (second != null) {
			System.arraycopy(key, keyOffset, second, 0, second.length);
		}
	}
}
