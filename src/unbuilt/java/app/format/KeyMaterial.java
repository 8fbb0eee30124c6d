/*
 * Holds one key in one of two forms and checks, derives and converts it. typeId picks the form.
 * Types 3, 4, 5 and 6 keep raw privateKey and publicKey bytes, and the public half comes from
 * x25519Clamp, x448Clamp, decodePrivate25519 or decodePrivate448. The other types keep a scalar in
 * rawPrivate and a point in sharedSecretX and sharedSecretY, computed with RsaKeyProfile
 * parameters and FieldMath. getParams caches the profile found through getCode, and deriveKeys,
 * validate, encodeKeys and decodeKeys route through it or through typeId dispatch.
 */
package app.format;

import errors.CryptoException;
import errors.KeyException;

public class KeyMaterial {

    /**
     * Base input for decodePrivate25519; its 32 bytes match the output length that method demands.
     */
    public static final byte[] basePoint25519 = new byte[]{9, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Base input for decodePrivate448; its 56 bytes match the pub448 length that method demands.
     */
    public static final byte[] basePoint448 = new byte[]{5, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Names for type codes 0 to 10, built when the class loads; typeCodeOf and typeNameOf map
     * between these and typeId, so each suffix must stay paired with its code.
     */
    public static final String typeName0 = IntFormat.formatRanges(0, 19, 78);
    public static final String typeName1 = IntFormat.formatRanges(19, 12, 123);
    public static final String typeName2 = IntFormat.formatRanges(31, 12, 8);
    public static final String typeName3 = IntFormat.formatRanges(112, 11, 10);
    public static final String typeName4 = IntFormat.formatRanges(123, 11, 31);
    public static final String typeName5 = IntFormat.formatRanges(90, 11, 15);
    public static final String typeName6 = IntFormat.formatRanges(101, 11, 101);
    public static final String typeName7 = IntFormat.formatRanges(43, 11, 1);
    public static final String typeName8 = IntFormat.formatRanges(54, 12, 100);
    public static final String typeName9 = IntFormat.formatRanges(66, 12, 71);
    public static final String typeName10 = IntFormat.formatRanges(78, 12, 108);
    /**
     * Raw key bytes for types 3 to 6; when present, each must be exactly getKeySize() bytes to
     * pass checkDerivedKey.
     */
    public byte[] privateKey = null;
    public byte[] publicKey = null;
    /**
     * Scalar for the other types, read into a BigNum by fromBytesRange; it must make
     * greaterThan(coefficient, scalar) true to validate.
     */
    public byte[] rawPrivate = null;
    /**
     * Cached profile; getParams replaces it whenever its findMatchingProfile result differs from
     * getCode.
     */
    public RsaKeyProfile params = null;
    /**
     * Point coordinates for the non-raw types, set by deriveSharedKeys or decodeKeys and resized
     * to the block size by encodeKeys.
     */
    public byte[] sharedSecretX = null;
    public byte[] sharedSecretY = null;
    /**
     * 0 by default and after reset, and -1 after setType with an unknown name, which validate
     * rejects at once.
     */
    public int typeId = 0;

    // Checks the key lengths and, when verifying, that the public key matches the one derived from the private key.
    public static boolean checkDerivedKey(KeyMaterial keyMaterial, boolean verify) {
        byte[] pubBuffer = keyMaterial.publicKey;
        byte[] privBuffer = keyMaterial.privateKey;
        boolean isValid = true;
        boolean hasPub = pubBuffer != null && pubBuffer.length > 0;
        boolean hasPriv = privBuffer != null && privBuffer.length > 0;
        // With neither half present there is nothing to check, so even a non-verifying call fails.
        if (!hasPub && !hasPriv) {
            return false;
        }
        int keySize = keyMaterial.getKeySize();
        // A missing half passes the size test; for type 3 a 31-byte public key against keySize 32
        // makes sizeOk false, so the method returns before any derivation.
        boolean sizeOk = (!hasPub || pubBuffer.length == keySize) && true;
        if (sizeOk) {
            sizeOk = !hasPriv || (sizeOk && privBuffer.length == keySize);
        }
        // Without verify only the lengths matter; a size mismatch ends the check in either mode.
        if (!sizeOk || !verify) {
            return sizeOk;
        }
        // Derivation needs both halves; with only one present, isValid stays true.
        if (hasPub && hasPriv) {
            try {
                // Recomputes the public key from the private key into a fresh buffer of the type's
                // size, then compares it byte for byte with the stored one.
                byte[] derivedPub = new byte[keyMaterial.getKeySize()];
                if (keyMaterial.isCurve25519()) {
                    x25519Clamp(privBuffer, derivedPub);
                } else if (keyMaterial.isCurve448()) {
                    x448Clamp(privBuffer, derivedPub);
                } else if (keyMaterial.isCurve5()) {
                    decodePrivate25519(privBuffer, derivedPub);
                } else if (keyMaterial.isCurve6()) {
                    decodePrivate448(privBuffer, derivedPub);
                } else {
                    return false;
                }
                isValid = Base64Codec.arrayEquals(keyMaterial.publicKey, derivedPub);
            } catch (Exception e) {
                isValid = false;
            }
        }
        return isValid;
    }

    public static void decodePrivate448(byte[] scalarIn, byte[] pub448) throws KeyException {
        // Only the output length is checked here; the scalar multiple of basePoint448 by scalarIn
        // is written into pub448.
        if (pub448.length != 56) {
            throw new KeyException(IntFormat.formatRanges(268, 24, 109));
        }
        CurveOps.scalarMultX448(scalarIn, basePoint448, pub448);
    }

    public static void decodePrivate25519(byte[] privKey, byte[] pub25519) throws KeyException {
        // Only the output length is checked here; the scalar multiple of basePoint25519 by privKey
        // is written into pub25519.
        if (pub25519.length != 32) {
            throw new KeyException(IntFormat.formatRanges(244, 24, 17));
        }
        CurveOps.scalarMultX25519(privKey, basePoint25519, pub25519);
    }

    // Checks the point coordinates and the scalar against the curve profile.
    public static boolean checkSharedKeys(KeyMaterial keyMaterial, boolean verify) {
        int privLen;
        byte[] privBuffer = keyMaterial.rawPrivate;
        int xLen = keyMaterial.sharedSecretX == null ? 0 : keyMaterial.sharedSecretX.length;
        int yLen = keyMaterial.sharedSecretY == null ? 0 : keyMaterial.sharedSecretY.length;
        if (privBuffer == null) {
            privLen = 0;
        } else {
            privLen = privBuffer.length;
        }
        // Needs either a scalar or both coordinates; a lone x or y with no scalar fails.
        if (privLen == 0 && (xLen == 0 || yLen == 0)) {
            return false;
        }
        // Without verify, presence alone is enough.
        if (!verify) {
            return true;
        }
        // The modulus and coefficient are read straight from bytes, while the primes, exponents
        // and coordinates go through decodeTo relative to the modulus.
        RsaKeyProfile rsaKeyProfile = keyMaterial.getParams();
        BigNum prime1Num = new BigNum();
        BigNum prime2Num = new BigNum();
        BigNum modulusNum = new BigNum();
        BigNum exponent1Num = new BigNum();
        BigNum exponent2Num = new BigNum();
        BigNum resultX = new BigNum();
        BigNum resultY = new BigNum();
        BigNum coefficientNum = new BigNum();
        BigNum scalar = new BigNum();
        BigNum pointX = new BigNum();
        BigNum pointY = new BigNum();
        try {
            byte[] modulusBytes = rsaKeyProfile.modulus;
            BigNum.fromBytesRange(modulusBytes, 0, modulusBytes.length, modulusNum);
            byte[] coefficientBytes = rsaKeyProfile.coefficient;
            BigNum.fromBytesRange(coefficientBytes, 0, coefficientBytes.length, coefficientNum);
            RsaKeyProfile.decodeTo(rsaKeyProfile.prime1, modulusNum, prime1Num);
            RsaKeyProfile.decodeTo(rsaKeyProfile.prime2, modulusNum, prime2Num);
            RsaKeyProfile.decodeTo(rsaKeyProfile.exponent1, modulusNum, exponent1Num);
            RsaKeyProfile.decodeTo(rsaKeyProfile.exponent2, modulusNum, exponent2Num);
            // Coordinates and scalar are loaded only when present; the rest keep their freshly
            // constructed BigNums.
            if (xLen > 0) {
                RsaKeyProfile.decodeTo(keyMaterial.sharedSecretX, modulusNum, pointX);
            }
            if (yLen > 0) {
                RsaKeyProfile.decodeTo(keyMaterial.sharedSecretY, modulusNum, pointY);
            }
            if (privLen > 0) {
                byte[] scalarBytes = keyMaterial.rawPrivate;
                BigNum.fromBytesRange(scalarBytes, 0, scalarBytes.length, scalar);
            }
            boolean isValid = false;
            // Point checks run only when both coordinates exist: inRangeCode must return -1 for
            // each against the modulus, then the curve test chosen by algorithm code 24577 must
            // pass.
            if (!(xLen <= 0 || yLen <= 0)) {
                if (rsaKeyProfile.algorithm == 24577) {
                    if (FieldMath.inRangeCode(pointX, modulusNum, modulusNum) != -1 || FieldMath.inRangeCode(pointY, modulusNum, modulusNum) != -1) {
                        return false;
                    }
                } else if (FieldMath.inRangeCode(pointX, modulusNum, modulusNum) != -1 || FieldMath.inRangeCode(pointY, modulusNum, modulusNum) != -1) {
                    return false;
                }
                if (rsaKeyProfile.algorithm == 24577) {
                    isValid = FieldMath.checkEdwardsPoint(pointX, pointY, prime1Num, prime2Num, modulusNum, rsaKeyProfile.protocolMode);
                } else {
                    isValid = FieldMath.checkMontgomeryPoint(pointX, pointY, prime1Num, prime2Num, modulusNum, rsaKeyProfile.protocolMode);
                }
                if (!isValid) {
                    return false;
                }
            }
            // Reaching here without a scalar means both coordinates were present and passed, so
            // this returns true.
            if (privLen <= 0) {
                return isValid;
            }
            isValid = BigNum.greaterThan(coefficientNum, scalar);
            if (!isValid) {
                return false;
            }
            // A scalar without a full point is accepted once it is in range.
            if (xLen <= 0 || yLen <= 0) {
                return isValid;
            }
            // With both present, the point is recomputed from the scalar and inRangeCode must
            // return 0 for each coordinate pair, or validation fails.
            if (rsaKeyProfile.algorithm == 24577) {
                FieldMath.computeEdwardsMul(exponent1Num, exponent2Num, modulusNum, prime1Num, scalar, rsaKeyProfile.protocolMode, resultX, resultY);
                if (FieldMath.inRangeCode(pointX, resultX, modulusNum) != 0 || FieldMath.inRangeCode(pointY, resultY, modulusNum) != 0) {
                    return false;
                }
            } else {
                FieldMath.computeMontgomeryMul(exponent1Num, exponent2Num, prime1Num, prime2Num, modulusNum, scalar, rsaKeyProfile.protocolMode, resultX, resultY);
                if (FieldMath.inRangeCode(pointX, resultX, modulusNum) != 0) {
                    return false;
                }
                if (FieldMath.inRangeCode(pointY, resultY, modulusNum) != 0) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Byte length per type code. Code 4 gives 57 and code 6 gives 56, matching what x448Clamp and
     * decodePrivate448 require, and unknown codes give -1.
     */
    public static int keySizeOf(int type) {
        if (type == 0) {
            return 32;
        }
        if (type == 1) {
            return 48;
        }
        if (type == 2) {
            return 66;
        }
        if (type == 3) {
            return 32;
        }
        if (type == 4) {
            return 57;
        }
        if (type == 5) {
            return 32;
        }
        if (type == 6) {
            return 56;
        }
        if (type == 10) {
            return 32;
        }
        if (type == 9) {
            return 28;
        }
        if (type == 8) {
            return 24;
        }
        return type == 7 ? 20 : -1;
    }

    /**
     * Computes the point for rawPrivate by scalar multiplication with the profile parameters and
     * overwrites both coordinates; hasPrivateKey here means a non-empty rawPrivate.
     */
    public static void deriveSharedKeys(KeyMaterial keyMaterial) throws KeyException {
        int byteLen;
        if (!keyMaterial.hasPrivateKey()) {
            throw new KeyException(IntFormat.formatRanges(175, 15, 49));
        }
        RsaKeyProfile rsaKeyProfile = keyMaterial.getParams();
        BigNum prime1Num = new BigNum();
        BigNum prime2Num = new BigNum();
        BigNum scalar = new BigNum();
        BigNum modulusNum = new BigNum();
        BigNum exponent1Num = new BigNum();
        BigNum exponent2Num = new BigNum();
        BigNum resultX = new BigNum();
        BigNum resultY = new BigNum();
        byte[] modulusBytes = rsaKeyProfile.modulus;
        BigNum.fromBytesRange(modulusBytes, 0, modulusBytes.length, modulusNum);
        RsaKeyProfile.decodeTo(rsaKeyProfile.prime1, modulusNum, prime1Num);
        RsaKeyProfile.decodeTo(rsaKeyProfile.prime2, modulusNum, prime2Num);
        RsaKeyProfile.decodeTo(rsaKeyProfile.exponent1, modulusNum, exponent1Num);
        RsaKeyProfile.decodeTo(rsaKeyProfile.exponent2, modulusNum, exponent2Num);
        byte[] scalarBytes = keyMaterial.rawPrivate;
        BigNum.fromBytesRange(scalarBytes, 0, scalarBytes.length, scalar);
        if (rsaKeyProfile.algorithm == 24577) {
            // Rounds the modulus bit length up to whole bytes; for a 384-bit modulus, (384 + 7)
            // >>> 3 = 48.
            byteLen = (RsaKeyProfile.bitLength(rsaKeyProfile.modulus) + 7) >>> 3;
            FieldMath.computeEdwardsMul(exponent1Num, exponent2Num, modulusNum, prime1Num, scalar, rsaKeyProfile.protocolMode, resultX, resultY);
        } else {
            // The Montgomery path also rounds up to whole bytes, so a 255-bit modulus gives 32
            // bytes and a 521-bit modulus gives 66.
            byteLen = (RsaKeyProfile.bitLength(rsaKeyProfile.modulus) + 7) >>> 3;
            FieldMath.computeMontgomeryMul(exponent1Num, exponent2Num, prime1Num, prime2Num, modulusNum, scalar, rsaKeyProfile.protocolMode, resultX, resultY);
        }
        // Both coordinates are encoded to the same byteLen, replacing any earlier values.
        keyMaterial.sharedSecretX = FieldMath.encodeBytes(resultX, byteLen);
        keyMaterial.sharedSecretY = FieldMath.encodeBytes(resultY, byteLen);
    }

    // Hashes the private key, clamps the scalar and encodes the resulting point.
    public static void x25519Clamp(byte[] privKey, byte[] pubKey) throws KeyException {
        if (privKey.length != 32 || pubKey.length != 32) {
            throw new KeyException(IntFormat.formatRanges(214, 24, 117));
        }
        Limb25519 limb25519 = new Limb25519();
        // The private key is hashed and the first 32 bytes of the digest become the scalar.
        byte[] digest = Crypto.getBlockCipher(IntFormat.formatRanges(238, 6, 29)).digest(privKey, 0, privKey.length);
        // Clamping, for example: a first byte of 0xFF becomes 0xF8, and a last byte of 0xFF
        // becomes (0xFF & 63) | 64 = 0x7F.
        digest[0] = (byte) (digest[0] & 248);
        digest[31] = (byte) ((digest[31] & 63) | 64);
        // The clamped scalar is loaded into limbs, and the resulting point is encoded into the
        // 32-byte pubKey.
        CurveOps.loadScalar(limb25519, digest);
        CurveOps.encodePoint(pubKey, limb25519);
    }

    // Pads with leading zeros, or strips leading zeros, to reach the given length.
    public static byte[] resizeKey(byte[] key, int length) {
        // A null key, or one already of the target length, is returned as the same array.
        if (!(key == null || key.length == length)) {
            if (key.length < length) {
                ByteArrayBuilder byteArrayBuilder = new ByteArrayBuilder();
                // Prepends zeros; a 30-byte key with length 32 gets two zero bytes in front.
                while (byteArrayBuilder.count + key.length < length) {
                    byteArrayBuilder.writeByte((byte) 0);
                }
                byteArrayBuilder.append(key);
                return byteArrayBuilder.toByteArray();
            }
            // Trims leading zero bytes only until the key fits; a non-zero first byte stops this,
            // so the result can stay longer than length.
            while (key.length > 0 && key[0] == 0 && key.length > length) {
                key = Crypto.stripLeadingZero(key);
            }
        }
        return key;
    }

    /**
     * Inverse of typeNameOf; unknown names give -1, and a null name throws a NullPointerException
     * from equals.
     */
    public static int typeCodeOf(String name) {
        if (name.equals(typeName0)) {
            return 0;
        }
        if (name.equals(typeName1)) {
            return 1;
        }
        if (name.equals(typeName2)) {
            return 2;
        }
        if (name.equals(typeName3)) {
            return 3;
        }
        if (name.equals(typeName4)) {
            return 4;
        }
        if (name.equals(typeName5)) {
            return 5;
        }
        if (name.equals(typeName6)) {
            return 6;
        }
        if (name.equals(typeName10)) {
            return 10;
        }
        if (name.equals(typeName9)) {
            return 9;
        }
        if (name.equals(typeName8)) {
            return 8;
        }
        return name.equals(typeName7) ? 7 : -1;
    }

    /**
     * Unknown codes give an empty string.
     */
    public static String typeNameOf(int type) {
        if (type == 0) {
            return typeName0;
        }
        if (type == 1) {
            return typeName1;
        }
        if (type == 2) {
            return typeName2;
        }
        if (type == 3) {
            return typeName3;
        }
        if (type == 4) {
            return typeName4;
        }
        if (type == 5) {
            return typeName5;
        }
        if (type == 6) {
            return typeName6;
        }
        if (type == 10) {
            return typeName10;
        }
        if (type == 9) {
            return typeName9;
        }
        if (type == 8) {
            return typeName8;
        }
        return type == 7 ? typeName7 : "";
    }

    public static void x448Clamp(byte[] privKey, byte[] pub448) throws KeyException {
        // Both buffers must be 57 bytes.
        if (privKey.length != 57 || pub448.length != 57) {
            throw new KeyException(IntFormat.formatRanges(190, 24, 11));
        }
        Limb448 limb448 = new Limb448();
        int[] decoded = new int[14];
        Digest chacha = new Curve448Engine();
        // 912 output bits make a 114-byte digest, from which the scalar is taken.
        chacha.outputBits = 912;
        byte[] digest = chacha.digest(privKey, 0, 57);
        // Clears the low two bits of byte 0 and sets the top bit of byte 55 before the limbs are
        // decoded and the public key is encoded.
        digest[0] = (byte) (digest[0] & 252);
        digest[55] = (byte) (digest[55] | 128);
        CurveOps.decodeLimbs(decoded, digest);
        CurveOps.fromLimbs(limb448, decoded);
        CurveOps.encodeScalar(pub448, limb448);
    }

    /**
     * Looks up the profile by getCode and caches it, so a typeId change takes effect on the next
     * call. Types 3 and 5 share code 3, and types 4 and 6 share code 4.
     */
    public RsaKeyProfile getParams() {
        int fromCode = getCode();
        RsaKeyProfile rsaKeyProfile = this.params;
        if (rsaKeyProfile == null || rsaKeyProfile.findMatchingProfile() != fromCode) {
            this.params = (RsaKeyProfile) RsaKeyProfile.profiles.get(fromCode);
        }
        return this.params;
    }

    /**
     * For the raw-byte types a non-empty publicKey counts; otherwise both coordinates must be
     * non-empty.
     */
    public boolean hasSharedKeys() {
        if (isEdwards() || isCurve448Alt()) {
            byte[] key = this.publicKey;
            return key != null && key.length > 0;
        }
        byte[] x = this.sharedSecretX;
        if (x == null) {
            return false;
        }
        byte[] y = this.sharedSecretY;
        return y != null && x.length > 0 && y.length > 0;
    }

    public boolean isEdwards() {
        int type = this.typeId;
        return type == 3 || type == 5;
    }

    /**
     * These types get their public half from deriveSharedKeys; types 3 to 6 take the raw-byte
     * path.
     */
    public boolean isSupportedType() {
        int type = this.typeId;
        return type == 0 || type == 1 || type == 2 || type == 10 || type == 9 || type == 8 || type == 7;
    }

    public boolean isCurveKey() {
        return isCurve25519() || isCurve448();
    }

    /**
     * Maps typeId to the profile table key: 10 gives 14, 9 gives 12 and 8 gives 10, while unknown
     * types give -1.
     */
    public int getCode() {
        int type = this.typeId;
        if (type == 0) {
            return 0;
        }
        if (type == 1) {
            return 1;
        }
        if (type == 2) {
            return 2;
        }
        if (type == 3 || type == 5) {
            return 3;
        }
        if (type == 10) {
            return 14;
        }
        if (type == 9) {
            return 12;
        }
        if (type == 8) {
            return 10;
        }
        if (type == 7) {
            return 7;
        }
        if (type == 4 || type == 6) {
            return 4;
        }
        return -1;
    }

    public boolean isCurve25519() {
        return this.typeId == 3;
    }

    public boolean isCurve5() {
        return this.typeId == 5;
    }

    /**
     * Clears every key field and the cached profile so nothing from the previous key survives into
     * the next use.
     */
    public void reset() {
        this.rawPrivate = null;
        this.sharedSecretX = null;
        this.sharedSecretY = null;
        this.publicKey = null;
        this.privateKey = null;
        this.params = null;
        this.typeId = 0;
    }

    public int getKeySize() {
        return keySizeOf(this.typeId);
    }

    public String getTypeName() {
        return typeNameOf(this.typeId);
    }

    /**
     * Raw-byte types need a non-empty privateKey; the others need a non-empty rawPrivate.
     */
    public boolean hasPrivateKey() {
        if (isEdwards() || isCurve448Alt()) {
            byte[] key = this.privateKey;
            return key != null && key.length > 0;
        }
        byte[] scalarBytes = this.rawPrivate;
        return scalarBytes != null && scalarBytes.length > 0;
    }

    public boolean isCurve6() {
        return this.typeId == 6;
    }

    public boolean isCurve448() {
        return this.typeId == 4;
    }

    /**
     * Fills in the public half only when a private half exists and the public half is missing, so
     * existing public data is not recomputed. KeyExceptions are rethrown wrapped in
     * CryptoException.
     */
    public void deriveKeys() {
        if (hasPrivateKey() && !hasSharedKeys()) {
            try {
                if (isSupportedType()) {
                    deriveSharedKeys(this);
                    return;
                }
                // The buffer is sized by getKeySize before the chosen deriver checks its length.
                this.publicKey = new byte[getKeySize()];
                if (isCurve25519()) {
                    x25519Clamp(this.privateKey, this.publicKey);
                } else if (isCurve448()) {
                    x448Clamp(this.privateKey, this.publicKey);
                } else if (isCurve5()) {
                    decodePrivate25519(this.privateKey, this.publicKey);
                } else if (isCurve6()) {
                    decodePrivate448(this.privateKey, this.publicKey);
                }
            } catch (KeyException e) {
                throw new CryptoException(e);
            }
        }
    }

    public void setType(String name) {
        this.typeId = typeCodeOf(name);
    }

    /**
     * Type and cached profile are shared by reference, and each present array goes through
     * copyBytes. Private fields are filled only when includePrivate is true and set to null
     * otherwise, so the result can be a public-only copy.
     */
    public void copyFrom(KeyMaterial keyMaterial, boolean includePrivate) {
        this.typeId = keyMaterial.typeId;
        this.params = keyMaterial.params;
        byte[] sourcePublic = keyMaterial.publicKey;
        if (sourcePublic != null) {
            this.publicKey = Base64Codec.copyBytes(sourcePublic);
        } else {
            this.publicKey = null;
        }
        byte[] sourceX = keyMaterial.sharedSecretX;
        if (sourceX != null) {
            this.sharedSecretX = Base64Codec.copyBytes(sourceX);
        } else {
            this.sharedSecretX = null;
        }
        byte[] sourceY = keyMaterial.sharedSecretY;
        if (sourceY != null) {
            this.sharedSecretY = Base64Codec.copyBytes(sourceY);
        } else {
            this.sharedSecretY = null;
        }
        byte[] sourceRaw;
        if (!includePrivate || (sourceRaw = keyMaterial.rawPrivate) == null) {
            this.rawPrivate = null;
        } else {
            this.rawPrivate = Base64Codec.copyBytes(sourceRaw);
        }
        byte[] sourcePrivate;
        if (!includePrivate || (sourcePrivate = keyMaterial.privateKey) == null) {
            this.privateKey = null;
        } else {
            this.privateKey = Base64Codec.copyBytes(sourcePrivate);
        }
    }

    /**
     * Parses an encoded point through tryRecover into one-element holders preallocated to the
     * block size. On failure it throws CryptoException and leaves the stored coordinates
     * unchanged.
     */
    public void decodeKeys(byte[] encoded) {
        int length = encoded.length;
        byte[][] xOut = new byte[1][];
        byte[][] yOut = new byte[1][];
        RsaKeyProfile profile = getParams();
        int blockSize = profile.getBlockSize();
        xOut[0] = new byte[blockSize];
        yOut[0] = new byte[blockSize];
        try {
            RsaKeyProfile.tryRecover(encoded, 0, length, profile, xOut, yOut);
            this.sharedSecretX = xOut[0];
            this.sharedSecretY = yOut[0];
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    /**
     * Pads or trims both coordinates to the block size and stores the resized arrays back before
     * building the encoding; compressed is passed through to buildBlock.
     */
    public byte[] encodeKeys(boolean compressed) {
        try {
            RsaKeyProfile profile = getParams();
            int blockSize = profile.getBlockSize();
            this.sharedSecretX = resizeKey(this.sharedSecretX, blockSize);
            byte[] resizedY = resizeKey(this.sharedSecretY, blockSize);
            this.sharedSecretY = resizedY;
            return RsaKeyProfile.buildBlock(this.sharedSecretX, resizedY, profile, compressed, false);
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    /**
     * Raw-byte types go to checkDerivedKey and the rest to checkSharedKeys, with strict passed as
     * verify; exceptions become false.
     */
    public boolean validate(boolean strict) {
        if (this.typeId == -1) {
            return false;
        }
        try {
            if (!isEdwards() && !isCurve448Alt()) {
                boolean valid = checkSharedKeys(this, strict);
                return valid;
            }
            boolean valid = checkDerivedKey(this, strict);
            return valid;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isCurve448Alt() {
        int variant = this.typeId;
        return variant == 4 || variant == 6;
    }
}
