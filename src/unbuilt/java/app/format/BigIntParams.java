/*
 * Holds five big-integer parameters, all null until assigned, and sets the inherited type field to
 * 2 when constructed.
 */
package app.format;

import java.math.BigInteger;

public class BigIntParams extends KeyBase {
    public BigInteger prime = null;
    public BigInteger value = null;
    public BigInteger base = null;
    public BigInteger exponent = null;
    public BigInteger order = null;

    public BigIntParams() {
        type = 2;
    }

    @Override
    public int bitLength() {
        // Only value counts toward the bit length, and while it is unset the result is 0.
        return value != null ? value.bitLength() : 0;
    }
}
