/*
 * Adapts a javax.crypto Cipher in an authenticated mode to the AbstractCipher framework:
 * buildCipher returns an Encryptor and buildCipherWithNonce a Decryptor, each bound to a
 * SecretKeySpec, an IV and associated data. Both modes create their Cipher lazily on the first
 * update, stream data through transformInto, and finish with transform, which calls doFinal and
 * drops the Cipher so the next use starts afresh. The outer nonce field carries the authentication
 * tag, and the outer level holds the tag length in bits.
 */
package app.format;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.errors.CodedException;
import app.errors.CryptoException;

public class AesCipher extends AbstractCipher {
	public String variant;
	public String provider;

	/**
	 * Decrypting side: the tag supplied as nonce is fed to doFinal as the final input, after the
	 * ciphertext has already passed through update.
	 */
	public class Decryptor extends BlockCipherMode implements ByteState {
		public byte[] iv;
		public byte[] associatedData;
		public Cipher cipher;
		public SecretKey key;
		public String provider;

		public Decryptor(SecretKey key, byte[] iv, byte[] associatedData, byte[] nonce, int level, int bitLength, String provider) throws CryptoException {
			super(iv, 16, 16, 1, 1, bitLength);
			padded = true;
			finalizing = true;
			this.key = key;
			this.iv = iv;
			this.associatedData = associatedData;
			// nonce and level live on the enclosing AesCipher, so every mode object built from the
			// same instance shares and overwrites them.
			AesCipher.this.nonce = nonce;
			this.provider = provider;
			AesCipher.this.setLevel(level);
			cipher = null;
		}

		@Override
		public void setNonce(byte[] nonce) {
			AesCipher.this.nonce = nonce;
		}

		@Override
		public byte[] getNonce() {
			return AesCipher.this.nonce;
		}

		@Override
		public void processBlock() throws Exception {
			// Block-by-block processing always throws, so data must go through transform or
			// transformInto.
			throw new CryptoException(TripleFormatter2.formatFifthTriple(537, 29, 5));
		}

		@Override
		public void initParams(byte[] initializer, byte[] associatedData, byte[] nonce, int level) throws CryptoException {
			iv = initializer;
			this.associatedData = associatedData;
			AesCipher.this.nonce = nonce;
			AesCipher.this.setLevel(level);
		}

		@Override
		public byte[] transform(byte[] buffer, int offset, int length) throws Exception {
			byte[] result, output;
			int final_;

			// Rejects a range that reaches past the buffer, for example offset 10 with length 8 on
			// a 16-byte buffer.
			if (offset + length > buffer.length) {
				throw new Exception(TripleFormatter2.formatFifthTriple(684, 58, 20));
			}
			// An empty tag is accepted only with level 0, where the next check also passes because
			// 0 / 8 equals 0.
			if ((AesCipher.this.nonce.length <= 0) && (AesCipher.this.level != 0)) {
				throw new CodedException(TripleFormatter2.formatFifthTriple(742, 22, 125));
			}
			// The tag length must match level exactly; at level 96 the tag must be 12 bytes.
			if (AesCipher.this.level / 8 != AesCipher.this.nonce.length) {
				throw new CodedException(2001, TripleFormatter2.formatFifthTriple(764, 38, 45));
			}
			result = new byte[length];
			final_ = updateCipher(buffer, offset, length, result, 0);
			// Setting cipher to null after doFinal forces updateCipher to build and initialise a
			// new Cipher on the next call.
			output = cipher.doFinal(AesCipher.this.nonce);
			cipher = null;
			// Put what update() already produced in front of the doFinal output.
			if (final_ != 0) {
				// For example, 16 bytes from update and 4 from doFinal give a 20-byte result, with
				// the update part first.
				byte[] newResult = new byte[output.length + final_];
				System.arraycopy(result, 0, newResult, 0, final_);
				System.arraycopy(output, 0, newResult, final_, output.length);
				output = newResult;
			}
			return output;
		}

		@Override
		public int transformInto(byte[] src, int offset, int length, byte[] out, int outOffset) throws Exception {
			// Streams one chunk without finishing; the Cipher stays alive between calls until
			// transform completes it.
			return updateCipher(src, offset, length, out, outOffset);
		}

