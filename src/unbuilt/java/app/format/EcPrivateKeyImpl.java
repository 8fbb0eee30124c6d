/*
 * Holds an elliptic-curve private key as a scalar, two further BigIntegers, curve parameters and a
 * curve name, and exposes them through the ECPrivateKey interface. getEncoded does not use the DER
 * types. It builds a ConnectionPacket whose session KeyMaterial is typed by curveName, then fills
 * three of its fields from scalar, modulus and order before serialising the packet.
 */
package app.format;

import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;

public class EcPrivateKeyImpl implements ECPrivateKey {
	//Fields
	public BigInteger scalar;
	public BigInteger modulus;
	public BigInteger order;
	public ECParameterSpec params;
	public String curveName;

	/*
	 * Constructor
	 */
	public EcPrivateKeyImpl(BigInteger scalar, BigInteger modulus, BigInteger order, ECParameterSpec params, String curveName) {
		this.scalar = scalar;
		this.modulus = modulus;
		this.order = order;
		this.params = params;
		this.curveName = curveName;
	}

	/*
	 * @see java.security.interfaces.ECPrivateKey#getS()
	 */
	@Override
	public BigInteger getS() {
		return scalar;
	}

	/*
	 * @see java.security.Key#getAlgorithm()
	 */
	@Override
	public String getAlgorithm() {
		return CertificateHolder.KEY_TYPE_THREE;
	}

	/*
	 * @see java.security.Key#getEncoded()
	 */
	@Override
	public byte[] getEncoded() {
		ConnectionPacket publicKey = new ConnectionPacket();
		publicKey.session = new KeyMaterial();
		// The type is set before the three resizeKey calls, and each of them reads getKeySize from
		// this same session.
		publicKey.session.setType(curveName);
		// BigInteger.toByteArray gives big-endian two's-complement bytes, which can carry an extra
		// leading zero byte for the sign.
		publicKey.session.rawPrivate = KeyMaterial.resizeKey(scalar.toByteArray(),publicKey.session.getKeySize());
		publicKey.session.sharedSecretX = KeyMaterial.resizeKey(modulus.toByteArray(), publicKey.session.getKeySize());
		publicKey.session.sharedSecretY = KeyMaterial.resizeKey(order.toByteArray(), publicKey.session.getKeySize());
		return publicKey.toBytes();
	}

	/*
	 * @see java.security.Key#getFormat()
	 */
	@Override
	public String getFormat() {
		return "";
	}

	/*
	 * @see java.security.interfaces.ECKey#getParams()
	 */
	@Override
	public ECParameterSpec getParams() {
		return params;
	}
}
