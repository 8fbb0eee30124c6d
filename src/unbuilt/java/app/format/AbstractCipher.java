/*
 * Base for ciphers that store a key, optional additional data and a nonce, and hand the actual
 * construction to buildCipher or buildCipherWithNonce. The create methods pass either the stored
 * iv and key or the caller's two keys in the first two slots, always followed by the stored
 * additional data. setLevel validates a level against the KeyRange table, and setKeyChecked
 * filters keys by their bit length.
 */
package app.format;

import app.error.CryptoException;

public abstract class AbstractCipher extends CipherSpecBase {
    public byte[] nonce = new byte[0];
    public byte[] additionalData = new byte[0];
    public KeyRange[] ranges = null;
    public int level;

    static {
        TripleFormatter2.formatFifthTriple(0, 7, 39);
        TripleFormatter2.formatFifthTriple(7, 17, 12);
        TripleFormatter2.formatFifthTriple(24, 7, 8);
    }

    @Override
    public ByteTransform createNonceTransform() throws CryptoException {
        return buildCipherWithNonce(iv, key, additionalData, nonce);
    }

    @Override
    public ByteTransform createNonceTransformFor(byte[] encKey, byte[] macKey) throws CryptoException {
        return buildCipherWithNonce(encKey, macKey, additionalData, nonce);
    }

    @Override
    public void setKey(byte[] key) {
        this.key = key.clone();
    }

    @Override
    public ByteTransform createTransform() throws CryptoException {
        // Only this path fills iv lazily through initIv; the nonce methods pass iv as it currently
        // stands.
        if (iv == null) {
            initIv();
        }
        return buildCipher(iv, key, additionalData);
    }

    @Override
    public ByteTransform createTransformFor(byte[] encKey, byte[] macKey) throws CryptoException {
        return buildCipher(encKey, macKey, additionalData);
    }

    public void setAdditionalData(byte[] aad) {
        additionalData = aad.clone();
    }

    public abstract ByteState buildCipher(byte[] v1, byte[] v2, byte[] v3) throws CryptoException;

    public abstract ByteState buildCipherWithNonce(byte[] v1, byte[] v2, byte[] v3, byte[] v4) throws CryptoException;

    public boolean acceptsLength(int length) {
        return true;
    }

    public void setLevel(int value) throws CryptoException {
        // Zero is accepted without consulting ranges; any other value needs ranges to be set and
        // every step to be positive so each walk ends. Example: a range 128..256 with step 64
        // admits 128, 192 and 256, so 200 throws.
        if (value != 0) {
            boolean found = false;
            for (int i = 0; i < ranges.length; i++) {
                KeyRange range = ranges[i];
                int j = range.min;
                while (j <= range.max) {
                    if (j == value) {
                        found = true;
                        break;
                    }
                    j += range.step;
                }
                if (found) {
                    break;
                }
            }
            if (!found) {
                throw new CryptoException(TripleFormatter2.formatFifthTriple(31, 24, 27));
            }
        }
        level = value;
    }

    public boolean setKeyChecked(byte[] key) {
        // The length is given in bits, so a 16-byte key is checked as 128; the default
        // acceptsLength admits any length.
        if (acceptsLength(key.length * 8)) {
            this.key = key.clone();
            return true;
        }
        return false;
    }
}