		/**
		 * On first use it picks a transformation and a parameter-spec class name by variant,
		 * builds the spec reflectively from the tag length in bits and the IV, initialises the
		 * Cipher for decryption, and passes associatedData to a Cipher method named through
		 * TripleFormatter2 before any data goes in.
		 */
		public int updateCipher(byte[] src, int offset, int length, byte[] out, int outOffset) throws Exception {
			String interface_, impl;
			Class<?> innerClass;
			Constructor<?> impl_cons;
			AlgorithmParameterSpec spec;
			Method iface_method;

			if (cipher == null) {
				if (AesCipher.this.variant.equals(TripleFormatter2.formatFifthTriple(566, 7, 99))) {
					interface_ = TripleFormatter2.formatFifthTriple(573, 17, 14);
					impl = TripleFormatter2.formatFifthTriple(590, 34, 2);
				} else {
					interface_ = TripleFormatter2.formatFifthTriple(624, 17, 19);
					impl = TripleFormatter2.formatFifthTriple(641, 34, 91);
				}
				// Without a provider name, the platform's default provider order is used.
				if (provider == null) {
					cipher = Cipher.getInstance(interface_);
				} else {
					cipher = Cipher.getInstance(interface_, provider);
				}
				innerClass = Class.forName(impl);
				// The spec class must have a public constructor that takes an int and a byte
				// array, or getConstructor throws NoSuchMethodException.
				impl_cons = innerClass.getConstructor(new Class[] {
						Integer.TYPE, byte[].class
					});
				spec = (AlgorithmParameterSpec) impl_cons.newInstance(new Object[] {
						AesCipher.this.level, iv
					});
				cipher.init(Cipher.DECRYPT_MODE, key, spec);
				iface_method = Cipher.class.getMethod(TripleFormatter2.formatFifthTriple(675, 9, 44), new Class[] {
						byte[].class
					});
				iface_method.invoke(cipher, new Object[]{associatedData});
			}
			// update returns how many bytes it wrote into out, which can be fewer than length when
			// the Cipher holds input back.
			return cipher.update(src, offset, length, out, outOffset);
		}
	}

	/**
	 * Encrypting side: the output is as long as the input, and the tag produced by doFinal is left
	 * in the outer nonce.
	 */
	public class Encryptor extends FeedbackCipherMode implements ByteState {
		public byte[] iv;
		public byte[] associatedData;
		public Cipher cipher;
		public SecretKey key;
		public String provider;

		public Encryptor(SecretKey key, byte[] iv, byte[] associatedData, int level, int bitLength, String provider) throws CryptoException {
			super(iv, 16, 16, 1, 1, bitLength);
			padded = true;
			finalizing = true;
			this.key = key;
			this.iv = iv;
			this.associatedData = associatedData;
			this.provider = provider;
			AesCipher.this.setLevel(level);
			cipher = null;
		}

		/**
		 * This does nothing, because encryption produces the tag rather than taking one.
		 */
		@Override
		public void setNonce(byte[] nonce) {
		}

		@Override
		public byte[] getNonce() {
			return AesCipher.this.nonce;
		}

		@Override
		public void processBlock() throws Exception {
			throw new CryptoException(TripleFormatter2.formatFifthTriple(315, 29, 86));
		}

		/**
		 * Unlike the Decryptor's initParams this takes no tag, and a Cipher that already exists
		 * keeps its earlier parameters.
		 */
		@Override
		public void setParameters(byte[] initializer, byte[] associatedData, int level) throws CryptoException {
			iv = initializer;
			this.associatedData = associatedData;
			AesCipher.this.setLevel(level);
		}

		public int updateCipher(byte[] src, int offset, int length, byte[] out, int outOffset) throws Exception {
			String interface_, impl;
			Class<?> innerClass;
			Constructor<?> impl_cons;
			AlgorithmParameterSpec spec;
			Method iface_method;

			if (cipher == null) {
				if (AesCipher.this.variant.equals(TripleFormatter2.formatFifthTriple(344, 7, 100))) {
					interface_ = TripleFormatter2.formatFifthTriple(351, 17, 113);
					impl = TripleFormatter2.formatFifthTriple(368, 34, 51);
				} else {
					interface_ = TripleFormatter2.formatFifthTriple(402, 17, 87);
					impl = TripleFormatter2.formatFifthTriple(419, 34, 105);
				}
				if (provider == null) {
					cipher = Cipher.getInstance(interface_);
				} else {
					cipher = Cipher.getInstance(interface_, provider);
				}
				innerClass = Class.forName(impl);
				impl_cons = innerClass.getConstructor(new Class[] {
						Integer.TYPE, byte[].class
					});
				spec = (AlgorithmParameterSpec) impl_cons.newInstance(new Object[] {
						AesCipher.this.level, iv
					});
				cipher.init(Cipher.ENCRYPT_MODE, key, spec);
				iface_method = Cipher.class.getMethod(TripleFormatter2.formatFifthTriple(453, 9, 25), new Class[] {
						byte[].class
					});
				iface_method.invoke(cipher, new Object[]{associatedData});
			}
			return cipher.update(src, offset, length, out, outOffset);
		}

		@Override
		public byte[] transform(byte[] buffer, int offset, int length) throws Exception {
			byte[] result;
			int written, remaining;
			
			if (offset + length > buffer.length) {
				throw new Exception(TripleFormatter2.formatFifthTriple(462, 58, 113));
			}
			result = new byte[length];
			written = updateCipher(buffer, offset, length, result, 0);
			// Dropping the Cipher right after doFinal makes the next updateCipher call create and
			// initialise a new one.
			AesCipher.this.nonce = cipher.doFinal();
			cipher = null;
			// doFinal yields the rest of the output followed by the tag; only the tag is kept.
			remaining = length - written;
			// Example: length 20, update wrote 16 and doFinal returned 16 bytes; at level 96 the
			// tag is 12 bytes, so 16 - 12 matches the 4 missing bytes.
			if (AesCipher.this.nonce.length - AesCipher.this.level / 8 != remaining) {
				throw new Exception(TripleFormatter2.formatFifthTriple(520, 17, 32));
			}
			// When update already wrote everything, remaining is 0 and the check above means the
			// doFinal output is exactly the tag, so no trimming is needed.
			if (written < result.length) {
				System.arraycopy(AesCipher.this.nonce, 0, result, written, remaining);
				AesCipher.this.nonce = Base64Codec.subBytes(AesCipher.this.nonce, remaining, AesCipher.this.nonce.length - remaining);
			}
			return result;
		}

