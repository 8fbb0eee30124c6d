/*
 * Elliptic-curve public key held as an affine point, curve parameters and an encoding name, and
 * exposed through the standard ECPublicKey interface. getEncoded builds the encoded form on each
 * call from the point and the encoding name. equals compares both coordinates and the encoding
 * name but not the parameter spec.
 */
package app.format;

import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

public class EcPublicKeyImpl implements ECPublicKey {
    public ECPoint point;
    public ECParameterSpec paramSpec;
    public String encodingName;

    public EcPublicKeyImpl(BigInteger x, BigInteger y, ECParameterSpec spec, String encName) {
        this.point = new ECPoint(x, y);
        this.paramSpec = spec;
        this.encodingName = encName;
    }

    public String getFormat() {
        return "";
    }

    public ECParameterSpec getParams() {
        return this.paramSpec;
    }

    public ECPoint getW() {
        return this.point;
    }

    public String getAlgorithm() {
        return CertificateHolder.KEY_TYPE_THREE;
    }

    public byte[] getEncoded() {
        KeyMaterial material = new KeyMaterial();
        material.setType(this.encodingName);
        // BigInteger.toByteArray is minimal two's-complement and may carry a leading sign byte or
        // come out shorter than the field, so each coordinate is resized to the key size that
        // setType chose before the keys are encoded.
        material.sharedSecretX = KeyMaterial.resizeKey(this.point.getAffineX().toByteArray(), material.getKeySize());
        material.sharedSecretY = KeyMaterial.resizeKey(this.point.getAffineY().toByteArray(), material.getKeySize());
        byte[] keyBytes = material.encodeKeys(false);
        PublicKeyInfo spki = new PublicKeyInfo();
        spki.encodingName = this.encodingName;
        spki.keyData = keyBytes;
        return spki.encode();
    }

    public int hashCode() {
        return super.hashCode();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof EcPublicKeyImpl)) {
            return false;
        }
        EcPublicKeyImpl other = (EcPublicKeyImpl)obj;
        return this.point.getAffineX().equals(other.point.getAffineX()) &&
               this.point.getAffineY().equals(other.point.getAffineY()) &&
               this.encodingName.equals(other.encodingName);
    }
}
