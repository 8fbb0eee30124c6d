/*
 * Forwards verification, key-agreement, derivation and parameter calls to its delegate, choosing
 * the concrete type by the static ClientSession.secureMode flag: ArchiveWriter when it is set,
 * EdDsaSigner otherwise. The delegate must match the flag at every call, or the cast fails with a
 * ClassCastException. Several accessors map onto differently named fields: on the EdDsaSigner
 * side, setIterations and getIterations use keyParams.typeId, setEnabled writes destroyed,
 * setInitiated writes prehashed and isEnabled reads strictMode. When destroyed is set,
 * encryptBlock and deriveKey check their inputs and then always throw.
 */
package app.format;

import common.CheckedCryptoException;
import common.CryptoException;

public class ProviderAdapter {
	// Fields
	public AbstractRangeSet delegate;

	// Methods
	public ProviderAdapter(AbstractRangeSet delegate) {
		this.delegate = delegate;
	}

	public void setStrictMode(boolean value) {
		// In secure mode the call is ignored.
		if (ClientSession.secureMode)
			return;
		((EdDsaSigner) this.delegate).strictMode = value;
	}

	public boolean isPrehashed() {
		if (!ClientSession.secureMode)
			return ((EdDsaSigner) this.delegate).prehashed;
		// In secure mode, prehashing is always reported as off.
		return false;
	}

	public KeyMaterial getSpec(boolean publicKey)
			throws CheckedCryptoException {
		if (ClientSession.secureMode)
			return (KeyMaterial) ((ArchiveWriter) this.delegate).getSpec(publicKey);
		KeyMaterial result = ((EdDsaSigner) this.delegate).derivePublicKey(publicKey);
		return result;
	}

	public void assertEnabled() {
		// Throws whenever secure mode is on and does nothing otherwise.
		if (ClientSession.secureMode) {
			throw new CryptoException(MessageTable.text(1275, 37,
					80));
		}
	}

	public void setIterations(int keySize) {
		if (ClientSession.secureMode) {
			((ArchiveWriter) this.delegate).iterations = keySize;
		} else {
			((EdDsaSigner) this.delegate).keyParams.typeId = keySize;
		}
	}

	public void setParams(KeyMaterial params) throws CheckedCryptoException {
		if (ClientSession.secureMode)
			((ArchiveWriter) this.delegate).applyParams(params);
		else {
			((EdDsaSigner) this.delegate).setPublicKey(params);
		}
	}

	public boolean verify(byte[] message, byte[] signature) throws CheckedCryptoException {
		if (ClientSession.secureMode) {
			return ((ArchiveWriter) this.delegate).verifyWithKey(message, "",
					signature, false);
		}
		return ((EdDsaSigner) this.delegate).verifyMessage(message, signature);
	}