		@Override
		public int transformInto(byte[] src, int offset, int length, byte[] out, int outOffset) throws Exception {
			return updateCipher(src, offset, length, out, outOffset);
		}
	}

	@Override
	public void init() throws CryptoException {
		// 12 random bytes make a 96-bit IV, the smallest value listed in ivRanges.
		setIv(RandomBytes.randomBytes(12));
	}

	@Override
	public void generateKey() throws CryptoException {
		byte[] key;
		int keyLen;

		// The default keySize of 256 gives a 32-byte key; the shared RandomBytes.random generator
		// is created once on first use and then reused.
		keyLen = (keySize / 8);
		if (RandomBytes.random == null) {
			RandomBytes.random = RandomBytes.createRandom(StringFormatter.formatNinth(61, 7, 127));
		}
		key = new byte[keyLen];
		RandomBytes.random.nextBytes(key);
		setKey(key);
	}

	public static void checkJavaVersion() throws CryptoException {
		String version, current = System.getProperty(TripleFormatter2.formatFifthTriple(262, 12, 98));
		int i = 0, i2 = 1;

		// The property is reduced to its major number: a leading "1." is dropped, then the text is
		// cut at the first dot, or else at the first dash. For example, 1.6.0 becomes 6.0 and then
		// 6 and is rejected, while 11.0.2 becomes 11 and passes.
		if (current.startsWith("1.")) {
			current = Base64Codec.substringFrom(current, 2);
		}
		i = current.indexOf('.');
		i2 = current.indexOf('-');
		if (i > -1) {
			i2 = i;
		} else {
			if (i2 <= -1) {
				i2 = current.length();
			}
		}
		version = current.substring(0, i2);
		// Integer.parseInt throws NumberFormatException if the cut text is not all digits.
		if (Integer.parseInt(version) <= 6) {
			throw new CryptoException(TripleFormatter2.formatFifthTriple(274, 41, 89));
		}
	}

	public AesCipher(String variant, String provider) throws CryptoException {
		super();
		ranges = new KeyRange[] {
			new KeyRange(128, 128, 0)
		};
		keyRanges = new KeyRange[] {
			new KeyRange(128, 256, 8)
		};
		ivRanges = new KeyRange[] {
			new KeyRange(96, 128, 8)
		};
		// keySize feeds generateKey, and setLevel(96) sets the default tag length in bits used by
		// both modes.
		keySize = 256;
		blockLength = 128;
		bitLength = 128;
		this.variant = variant;
		this.provider = provider;
		setLevel(96);
	}

	@Override
	public ByteState buildCipher(byte[] key, byte[] initializer, byte[] associatedData) throws CryptoException {
		SecretKeySpec spec;
		checkJavaVersion();
		// Three variant names map to one key algorithm name and every other variant to another;
		// the version check runs again on each build.
		if (variant.equals(TripleFormatter2.formatFifthTriple(204, 6, 48))
				|| variant.equals(TripleFormatter2.formatFifthTriple(210, 7, 122))
				|| variant.equals(TripleFormatter2.formatFifthTriple(217, 7, 36))) {
			spec = new SecretKeySpec(key, TripleFormatter2.formatFifthTriple(224, 3, 84));
		} else {
			spec = new SecretKeySpec(key, TripleFormatter2.formatFifthTriple(227, 6, 23));
		}
		return new Encryptor(spec, initializer, associatedData, level, bitLength, provider);
	}

	@Override
	public ByteState buildCipherWithNonce(byte[] key, byte[] initializer, byte[] associatedData, byte[] nonce) throws CryptoException {
		SecretKeySpec spec;
		checkJavaVersion();
		if (variant.equals(TripleFormatter2.formatFifthTriple(233, 6, 73))
				|| variant.equals(TripleFormatter2.formatFifthTriple(239, 7, 71))
				|| variant.equals(TripleFormatter2.formatFifthTriple(246, 7, 29))) {
			spec = new SecretKeySpec(key, TripleFormatter2.formatFifthTriple(253, 3, 97));
		} else {
			spec = new SecretKeySpec(key, TripleFormatter2.formatFifthTriple(256, 6, 58));
		}
		// The nonce given here becomes the expected tag, which the Decryptor constructor writes to
		// the shared outer field.
		return new Decryptor(spec, initializer, associatedData, nonce, level, bitLength, provider);
	}
}
