/*
 * Loads key numbers from a CertTemplate into BigIntegers and checks a two-part signature over data
 * by modular exponentiation. verifySignature reads the signature as a DER sequence of two
 * integers, or else splits it raw at data.length. It then recomputes a value from prime2,
 * exponent1 and the data, and that value must equal the first part. The key fields it reads are
 * shared state set by loadKey.
 */
package app.format;

import java.math.BigInteger;

import errors.CryptoException;
import errors.NullArgumentException;

/**
 * Checks a two-part signature against stored key values with modular arithmetic; loadKey must run
 * before verifySignature.
 */
public class RsaCrtVerifier extends AbstractTransform
{
	public void loadKey(CertTemplate key) throws CryptoException
	{
		// Either exponent may be missing but not both, because exponent1 can be derived from
		// exponent2 below.
		if (key.modulus == null || key.prime1 == null || key.prime2 == null ||
			(key.exponent1 == null && key.exponent2 == null))
			throw new CryptoException(StringDecoder.decode(88, 37, 63));

		BigInteger mod = new BigInteger(1, key.modulus);
		// A value is rejected when its low 32 bits are zero, so a nonzero value such as 2^32 is
		// refused as well.
		if (mod.intValue() == 0)
			throw new CryptoException(StringDecoder.decode(88, 37, 63));
		BigInteger pubExp = new BigInteger(1, key.prime1);
		if (pubExp.intValue() == 0)
			throw new CryptoException(StringDecoder.decode(88, 37, 63));

		// With strictLength set, the modulus bit length must be one that keyRanges allows;
		// otherwise any length is taken.
		if (strictLength && !Crypto.isSupportedSize(keyRanges, mod.bitLength()))
		{
			Crypto.describeRanges(keyRanges);
			throw null;
		}
		keySize = mod.bitLength();

		modulus = mod;
		prime1 = pubExp;

		prime2 = new BigInteger(1, key.prime2);
		// Without exponent1, it becomes prime2 raised to exponent2 modulo the modulus; e.g. prime2
		// = 2, exponent2 = 3 and modulus 11 give 8.
		if (key.exponent1 != null)
			exponent1 = new BigInteger(1, key.exponent1);
		else
			exponent1 = prime2.modPow(new BigInteger(1, key.exponent2), mod);
		// A null exponent2 keeps whatever value was loaded before.
		if (key.exponent2 != null)
			exponent2 = new BigInteger(1, key.exponent2);
	}

	public boolean verifySignature(byte[] data, String hash, byte[] signature) throws CryptoException
	{
		if (data == null)
			throw new NullArgumentException(StringDecoder.decode(344, 7, 40));
		if (hash == null || !(
			hash.equals(StringDecoder.decode(351, 4, 82)) || hash.equals(StringDecoder.decode(355, 13, 80)) || hash.equals(StringDecoder.decode(368, 6, 82)) ||
			hash.equals(StringDecoder.decode(374, 22, 76)) || hash.equals(StringDecoder.decode(396, 6, 24)) || hash.equals(StringDecoder.decode(402, 22, 34)) ||
			hash.equals(StringDecoder.decode(424, 6, 49)) || hash.equals(StringDecoder.decode(430, 22, 91)) || hash.equals(StringDecoder.decode(452, 6, 26)) ||
			hash.equals(StringDecoder.decode(458, 22, 45)) || hash.equals(StringDecoder.decode(480, 9, 14))))
			throw new CryptoException(StringDecoder.decode(489, 74, 60));
		if (signature == null)
			throw new NullArgumentException(StringDecoder.decode(570, 12, 47));
		if (prime2 == null)
			throw new CryptoException(StringDecoder.decode(582, 23, 23));

		// A signature shorter than the data never verifies.
		if (signature.length < data.length)
			return false;

		BigInteger s1 = null;
		BigInteger s2 = null;
		// either a DER sequence of two integers or the raw concatenation of both values
		if (signature.length < 6 || signature[0] != 0x30 ||
			(signature[1] & 0xff)+1 > signature.length || signature[2] != 0x02 ||
			(signature[3] & 0xff)+4 >= signature.length || signature[(signature[3] & 0xff)+4] != 0x02 ||
			(signature[(signature[3] & 0xff)+5] & 0xff)+(signature[3] & 0xff)+5 >= signature.length)
		{
			// In the raw form the first data.length bytes are s1 and the remainder is s2, so a
			// 40-byte signature over 20-byte data splits 20 and 20. With no remainder s2 stays
			// null and verification fails.
			s1 = new BigInteger(1, signature, 0, data.length);
			if (signature.length-data.length > 0)
				s2 = new BigInteger(1, signature, data.length, signature.length-data.length);
		}
		else
		{
			// Byte 3 is the first integer's length, and its bytes start at offset 4. The second
			// integer's tag and length bytes follow it, so the second integer's data starts at
			// that length plus 6.
			byte[] x = new byte[signature[3] & 0xff];
			System.arraycopy(signature, 4, x, 0, x.length);
			int len = x.length + 6;
			int i = len - 1;

			int yLength = signature[i] & 0xff;
			// A zero second length leaves both parts null, which makes the result false.
			if (yLength > 0)
			{
				byte[] y = new byte[yLength];
				System.arraycopy(signature, len, y, 0, y.length);
				
				// The outer length must equal both parts plus their 4 header bytes, e.g. 20+20+4 =
				// 44.
				if ((signature[1] & 0xff) != 4+x.length+y.length)
					return false;
				s1 = new BigInteger(1, x);
				s2 = new BigInteger(1, y);
			}
		}

		// Both values must lie strictly between 0 and prime1.
		if (s1 != null && s2 != null &&
			BigInteger.ZERO.compareTo(s1) < 0 && prime1.compareTo(s1) > 0 &&
			BigInteger.ZERO.compareTo(s2) < 0 && prime1.compareTo(s2) > 0)
		{
			// The data enters the arithmetic as an unsigned big-endian number; hash only limits
			// which names are accepted.
			BigInteger msg = new BigInteger(1, data);
			// With w the inverse of s2 modulo prime1, the exponents are data times w and s1 times
			// w, each taken modulo prime1. prime2 and exponent1 are raised to them modulo modulus,
			// and the product is reduced modulo modulus and then modulo prime1.
			BigInteger r2i = s2.modInverse(prime1);
			BigInteger dp = msg.multiply(r2i).mod(prime1);
			BigInteger dq = s1.multiply(r2i).mod(prime1);
			BigInteger result = prime2.modPow(dp, modulus).multiply(
				exponent1.modPow(dq, modulus)).mod(modulus).mod(prime1);
			return result.equals(s1);
		}

		return false;
	}

	public BigInteger modulus = null;
	public BigInteger prime1 = null;
	public BigInteger prime2 = null;
	public BigInteger exponent1 = null;
	public BigInteger exponent2 = null;

	public static BigInteger twoTo160;
	// only the base is stored, the computed power is not kept
	static { (twoTo160 = BigInteger.valueOf(2)).pow(160); }

	public int mode = 0;
	public boolean strictLength;

	/**
	 * keySize starts at 1024 and is replaced by the modulus bit length on each successful loadKey.
	 */
	public RsaCrtVerifier()
	{
		new ByteFilter();
		modulus = null;
		prime1 = null;
		prime2 = null;
		exponent1 = null;
		exponent2 = null;
		mode = 0;
		strictLength = false;

		keyRanges = new KeyRange[] { new KeyRange(512, 4096, 64) };
		keySize = 1024;
	}
}
