package app.format;

import java.math.BigInteger;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

import errors.CodedException;
import errors.ParameterException;

/**
 * Holds EC domain parameters by field prime, curve coefficient b and order; the initializer fixes
 * keyType to 3.
 */
public class EcCurveParams extends KeyBase {
	public BigInteger fieldPrime = null;
	public BigInteger curveB = null;
	public BigInteger order = null;
	public int encoding = -1;

	{
		keyType = 3;
	} // end of initializer

	//EC
	public static int curveIdFromName(String name) {
		if (name == null) return -1;
		if (name.equalsIgnoreCase(
				TripleFormatter2.processTripleCode(20027, 8, 55)))
			return 0;
		if (name.equalsIgnoreCase(
				TripleFormatter2.processTripleCode(20035, 8, 100)))
			return 1;
		if (name.equalsIgnoreCase(
				TripleFormatter2.processTripleCode(20043, 8, 44)))
			return 2;
		return -1;
	}

	/**
	 * Builds a profile from the spec's field prime, a, b, generator and order, then translates the
	 * matching profile index to a curve id; only prime-field curves are expected, since the field
	 * is cast to ECFieldFp.
	 */
	public static int curveIdOf(ECParameterSpec spec) {
		if (spec == null) return -1;
		EllipticCurve c = spec.getCurve();
		ECFieldFp field = (ECFieldFp)c.getField();

		RsaKeyProfile p = new RsaKeyProfile(toByteArrayOrNull(field.getP()),
				toByteArrayOrNull(spec.getCurve().getA()),
				toByteArrayOrNull(spec.getCurve().getB()),
				toByteArrayOrNull(spec.getGenerator().getAffineX()),
				toByteArrayOrNull(spec.getGenerator().getAffineY()),
				toByteArrayOrNull(spec.getOrder()), spec.getCurve().getSeed());

		int id = p.findMatchingProfile();

		// Profile index and curve id agree for 0, 1, 2 and 7; 14, 12 and 10 map to 10, 9 and 8.
		// This table must stay the inverse of the one in specForId.
		if (id == 0) { return 0; }
		if (id == 1) { return 1; }
		if (id == 2) { return 2; }
		if (id == 14) { return 10; }
		if (id == 12) { return 9; }
		if (id == 10) { return 8; }
		if (id == 7) { return 7; }
		return -1;
	} // end of method

	/**
	 * Inverse of curveIdOf: curve id 10 selects profile 14, 9 selects 12, 8 selects 10; any
	 * unknown id becomes -1, whose lookup is expected to fail.
	 */
	public static ECParameterSpec specForId(int id)
			throws ParameterException {
		int pid;
		if (id == 0) {
			pid = 0;
		}
		else if (id == 1) {
			pid = 1;
		}
		else if (id == 2) {
			pid = 2;
		}
		else if (id == 10) {
			pid = 14;
		}
		else if (id == 9) {
			pid = 12;
		}
		else if (id == 8) {
			pid = 10;
		}
		else if (id == 7) {
			pid = 7;
		}
		else {
			pid = -1;
		}
		RsaKeyProfile p = (RsaKeyProfile)RsaKeyProfile.profiles.get(pid);
		if (p == null) throw new ParameterException(
				TripleFormatter2.processTripleCode(19986, 41, 70));

		// Every stored byte array is read as an unsigned magnitude (signum 1), so a leading high
		// bit never yields a negative value.
		EllipticCurve c = new EllipticCurve(new ECFieldFp(new BigInteger(1,
				p.modulus)), new BigInteger(1, p.prime1),
				new BigInteger(1, p.prime2), null);

		ECParameterSpec spec = new ECParameterSpec(c,
				new ECPoint(new BigInteger(1, p.exponent1),
						new BigInteger(1, p.exponent2)),
				new BigInteger(1, p.coefficient), p.paddingVersion);

		return spec;
	} // end of method

	public static byte[] toByteArrayOrNull(BigInteger v) {
		return (v == null) ? null : v.toByteArray();
	} // end of method

	/**
	 * Unchecked variant of specForId that rethrows a failed lookup as CodedException 280 with the
	 * same message.
	 */
	public static ECParameterSpec specForIdOrThrow(int id) {
		try {
			return specForId(id);
		}
		catch (ParameterException ex) {
			throw new CodedException(280, ex.getMessage());
		} // end of try-catch
	} // end of method

	@Override
	public int getKeySize() {
		return order != null ?
				order.bitLength() :
				(fieldPrime != null ? fieldPrime.bitLength() : 0);
	} // end of method
} // end of class