	public byte[] encryptBlock(KeyMaterial keyMaterial, int keySize, byte[] data,
			byte[] salt, byte[] noise) throws CheckedCryptoException {
		if (ClientSession.secureMode)
			return ((ArchiveWriter) this.delegate).encryptData(keyMaterial, keySize, data, salt, noise);
		EdDsaSigner adapter = (EdDsaSigner) this.delegate;
		// Every path in this block ends in an exception; the checks only choose which message is
		// raised.
		if (adapter.destroyed) {
			if (adapter.keyParams.isBlocked() || adapter.keyParams.isDisabled())
				throw new CheckedCryptoException(ArithmeticHelper.provider(449, 36, 94));
			String algorithm = EdDsaSigner.ED448_NAME;
			// keySize 7 to 11 selects SHA512_NAME, 12 selects SHA3_NAME, 99 selects ALGORITHM, and
			// any other value keeps ED448_NAME; algorithm always holds one of these constants, so
			// the identity tests below single out keySize 12.
			if (keySize >= 7 && keySize <= 11)
				algorithm = EdDsaSigner.SHA512_NAME;
			else if (keySize == 12)
				algorithm = EdDsaSigner.SHA3_NAME;
			else if (keySize == 99)
				algorithm = EdDsaSigner.ALGORITHM;
			adapter.checkCompatibleKey(keyMaterial);
			if (algorithm == EdDsaSigner.SHA3_NAME && (data == null || (salt == null)
					|| salt.length == 0 || data.length == 0))
				throw new CheckedCryptoException(ArithmeticHelper.provider(683, 33, 76));
			if (algorithm == EdDsaSigner.SHA3_NAME && (salt.length != 64))
				throw new CheckedCryptoException(ArithmeticHelper.provider(716, 30, 92));
			if (algorithm == EdDsaSigner.SHA3_NAME && (data == null
					|| data.length <= 0))
				throw new CheckedCryptoException(ArithmeticHelper.provider(746, 27, 110));
			throw new CryptoException(702,
					ArithmeticHelper.provider(773, 16, 86));
		}
		// keySize 12 requires non-empty data and a salt of exactly 64 bytes before any key work
		// starts.
		if (keySize == 12) {
			if (data == null || (salt == null) || salt.length == 0
					|| data.length == 0)
				throw new CheckedCryptoException(ArithmeticHelper.provider(1139, 33, 16));
			if (salt.length != 64)
				throw new CheckedCryptoException(ArithmeticHelper.provider(1172, 30, 17));
			if (data.length <= 0)
				throw new CheckedCryptoException(ArithmeticHelper.provider(1202, 27, 27));
		}
		adapter.checkKey();
		adapter.checkCompatibleKey(keyMaterial);
		byte[] key;
		// The shared secret comes from rawPrivate when the key type is supported, and from
		// privateKey otherwise.
		if (adapter.keyParams.isSupportedType())
			key = EdDsaSigner.deriveSecret(adapter.keyParams.rawPrivate,
					keyMaterial, false);
		else
			key = EdDsaSigner.deriveSecret(adapter.keyParams.privateKey,
					keyMaterial, false);
		if (keySize == 12) {
			if (data != null && data.length > 0) {
				// Builds data followed by salt: 16 data bytes and a 64-byte salt give an 80-byte
				// buffer with data at 0..15 and salt at 16..79, which then goes to wrapKey along
				// with 48.
				byte[] buffer = new byte[salt.length + data.length];
				System.arraycopy(data, 0, buffer, 0, data.length);
				System.arraycopy(salt, 0, buffer, data.length, salt.length);
				salt = buffer;
			}
			key = KeyWrapper.wrapKey(key, salt, 48);
		} else if (keySize != 99)
			key = EdDsaSigner.digestWith(keySize, data, key, salt, noise);
		return key;
	}

