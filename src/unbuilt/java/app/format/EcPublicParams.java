package app.format;

import java.math.BigInteger;

/**
 * EC public domain parameters; the initializer fixes keyType to 1.
 */
public class EcPublicParams extends KeyBase {
	public BigInteger fieldPrime = null;
	public BigInteger curveA = null;
	public BigInteger curveB = null;
	public BigInteger baseX = null;
	public BigInteger baseY = null;
	public BigInteger order = null;
	public BigInteger cofactor = null;
	public BigInteger seed = null;
	{
		keyType = 1;
	}

	// end of initializer

	@Override
	public int getKeySize() {
		// The size comes from the field prime only; with no prime set it is 0.
		return fieldPrime != null ? fieldPrime.bitLength() : 0;
	} // end of method
} // end of class
