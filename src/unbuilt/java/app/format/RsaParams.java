/*
 * Holds the RSA modulus, exponents and prime factor, all null until set, and allows sizes from 512
 * to 4096 with a default of 1024.
 */
package app.format;

import java.math.BigInteger;

public class RsaParams extends AbstractRangeSet {
  public BigInteger modulus;
  public BigInteger publicExponent;
  public BigInteger privateExponent;
  public BigInteger primeFactor;

  public RsaParams() {
    modulus = null;
    publicExponent = null;
    privateExponent = null;
    primeFactor = null;
    ranges =
        (new KeyRange[] {
          new KeyRange(512, 4096, 64)
        });
    size = 1024;
  }
}