	public byte[] deriveKey(KeyMaterial publicKey, String algorithm, byte[] seed1,
			byte[] seed2, byte[] seed3, byte[] seed4, byte[] seed5) throws CheckedCryptoException {
		if (ClientSession.secureMode)
			return ((ArchiveWriter) this.delegate).deriveKey(publicKey,
					algorithm, seed1, seed2, seed3, seed4, seed5);
		EdDsaSigner adapter = (EdDsaSigner) this.delegate;
		if (adapter.destroyed) {
			// In the destroyed state every path throws, and the message depends on the algorithm
			// name and on which seeds are present.
			if (algorithm == null
					|| (algorithm.length() == 0 || algorithm.toUpperCase()
							.equals(ArithmeticHelper.provider(485, 6, 47)))) {
				adapter.checkCompatibleKey(publicKey);
				if ((seed1 == null) || seed1.length <= 0)
					throw new CheckedCryptoException(ArithmeticHelper.provider(789, 30, 0));
				if (seed2 == null || seed2.length <= 0)
					throw new CheckedCryptoException(ArithmeticHelper.provider(819, 29, 5));
				if (seed3 != null && seed3.length > 0)
					throw new CryptoException(702,
							ArithmeticHelper.provider(878, 16, 80));
				throw new CheckedCryptoException(ArithmeticHelper.provider(848, 30, 11));
			}
			throw new CheckedCryptoException(ArithmeticHelper.provider(491, 31, 11));
		}
		// A null or empty algorithm falls back to a default name.
		if (algorithm == null || algorithm.length() == 0)
			algorithm = ArithmeticHelper.provider(522, 6, 31);
		adapter.checkKey();
		adapter.checkCompatibleKey(publicKey);
		// seed1 to seed3 must be non-empty; seed4 and seed5 may be empty and are still passed to
		// concatFive.
		if ((seed1 == null) || seed1.length <= 0)
			throw new CheckedCryptoException(ArithmeticHelper.provider(1229, 30, 41));
		if ((seed2 == null) || seed2.length <= 0)
			throw new CheckedCryptoException(ArithmeticHelper.provider(1259, 29, 121));
		if (seed3 == null || (seed3.length <= 0))
			throw new CheckedCryptoException(ArithmeticHelper.provider(1288, 30, 13));
		byte[] key;
		if (adapter.keyParams.isSupportedType())
			key = EdDsaSigner.deriveSecret(adapter.keyParams.rawPrivate,
					publicKey, false);
		else
			key = EdDsaSigner.deriveSecret(adapter.keyParams.privateKey,
					publicKey, false);
		byte[] digestInput = EdDsaSigner.concatFive(seed1, seed2, seed3, seed4, seed5);
		Digest digest = Crypto.getBlockCipher(algorithm);
		int digestLen = digest.bits / 8;
		int digestBlockLen = Crypto.getBlockLength(digest) / 8;
		// Integer division floored at one block: a digestLen of 64 with a digestBlockLen of 32
		// gives two passes.
		int blockCount = digestLen / digestBlockLen;
		if (blockCount < 1)
			blockCount = 1;
		byte[] result = new byte[digestLen];
		// counter-based derivation: digest(counter || secret || input) per output block
		for (int i = 1; i <= blockCount; i++) {
			// The counter is encoded in 4 bytes, and reset() starts each pass from a fresh digest
			// state.
			byte[] counterBytes = Base64Codec.intToBytes(i, 4);
			digest.reset();
			digest.update(counterBytes, 0, counterBytes.length);
			System.arraycopy(counterBytes, 0, counterBytes, 0, counterBytes.length);
			digest.update(key, 0, key.length);
			System.arraycopy(key, 0, key, 0, key.length);
			digest.finish(digestInput, 0, digestInput.length);
			// Each pass writes digestBlockLen bytes at offset (i-1)*digestBlockLen, so in the
			// example above, counters 1 and 2 fill result[0..31] and result[32..63].
			System.arraycopy(digest.output, 0, result, (i - 1) * digestBlockLen, digestBlockLen);
		}
		return result;
	}

	public void reset() {
		// Secure mode clears the two stored values; otherwise the key parameters reset themselves.
		if (ClientSession.secureMode) {
			((ArchiveWriter) this.delegate).first = null;
			((ArchiveWriter) this.delegate).second = null;
			return;
		}
		((EdDsaSigner) this.delegate).keyParams.reset();
	}

	public int getIterations() {
		if (ClientSession.secureMode)
			return ((ArchiveWriter) this.delegate).iterations;
		return ((EdDsaSigner) this.delegate).keyParams.typeId;
	}

	public void setInitiated(boolean value) {
		if (!ClientSession.secureMode)
			((EdDsaSigner) this.delegate).prehashed = value;
	}

	public void setEnabled(boolean value) {
		if (!ClientSession.secureMode)
			((EdDsaSigner) this.delegate).destroyed = value;
	}

	public boolean isEnabled() {
		if (!ClientSession.secureMode)
			return ((EdDsaSigner) this.delegate).strictMode;
		// Secure mode always reports enabled.
		return true;
	}
}
