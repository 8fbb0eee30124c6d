/*
 * Static key-handling routines built on engines obtained from AbstractProvider: PBKDF2 key
 * derivation, signing and verification, raw public-key encryption and decryption, key agreement,
 * key and parameter generation, and DER encoding and parsing of signature pairs. Many public entry
 * points first ask AbstractProvider.isLegacy() and then take either a JCA-backed ArchiveWriter
 * path or a path through the provider's own engines (RsaCrtEngine, RsaCrtVerifier, EdDsaSigner).
 * Engines are looked up by name through getSpec, getBlockCipher and getHolder, then given their
 * key with setKeyObject, loadKey or setPublicKey before the operation is called. Size helpers such
 * as resizeBytes, bigIntegerToBytes and normalizeInteger shape big-integer bytes for key records
 * and encodings.
 */
package app.format;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Random;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import errors.CryptoException;
import errors.CryptoRuntimeException;
import errors.NullInputException;
import util.TextFormat;

public class Crypto
{

    /**
     * Pattern that picks the algorithm name out of a cipher spec string.
     */
    public static RegexSearcher params = new RegexSearcher(IntFormat.formatTriple(0, 239, 28), 4);



    /**
     * Chooses the derivation by provider mode: legacy mode goes through the JCE factory with the
     * password as chars, the other mode runs the local pbkdf2 over the password's ASCII bytes from
     * Base64Codec.getAsciiBytes. keyLength is a byte count in both paths.
     */
    public static byte[] deriveKey(int iterations, String algorithm, String password, byte[] salt, int keyLength) throws CryptoException
    {
        return (AbstractProvider.isLegacy()) ?
                pbkdf2Jce(iterations, algorithm, password.toCharArray(), salt, keyLength) :
                pbkdf2(iterations, algorithm, Base64Codec.getAsciiBytes(password), salt, keyLength);
    }

    // normal pbkdf2 function, no jce
    public static byte[] pbkdf2(int iterations, String algorithm, byte[] password, byte[] salt, int keyLength) throws CryptoException
    {
        // The inputs are parked in a Pbkdf2State and read back below: the password travels in the
        // salt field, the salt in iv, the iteration count in length and the key size in bits in
        // offset, so dkLen comes back as keyLength.
        Pbkdf2State result = new Pbkdf2State();

        result.kdfName = algorithm;
        result.offset = keyLength * 8;
        result.salt = password;
        result.length = iterations;
        result.iv = salt;

        // The MAC named by algorithm is the PRF; its blockLength divided by 8 is used as hLen, the
        // byte length of each PRF output.
        MacDigest mac = getHolder(algorithm);

        byte[] pwd = result.salt;
        byte[] s = result.iv;
        int cnt = result.length;
        int dkLen = result.offset / 8;
        int hLen = getBlockLength(mac) / 8;

        result.data = new byte[dkLen];
        // Caps the output at (2^32 - 1) blocks of hLen bytes, the most a 4-byte block index can
        // address; larger requests throw the unchecked CryptoRuntimeException.
        if (dkLen > ((Math.pow(2., 32.) - 1) * hLen))
        {
            throw new CryptoRuntimeException(200, TripleFormatter.formatTriple(8, 20, 96));
        }
        // A null password or salt is replaced by Pbkdf2State.EMPTY, so the loop never dereferences
        // null.
        if (pwd == null)
        {
            pwd = Pbkdf2State.EMPTY;
        }
        if (s == null)
        {
            s = Pbkdf2State.EMPTY;
        }

        // l is dkLen / hLen rounded up. Example: keyLength 40 with a 32-byte MAC output gives l =
        // 2 and a 64-byte t, of which the first 40 bytes are returned.
        int l = dkLen / hLen + ((dkLen % hLen) > 0 ? 1 : 0);
        byte[] t = new byte[l * hLen];

        int k = 0;
        int b = 0;

        while (k < l)
        {
            ++k;
            // Each block's first MAC input is the salt followed by the 1-based block index k as
            // four big-endian bytes, so block 1 ends in 00 00 00 01.
            byte[] inNum = new byte[s.length + 4];

            System.arraycopy(s, 0, inNum, 0, s.length);

            // append the block index, big-endian
            inNum[s.length] = (byte) ((k & 0xff000000) >> 24);
            inNum[s.length + 1] = (byte) ((k & 0x00ff0000) >> 16);
            inNum[s.length + 2] = (byte) ((k & 0x0000ff00) >> 8);
            inNum[s.length + 3] = (byte) (k & 0x000000ff);

            int outLen = getBlockLength(mac) / 8;

            byte[] res = new byte[outLen];

            // In each of cnt rounds the MAC is reset and keyed again with the password, fed the
            // previous input, and its output both becomes the next round's input and is XORed into
            // res; after round one inNum no longer holds the salt or index. With cnt 0, res stays
            // all zeros.
            for (int i = 0; i < cnt; ++i)
            {
                mac.reset();
                mac.setData(pwd);

                mac.update(inNum, 0, inNum.length);
                inNum = mac.output;

                for (int ii = 0; ii < outLen; ++ii)
                {
                    res[ii] ^= inNum[ii];
                }
            }

            // Blocks are laid out back to back in t at offsets 0, hLen, 2*hLen and so on; only the
            // final copy trims t to dkLen.
            System.arraycopy(res, 0, t, b, outLen);

            b += hLen;
        }

        System.arraycopy(t, 0, result.data, 0, dkLen);

        return result.data;
    }

    // general pbkdf2 function
    public static byte[] pbkdf2Jce(int iterations, String algorithm, char[] password, byte[] salt, int keyLength) throws CryptoException
    {
        // Passwords shorter than 0xe (14) characters are rejected before any JCE call, with the
        // actual length appended to the message.
        if (password.length < 0xe)
        {
            throw new CryptoException(TextFormat.formatMessage(886, 7, 65, new StringBuilder().append(IntFormat.formatTriple(769, 117, 85)).append(password.length)));
        }

        try
        {
            // The factory name is a fixed prefix joined to algorithm and a named provider is
            // required; keyLength is converted to bits for PBEKeySpec. Any failure, including an
            // unknown algorithm or provider, is rethrown as CryptoException carrying only the
            // original message.
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(IntFormat.formatTriple(893, 10, 93) + algorithm, IntFormat.formatTriple(903, 6, 1));
            PBEKeySpec keySpec = new PBEKeySpec(password, salt, iterations, keyLength * 8);
            SecretKey secretKey = keyFactory.generateSecret(keySpec);

            return secretKey.getEncoded();
        }
        catch (Exception e)
        {
            throw new CryptoException(e.getMessage());
        }
    }


    /**
     * Trims/expands a byte array to the given length.
     *
     * @param nlen   new length
     * @param origin source array
     * @return resulting array
     */
    public static byte[] resizeBytes(int nlen, byte[] origin)
    {
        // null maps to null, and an unchanged length returns the same array rather than a copy.
        if (origin == null)
        {
            return null;
        }

        int incr = nlen - origin.length;

        if (incr == 0)
        {
            return origin;
        }

        // Growing pads zeros at the front (origin lands at offset incr); shrinking drops leading
        // bytes and keeps the tail. Example: {1,2,3} to length 5 gives {0,0,1,2,3}; to length 2
        // gives {2,3}.
        byte[] ret = new byte[origin.length + incr];

        if (incr > 0)
        {
            System.arraycopy(origin, 0, ret, incr, origin.length);
        }
        else
        {
            System.arraycopy(origin, -incr, ret, 0, ret.length);
        }

        return ret;
    }

    /**
     * In legacy mode the result is the finishData output of an ArchiveWriter chosen by key type;
     * in the other mode it comes from signWithKey over digest-filtered data, except for curve
     * KeyMaterial without a digest name, which goes straight to an EdDsaSigner sign call.
     */
    public static byte[] encryptWithKey(Object key, byte[] data, String digest) throws CryptoException
    {
        if (AbstractProvider.isLegacy())
        {
            // The spec name starts at a default used for every key type other than CertTemplate
            // and KeyMaterial, and is replaced for those two.
            String specName = IntFormat.formatTriple(458, 3, 83);
            if (key instanceof CertTemplate)
            {
                specName = IntFormat.formatTriple(461, 3, 100);
            }
            else if (key instanceof KeyMaterial)
            {
                specName = IntFormat.formatTriple(464, 5, 84);
            }

            ArchiveWriter writer = (ArchiveWriter) getSpec(specName);
            writer.setKeyObject(key);

            try
            {
                // The second initEngine argument is true here, while verifyWithKey passes false
                // before calling verifyResult.
                writer.initEngine(digest, true, false, -1);
                writer.updateData(data, 0, data.length);

                byte[] signed = writer.finishData();
                return signed;
            }
            catch (CryptoException e)
            {
                throw new CryptoException(e.getMessage());
            }

        }
        else
        {
            if (key instanceof KeyMaterial)
            {
                KeyMaterial material = (KeyMaterial) key;

                // no hash given and curve key
                if (material.isCurveKey() && Base64Codec.isEmpty(digest))
                {
                    EdDsaSigner signer = (EdDsaSigner) getSpec(IntFormat.formatTriple(469, 5, 15));
                    signer.destroyed = false;
                    signer.setPublicKey(material);

                    if (signer.keyParams.isCurveKey())
                    {
                        return signer.signRaw(data);
                    }
                    else
                    {
                        // apply prefix filter
                        data = new ByteFilter().filter(data);
                        return signer.sign(data);
                    }
                }
            }

            // filter bytes
            data = getBlockCipher(digest).filter(data);

            // sign info
            return signWithKey(key, data, digest, false);
        }

    }

    public static byte[] signWithKey(Object key, byte[] data, String digest, boolean randomized) throws CryptoException
    {
        int auxLength = -1;

        // Fixed choices: digest also serves as the auxiliary digest, auxLength is -1, output is
        // not DER, and useGivenDigest is true, so RSA signing uses the named digest rather than
        // RsaCrtEngine.defaultDigest.
        return applyKeyOp(key, data, digest, randomized, digest, auxLength, false, true);
    }

    /**
     * Dispatches on mode and key type: non-legacy CertRecord signs with RsaCrtEngine, CertTemplate
     * runs a DSA-style computation inline, KeyMaterial uses EdDsaSigner and other types throw;
     * legacy mode uses a JCA Signature held by ArchiveWriter. encodeDer affects only the
     * CertTemplate and KeyMaterial paths, and auxDigest and auxLength reach only the RSA path.
     */
    public static byte[] applyKeyOp(Object key, byte[] data, String digest, boolean randomized, String auxDigest, int auxLength, boolean encodeDer, boolean useGivenDigest) throws CryptoException
    {
        byte[] result;

        if (!AbstractProvider.isLegacy())
        {
            if (key instanceof CertRecord)
            {
                RsaCrtEngine engine = (RsaCrtEngine) getSpec(IntFormat.formatTriple(485, 3, 69));
                engine.loadKey((CertRecord) key);

                // Four cases: a given digest with randomized calls signWithRandom with digest and
                // a fresh RandomSource; a given digest alone calls signRaw with
                // RsaCrtEngine.resolveDigest(digest); without useGivenDigest the same two calls
                // use RsaCrtEngine.defaultDigest.
                if (useGivenDigest)
                {
                    if (randomized)
                    {
                        result = engine.signWithRandom(data, digest, auxDigest, auxLength, new RandomSource());
                    }
                    else
                    {
                        result = engine.signRaw(data, RsaCrtEngine.resolveDigest(digest));
                    }
                }
                else if (randomized)
                {
                    result = engine.signWithRandom(data, RsaCrtEngine.defaultDigest, auxDigest, auxLength, new RandomSource());
                }
                else
                {
                    result = engine.signRaw(data, RsaCrtEngine.defaultDigest);
                }

                return result;
            }
            else if (key instanceof CertTemplate)
            {
                // Field roles in this block follow createKeyPair: modulus is p, prime2 is q,
                // prime1 is g and exponent2 is the private x.
                RsaCrtVerifier verifier = (RsaCrtVerifier) getSpec(IntFormat.formatTriple(488, 3, 0));

                verifier.loadKey((CertTemplate) key);

                // Mode 1 selects DER output in the switch below; otherwise the verifier keeps
                // whatever mode it already had, and only 0 and 1 are accepted there.
                if (encodeDer)
                {
                    verifier.mode = 1;
                }

                if (data == null)
                {
                    throw new NullInputException(IntFormat.encodeNinth(125, 7, 32));
                }
                else if (digest == null || (!digest.equals(IntFormat.encodeNinth(132, 4, 84)) && !digest.equals(IntFormat.encodeNinth(136, 13, 57)) && !digest.equals(IntFormat.encodeNinth(149, 6, 69))) && (!digest.equals(IntFormat.encodeNinth(155, 22, 127)) && !digest.equals(IntFormat.encodeNinth(177, 6, 51)) && !digest.equals(IntFormat.encodeNinth(183, 22, 0))) && (!digest.equals(IntFormat.encodeNinth(205, 6, 100)) && !digest.equals(IntFormat.encodeNinth(211, 22, 98)) && !digest.equals(IntFormat.encodeNinth(233, 6, 93))) && (!digest.equals(IntFormat.encodeNinth(239, 22, 17)) && !digest.equals(IntFormat.encodeNinth(261, 9, 82))))
                {
                    // Reached when digest is null or matches none of the eleven accepted names in
                    // the condition above; the comparisons are case-sensitive.
                    throw new CryptoException(IntFormat.encodeNinth(270, 74, 9));
                }
                else if (verifier.prime1 == null)
                {
                    // A missing g (prime1) or a missing private x (exponent2) stops signing before
                    // any random value is drawn.
                    throw new CryptoException(IntFormat.encodeNinth(7, 23, 53));
                }
                else if (verifier.exponent2 == null)
                {
                    throw new CryptoException(IntFormat.encodeNinth(30, 34, 15));
                }
                else
                {
                    // qLen is q's bit length divided by 8, rounded down; for a 160-bit q it is 20,
                    // so k, r and s are each expected to be 20 bytes.
                    int qLen = verifier.prime2.bitLength() / 8;

                    while (true)
                    {
                        // random value k in [1, q)
                        byte[] kBytes = randomBytes( qLen );
                        // randomBytes reads through the provider's default random sink; a draw
                        // that is zero or at least q starts the loop over.
                        BigInteger kValue = new BigInteger(1, kBytes);

                        if (kValue.equals(BigInteger.ZERO) || kValue.compareTo(verifier.prime2) >= 0)
                        {
                            continue;
                        }

                        // r = (g ^ k mod p) mod q, s = k ^ -1 * (m + x * r) mod q
                        BigInteger message = new BigInteger(1, data).shiftRight(Math.max(0, data.length * 8 - verifier.prime2.bitLength()));
                        // The message integer keeps only the leftmost bits of data up to q's bit
                        // length: a 32-byte input with a 160-bit q is shifted right by 96 bits.
                        BigInteger r = verifier.prime1.modPow(kValue, verifier.modulus).mod(verifier.prime2);
                        BigInteger s = kValue.modInverse(verifier.prime2).multiply(message.add(verifier.exponent2.multiply(r))).mod(verifier.prime2);

                        byte[] rBytes = bigIntegerToBytes(r);
                        byte[] sBytes = bigIntegerToBytes(s);

                        // An r or s with fewer bytes than qLen fails this check and the whole draw
                        // is repeated with a new k, which keeps the plain r || s output at exactly
                        // 2 * qLen bytes.
                        if (rBytes.length != qLen || sBytes.length != qLen)
                        {
                            continue;
                        }
                        else
                        {
                            switch (verifier.mode)
                            {
                                case 0:
                                    // Mode 0 output is fixed width, for example 40 bytes for a
                                    // 160-bit q.
                                    result = new byte[rBytes.length + sBytes.length];

                                    // concatenate r and s
                                    System.arraycopy(rBytes, 0, result, 0, rBytes.length);
                                    System.arraycopy(sBytes, 0, result, rBytes.length, sBytes.length);
                                    break;

                                // DER signature
                                case 1:
                                    // Mode 1 wraps r and s as a SEQUENCE of two INTEGERs through
                                    // encodeDerPair.
                                    result = encodeDerPair(rBytes, sBytes);
                                    break;

                                default:
                                    throw new CryptoException(IntFormat.encodeNinth(64, 24, 47));
                            }

                            return result;
                        }
                    }
                }
            }
            else if (key instanceof KeyMaterial)
            {
                KeyMaterial material = (KeyMaterial) key;
                EdDsaSigner signer = null;

                // Curve and non-curve KeyMaterial resolve to different spec names; encodeDer
                // switches the signer to signatureMode 1.
                if (material.isCurveKey())
                {
                    signer = (EdDsaSigner) getSpec(IntFormat.formatTriple(491, 5, 85));
                }
                else
                {
                    signer = (EdDsaSigner) getSpec(IntFormat.formatTriple(496, 5, 87));
                }

                signer.setPublicKey(material);
                if (encodeDer)
                {
                    signer.signatureMode = 1;
                }

                return signer.sign(data);
            }
            else
            {
                // Any other key type ends here, with key.toString() in the message.
                throw new CryptoException(TextFormat.formatMessage(513, 29, 102, new StringBuilder().append(IntFormat.formatTriple(501, 12, 80)).append(key.toString())));
            }

        }
        else
        {
            // Legacy spec selection has the same shape as in encryptWithKey: a default name,
            // replaced for CertTemplate and for KeyMaterial.
            String specName = IntFormat.formatTriple(474, 3, 86);
            if (key instanceof CertTemplate)
            {
                specName = IntFormat.formatTriple(477, 3, 67);
            }
            else if (key instanceof KeyMaterial)
            {
                specName = IntFormat.formatTriple(480, 5, 122);
            }

            ArchiveWriter writer = (ArchiveWriter) getSpec(specName);
            writer.setKeyObject(key);

            try
            {
                // The JCA Signature is created on first use from a fixed prefix plus
                // writer.algorithmName and a named provider, and reused when the writer already
                // holds one.
                if (writer.signature == null)
                {
                    writer.signature = Signature.getInstance(StringPool.formatTripleText(500, 8, 18) + writer.algorithmName, StringPool.formatTripleText(508, 6, 55));
                }

                writer.signature.initSign(writer.privateKey);
                // For one algorithm name the digestOf(digest) bytes are fed ahead of the data, and
                // randomized signing is refused for it.
                if (writer.algorithmName.equals(StringPool.formatTripleText(514, 3, 42)))
                {
                    if (randomized)
                    {
                        throw new CryptoException(StringPool.formatTripleText(517, 41, 62));
                    }

                    writer.signature.update(writer.digestOf(digest));
                }

                writer.signature.update(data);
                byte[] signed = writer.signature.sign();
                // For another algorithm name with writer.mode 0 the signature is passed through
                // EdDsaSigner.reduceSignature with the writer's keySize.
                if (writer.algorithmName.equals(StringPool.formatTripleText(558, 5, 69)) && writer.mode == 0)
                {
                    signed = EdDsaSigner.reduceSignature(signed, writer.keySize);
                }

                return signed;
            }
            catch (Exception e)
            {
                // Any checked or unchecked exception surfaces as CryptoException with only the
                // original message.
                throw new CryptoException(e.getMessage());
            }

        }
    }

    /**
     * Only CertRecord keys are accepted; for others the error names the key type, with a
     * CertTemplate-specific name and a default for the rest. The engine is chosen by the runtime
     * class of the spec from getSpec, whereas encryptKey chooses by isLegacy.
     */
    public static byte[] decryptKey(Object key, byte[] data, boolean flag) throws CryptoException
    {
        String typeName = IntFormat.formatTriple(655, 7, 111);
        if (!(key instanceof CertRecord))
        {
            if (key instanceof CertTemplate)
            {
                typeName = IntFormat.formatTriple(665, 3, 73);
            }

            throw new CryptoException(TextFormat.formatMessage(679, 51, 54, TextFormat.appendString(668, 11, 16, new StringBuilder(), typeName)));
        }
        else
        {
            AbstractRangeSet spec = getSpec(IntFormat.formatTriple(662, 3, 80));
            byte[] result;

            if (spec instanceof ArchiveWriter)
            {
                ArchiveWriter writer = (ArchiveWriter) spec;
                writer.setKeyObject(key);
                result = writer.decryptData(data, flag, null, null, null);
            }
            else
            {
                RsaCrtEngine engine = (RsaCrtEngine) spec;
                engine.loadKey((CertRecord) key);
                result = engine.decryptRaw(data, flag, null, null, null);
            }

            return result;
        }
    }

    public static byte[] transformBytes(String name, byte[] data) throws CryptoException
    {
        // Runs all of data through the filter of the DigestEngine named name, the same lookup
        // encryptWithKey and verifyWithKey use.
        int length = data.length;
        return getBlockCipher(name).filter(data, 0, length);
    }

    public static byte[] bigIntegerToBytes(BigInteger value)
    {
        // toByteArray gives two's-complement bytes with a sign byte when the top bit is set;
        // removing one leading zero byte yields the unsigned magnitude. Example: 128 becomes
        // {0x00, 0x80}, returned as {0x80}; zero becomes {0x00}, returned as an empty array.
        byte[] bytes = value.toByteArray();

        return stripLeadingZero(bytes);
    }

    public static byte[] getData(DigestEngine digest)
    {
        return digest.data;
    }

    /**
     * Allocates exactly length bytes and fills them through readRandomInto from the given sink,
     * not the default sink fillRandomBytes looks up.
     */
    public static byte[] readBytes(ByteSink sink, int length)
    {
        byte[] buffer = new byte[length];

        readRandomInto(sink, buffer, 0, length);
        return buffer;
    }

    /**
     * ownKey must be non-null and both keys must share typeId; legacy mode delegates to
     * ArchiveWriter.agreeSecret, otherwise EdDsaSigner.deriveSecret uses rawPrivate when
     * ownKey.hasSharedKeys() and privateKey otherwise.
     */
    public static byte[] agreeKey(KeyMaterial ownKey, KeyMaterial peerKey) throws CryptoException
    {
        if (ownKey == null)
        {
            throw new CryptoException(IntFormat.formatTriple(909, 42, 80));
        }
        else if (ownKey.typeId != peerKey.typeId)
        {
            throw new CryptoException(IntFormat.formatTriple(951, 41, 100));
        }
        else
        {
            byte[] secret;

            if (AbstractProvider.isLegacy())
            {
                secret = ArchiveWriter.agreeSecret(ownKey, peerKey, null, false, false, null);
            }
            else
            {
                secret = EdDsaSigner.deriveSecret((ownKey.hasSharedKeys()) ? ownKey.rawPrivate : ownKey.privateKey, peerKey, false);
            }

            return secret;
        }
    }

    /**
     * Turns a big-endian magnitude into a minimal positive DER INTEGER body in the two cases it
     * handles; everything else is returned unchanged.
     */
    public static byte[] normalizeInteger(byte[] value)
    {
        int length = value.length;
        byte[] result = null;

        // check min size
        if (length > 1 && (0xff & value[0]) >= 128)
        {
            // DER encode positives starting with single 00 byte
            result = new byte[length + 1];

            // Example: {0x80, 0x01} becomes {0x00, 0x80, 0x01}. A single byte of 0x80 or more is
            // left as is, because the test needs more than one byte.
            System.arraycopy(value, 0, result, 1, length);
        }
        else if (length > 2 && value[0] == 0 && (0xff & value[1]) < 128)
        {
            // cut starting 00 byte, DER encode positives
            length--;

            // Only one leading zero is removed: {0x00, 0x00, 0x05} becomes {0x00, 0x05}, and a
            // two-byte {0x00, 0x05} is kept, since this case needs a length above 2.
            result = new byte[length];

            System.arraycopy(value, 1, result, 0, length);
        }
        else
        {
            // Any other input, including an empty array, is returned as the same array.
            result = value;
        }

        return result;
    }

    /**
     * Builds SEQUENCE { INTEGER first, INTEGER second } after normalizing both; each INTEGER
     * length is written as a single byte masked with 0xff.
     */
    public static byte[] encodeDerPair(byte[] first, byte[] second)
    {
        int index = 0;
        byte[] result;

        // get valid integer value sizes
        first = normalizeInteger(first);
        second = normalizeInteger(second);

        // len is the SEQUENCE content length: both bodies plus two tags and two length bytes.
        // Example: two 32-byte values with the top bit set normalize to 33 bytes each, giving len
        // 70 (0x46) and a 72-byte result.
        int len = first.length + second.length + 4;

        // When bit 0x80 of len is set, the length uses the form 0x81 followed by one length byte.
        // Example: two 64-byte values without the top bit give len 132 (0x84), encoded as 30 81
        // 84, 135 bytes in total.
        if ((len & 0x80) > 0)
        {
            // set template
            result = new byte[len + 3];
            result[index++] = 0x30;
            result[index++] = (byte) 0x81;
        }
        else
        {
            // set template
            result = new byte[len + 2];
            result[index++] = 0x30;
        }

        // set data len
        result[index++] = (byte)(len & 0xff);

        // set integer tag and length
        result[index++] = 2;
        result[index++] = (byte)(first.length & 0xff);

        // set first integer
        System.arraycopy(first, 0, result, index, first.length);
        index += first.length;

        // set integer tag and length
        result[index++] = 2;
        result[index++] = (byte)(second.length & 0xff);

        // set second integer
        System.arraycopy(second, 0, result, index, second.length);

        return result;
    }

    /**
     * spec must contain a match of params' pattern; group 1 of that match is the name passed to
     * the default provider's getCipher. Without a match, a CryptoException quoting spec is thrown.
     */
    public static CipherEngineBase parseSpec(String spec) throws CryptoException {
        MatchCursor cursor = new MatchCursor(spec, params.pattern.matcher(spec));
        if (!cursor.found) {
            throw new CryptoException(TextFormat.formatMessage(375, 19, 114, TextFormat.appendString(354, 21, 36, new StringBuilder(), spec)));
        } else {
            return AbstractProvider.provider.getCipher(cursor.group(1));
        }
    }

    /**
     * pbkdf2 divides this value by 8 to get the byte length of each MAC output.
     */
    public static int getBlockLength(DigestEngine digest)
    {
        return digest.blockLength;
    }

    /**
     * Supplies the MAC that pbkdf2 uses as its PRF, from the default provider.
     */
    public static MacDigest getHolder(String algorithm) throws CryptoException
    {
        return AbstractProvider.provider.getMacDigest(algorithm);
    }

    /**
     * Same matching as parseSpec, but the cipher comes from the provider returned by
     * AbstractProvider.forLevel(level).
     */
    public static CipherEngineBase parseSpecWithMode(String spec, int level) throws CryptoException {
        MatchCursor cursor = new MatchCursor(spec, params.pattern.matcher(spec));
        if (!cursor.found) {
            throw new CryptoException(TextFormat.formatMessage(415, 19, 22, TextFormat.appendString(394, 21, 14, new StringBuilder(), spec)));
        } else {
            return AbstractProvider.forLevel(level).getCipher(cursor.group(1));
        }
    }

    /**
     * Writes flags straight into the cipher with no checks.
     */
    public static void setCounter(CipherEngineBase cipher, int flags)
    {
        cipher.flags = flags;
    }

    /**
     * Key setting goes through the CipherSpecBase type when the cipher is one, else through the
     * CipherEngineBase method; feedData follows the same pattern for the IV.
     */
    public static void updateData(CipherEngineBase cipher, byte[] key) throws CryptoException {
        if (cipher instanceof CipherSpecBase) {
            ((CipherSpecBase)cipher).setKey(key);
        } else {
            cipher.setKey(key);
        }

    }

    /**
     * Fills the whole buffer from the default random sink.
     */
    public static void fillRandom(byte[] buffer)
    {
        fillRandomBytes(buffer, 0, buffer.length);
    }


    /**
     * Creates a buffer filled with random bytes.
     *
     * @param nlen buffer size
     * @return randomized bytes
     */
    public static byte[] randomBytes(int nlen)
    {
        byte[] ret = new byte[nlen];

        // Shares fillRandomBytes with fillRandom, so a failure to obtain the sink arrives as
        // CryptoRuntimeException.
        fillRandomBytes(ret, 0, nlen);
        return ret;
    }


    /**
     * Byte-password variant of deriveKey: legacy mode requires valid UTF-8, converts through
     * Base64Codec.toStringTrimNul and takes the JCE path with its 14-character minimum; the other
     * mode passes the bytes to pbkdf2 unchanged.
     */
    public static byte[] deriveKeyFromBytes(int iterations, String algorithm, byte[] password, byte[] salt, int keyLength) throws CryptoException
    {
        char[] passwordChars;

        if (AbstractProvider.isLegacy())
        {
            if (!Base64Codec.isValidUtf8(password))
            {
                throw new CryptoException(IntFormat.formatTriple(730, 39, 67));
            }
            else
            {
                passwordChars = Base64Codec.toStringTrimNul(password).toCharArray();
                return pbkdf2Jce(iterations, algorithm, passwordChars, salt, keyLength);
            }
        }
        else
        {
            return pbkdf2(iterations, algorithm, password, salt, keyLength);
        }
    }

    /**
     * Same key-type gate and error construction as decryptKey, but chooses ArchiveWriter or
     * RsaCrtEngine by isLegacy and casts the spec to match.
     */
    public static byte[] encryptKey(Object key, byte[] data, boolean flag) throws CryptoException
    {
        String typeName = IntFormat.formatTriple(580, 7, 75);

        if (!(key instanceof CertRecord))
        {
            if (key instanceof CertTemplate)
            {
                typeName = IntFormat.formatTriple(590, 3, 72);
            }

            throw new CryptoException(TextFormat.formatMessage(604, 51, 56, TextFormat.appendString(593, 11, 34, new StringBuilder(), typeName)));

        }
        else
        {
            AbstractRangeSet spec = getSpec(IntFormat.formatTriple(587, 3, 106));
            byte[] result;

            if (AbstractProvider.isLegacy())
            {
                ArchiveWriter writer = (ArchiveWriter) spec;
                writer.setKeyObject(key);
                result = writer.encryptData(data, flag, null, null, null);
            }
            else
            {
                RsaCrtEngine engine = (RsaCrtEngine) spec;
                engine.loadKey((CertRecord) key);
                result = engine.encryptRaw(data, flag, null, null, null);
            }

            return result;
        }
    }

    /**
     * Returns the cipher's key array itself rather than a copy, so writes by the caller reach the
     * cipher.
     */
    public static byte[] getEncoded2(CipherEngineBase cipher) throws CryptoException {
        return cipher.key;
    }

    /**
     * Case-insensitive table from name to bit length: one name gives 160, two names each give 256,
     * 224, 384 and 512, one gives 128, and any other name gives -1. The first comparison uses
     * Base64Codec.equalsIgnoreCaseStr, the rest String.equalsIgnoreCase.
     */
    public static int getKeyLength(String name) {
        int length;
        if (Base64Codec.equalsIgnoreCaseStr(name, IntFormat.formatTriple(295, 4, 38))) {
            length = 160;
        } else if (!name.equalsIgnoreCase(IntFormat.formatTriple(299, 6, 124)) && !name.equalsIgnoreCase(IntFormat.formatTriple(305, 7, 29))) {
            if (!name.equalsIgnoreCase(IntFormat.formatTriple(312, 6, 14)) && !name.equalsIgnoreCase(IntFormat.formatTriple(318, 7, 21))) {
                if (!name.equalsIgnoreCase(IntFormat.formatTriple(325, 6, 82)) && !name.equalsIgnoreCase(IntFormat.formatTriple(331, 7, 75))) {
                    if (!name.equalsIgnoreCase(IntFormat.formatTriple(338, 6, 99)) && !name.equalsIgnoreCase(IntFormat.formatTriple(344, 7, 107))) {
                        if  (name.equalsIgnoreCase(IntFormat.formatTriple(351, 3, 106))) {
                            length = 128;
                        } else {
                            length = -1;
                        }
                    } else {
                        length = 512;
                    }
                } else {
                    length = 384;
                }
            } else {
                length = 224;
            }
        } else {
            length = 256;
        }

        return length;
    }

    public static ByteSink getRandom(String name) throws CryptoException
    {
        return AbstractProvider.provider.getSink(name);
    }

    public static DigestEngine getDigest(String name) throws CryptoException
    {
        return AbstractProvider.provider.getDigest(name);
    }

    /**
     * A null algorithm falls back to a fixed default name, a different one for each
     * StaticLabels.V1 setting; with V1 a named provider is also required. Lookup failures are
     * rethrown unchecked as CryptoRuntimeException.
     */
    public static SecureRandom newSecureRandom(String algorithm)
    {
        try
        {
            if (StaticLabels.V1)
            {
                return SecureRandom.getInstance( algorithm == null ? IntFormat.formatTriple( 434, 7, 102 ):algorithm, IntFormat.formatTriple( 441, 6, 107 ));
            }
            else
            {
                return SecureRandom.getInstance( algorithm == null ? IntFormat.formatTriple( 447, 8, 104 ):algorithm);
            }
        }
        catch (Exception e)
        {
            throw new CryptoRuntimeException(e.getMessage());
        }
    }


    public static int getMode(CipherEngineBase cipher) throws CryptoException {
        return cipher.keySize;
    }

    /**
     * Returns the default provider's DigestEngine for name; encryptWithKey, verifyWithKey and
     * transformBytes use its filter.
     */
    public static DigestEngine getBlockCipher(String name) throws CryptoException {
        return AbstractProvider.provider.getDigestByName(name);
    }

    /**
     * Removes at most one leading zero byte, so {0x00, 0x00, 0x01} becomes {0x00, 0x01}; a nonzero
     * first byte returns the same array.
     */
    public static byte[] stripLeadingZero(byte[] value)
    {
        if (value[0] == 0)
        {
            byte[] stripped = new byte[value.length - 1];
            System.arraycopy(value, 1, stripped, 0, stripped.length);
            value = stripped;

        }

        return value;
    }

    public static int getBlockSize(CipherEngineBase cipher)
    {
        return cipher.blockLength;
    }

    public static int getKeyBits(AbstractRangeSet spec) throws CryptoException
    {
        return spec.size;
    }

    /**
     * Creates a key of the given type from a fixed spec: legacy mode sets ArchiveWriter.keySize
     * and calls generateKeyPair(true), the other mode resets destroyed, sets keyParams.typeId and
     * calls derivePublicKey(true).
     */
    public static Object generateKey(int type) throws CryptoException
    {
        AbstractRangeSet spec = getSpec(IntFormat.formatTriple(992, 4, 2));
        Object keyPair;

        if (AbstractProvider.isLegacy())
        {
            ArchiveWriter writer = (ArchiveWriter) spec;
            writer.keySize = type;
            keyPair = writer.generateKeyPair(true);
        }
        else
        {
            EdDsaSigner signer = (EdDsaSigner) spec;
            signer.destroyed = false;
            signer.keyParams.typeId = type;
            keyPair = signer.derivePublicKey(true);
        }

        return keyPair;
    }

    /**
     * Dispatches on the spec class. RsaCrtEngine, RsaCrtVerifier and RsaParams draw fresh values
     * only while their key fields are still null, so a second call on the same spec reuses the
     * earlier key; for the RSA and DSA-style records includePrivate decides whether the private
     * value is copied out.
     */
    public static Object createKeyPair(AbstractRangeSet keySpec, boolean includePrivate) throws CryptoException
    {
        if (keySpec instanceof ArchiveWriter)
        {
            return ((ArchiveWriter) keySpec).generateKeyPair(includePrivate);
        }
        else if (keySpec instanceof RsaCrtEngine)
        {
            RsaCrtEngine engine = (RsaCrtEngine) keySpec;

            if (engine.modulus == null)
            {
                // The public exponent is parsed as a decimal BigInteger from a StringTable entry.
                engine.publicExponent = new BigInteger(StringTable.lookup(1257, 5, 123));
                SecureRandom random = new SecureRandom();

                // The outer loop ends only when the private exponent fills exactly keyBits / 8
                // bytes, for example 2041 to 2048 bits when keyBits is 2048.
                do
                {
                    do
                    {
                        // Both primes have keyBits / 2 bits with certainty parameter 100, and they
                        // are swapped so that prime1 is the larger; the inner loop repeats until
                        // p*q has exactly keyBits bits. Example: two 1024-bit primes give a 2047-
                        // or 2048-bit product, and only 2048 passes.
                        engine.prime1 = new BigInteger(engine.keyBits / 2, 100, random);
                        engine.prime2 = new BigInteger(engine.keyBits / 2, 100, random);
                        if(engine.prime1.compareTo(engine.prime2) < 0)
                        {
                            BigInteger temp = engine.prime1;
                            engine.prime1 = engine.prime2;
                            engine.prime2 = temp;
                        }

                        engine.modulus = engine.prime1.multiply(engine.prime2);
                    }
                    while (engine.modulus.bitLength() != engine.keyBits);

                    // phi is (p-1)(q-1); the CRT values are set only when e is coprime to phi: d =
                    // e^-1 mod phi, exponent1 = e^-1 mod (p-1), exponent2 = e^-1 mod (q-1),
                    // coefficient = q^-1 mod p.
                    BigInteger pMinusOne = engine.prime1.subtract(BigInteger.ONE);
                    BigInteger qMinusOne = engine.prime2.subtract(BigInteger.ONE);
                    BigInteger phi = pMinusOne.multiply(qMinusOne);
                    BigInteger gcd = engine.publicExponent.gcd(phi);

                    if (gcd.equals(BigInteger.ONE))
                    {
                        engine.privateExponent = engine.publicExponent.modInverse(phi);
                        engine.exponent1 = engine.publicExponent.modInverse(pMinusOne);
                        engine.exponent2 = engine.publicExponent.modInverse(qMinusOne);
                        engine.coefficient = engine.prime2.modInverse(engine.prime1);
                    }

                }
                while ((engine.privateExponent.bitLength() + 7) / 8 != engine.keyBits / 8);
            }

            CertRecord record = new CertRecord();
            // The modulus keeps toByteArray's sign byte, so a 2048-bit modulus is stored as 257
            // bytes, while the other fields pass through bigIntegerToBytes.
            record.modulus = engine.modulus.toByteArray();
            record.publicExponent = bigIntegerToBytes(engine.publicExponent);
            record.prime1 = bigIntegerToBytes(engine.prime1);
            record.prime2 = bigIntegerToBytes(engine.prime2);
            record.exponent1 = bigIntegerToBytes(engine.exponent1);
            record.exponent2 = bigIntegerToBytes(engine.exponent2);
            record.coefficient = bigIntegerToBytes(engine.coefficient);

            if (includePrivate)
            {
                record.privateExponent = bigIntegerToBytes(engine.privateExponent);
            }

            return record;
        }
        else if (keySpec instanceof RsaCrtVerifier)
        {
            // generates DSA-style domain parameters (p, q, g) and a key pair
            RsaCrtVerifier verifier = (RsaCrtVerifier) keySpec;

            // Parameters and keys are generated together only while g (prime1) is still null.
            if (verifier.prime1 == null)
            {
                Random random = new SecureRandom();
                int qBits = 0;

                // qBits is 160 for keyBits from 512 to 2047 and 256 for keyBits from 2048 to 4096,
                // in both cases only for multiples of 64; any other keyBits leaves it 0.
                if (verifier.keyBits < 512 || verifier.keyBits > 4096 || verifier.keyBits % 64 != 0)
                {
                    qBits = 0;
                }
                else if (verifier.keyBits < 2048)
                {
                    qBits = 160;
                }
                else
                {
                    qBits = 256;
                }

                // The bounds are powers of RsaCrtVerifier.twoTo160: q in [twoTo160^(qBits-1),
                // twoTo160^qBits - 1] and p in [twoTo160^(keyBits-1), twoTo160^keyBits - 1].
                BigInteger qMin = RsaCrtVerifier.twoTo160.pow(qBits - 1);
                BigInteger qLimit = RsaCrtVerifier.twoTo160.pow(qBits);
                BigInteger qMax = qLimit.subtract(BigInteger.ONE);
                BigInteger pMin = RsaCrtVerifier.twoTo160.pow(verifier.keyBits - 1);
                BigInteger pMax = RsaCrtVerifier.twoTo160.pow(verifier.keyBits).subtract(BigInteger.ONE);

                // q may be any prime in its range (residue 0 modulo 1 admits every value), and p
                // is then searched as 1 mod q; a null p, which findRandomPrime returns when the
                // range holds no such prime, triggers a fresh q.
                do
                {
                    // subprime q
                    verifier.prime2 = findRandomPrime(qMin, qMax, BigInteger.ZERO,  BigInteger.ONE, random);

                    // prime modulus p, congruent to 1 mod q
                    verifier.modulus = findRandomPrime(pMin, pMax, BigInteger.ONE,  verifier.prime2, random);
                }
                while (verifier.modulus == null);

                // generator g = base ^ ((p - 1) / q) mod p, trying successive bases
                BigInteger base = RsaCrtVerifier.twoTo160;
                // cofactor is (p - 1) / q, which divides exactly because p is 1 mod q. The loop
                // below raises successive bases to it and stops at the first result above 1, or
                // when the base reaches p - 1.
                BigInteger cofactor = verifier.modulus.subtract( BigInteger.ONE ).divide( verifier.prime2 ) ;

                for (;
                     base.compareTo( verifier.modulus.subtract( BigInteger.ONE ) ) < 0 &&
                    ( verifier.prime1 = base.modPow( cofactor, verifier.modulus ) ).compareTo( BigInteger.ONE ) <= 0;
                    base = base.add( BigInteger.ONE ) );

                // private value x in (0, q)
                verifier.exponent2 = new BigInteger( qBits, random );

                // x is drawn again with qBits random bits until it lies strictly between 0 and q.
                for (; verifier.exponent2.compareTo( BigInteger.ZERO ) <= 0 || verifier.exponent2.compareTo( verifier.prime2 ) >= 0 ; )
                {
                    verifier.exponent2 = new BigInteger( qBits, random );
                }

                // public value y = g ^ x mod p
                verifier.exponent1 = verifier.prime1.modPow( verifier.exponent2,  verifier.modulus);
            }

            // prepare key output
            CertTemplate template = new CertTemplate();

            template.p = bigIntegerToBytes(verifier.modulus);
            template.q = bigIntegerToBytes(verifier.prime2);
            template.g = bigIntegerToBytes(verifier.prime1);
            // y is copied only when exponent1 is set, and x only when includePrivate is true.
            if (verifier.exponent1 != null)
            {
                template.y = bigIntegerToBytes(verifier.exponent1);
            }

            if (includePrivate)
            {
                template.x = bigIntegerToBytes(verifier.exponent2);
            }

            return template;
        }
        else if (keySpec instanceof RsaParams)
        {
            RsaParams rsaParams = (RsaParams) keySpec;

            if (rsaParams.generator == null)
            {
                Random random = new SecureRandom();
                // prime is a random keyBits-bit probable prime, and generator is a random
                // keyBits/2-bit value drawn again while its power to a random 2-bit exponent, or
                // to exponentCheck, has intValue 1 modulo prime; the private value is then kept
                // below prime - 1.
                BigInteger exponentCheck = new BigInteger(rsaParams.keyBits - 1, 100, random);
                rsaParams.prime = new BigInteger(rsaParams.keyBits, 100, random);

                do
                {
                    do
                    {
                        rsaParams.generator = new BigInteger(rsaParams.keyBits / 2, random);
                    }
                    while (rsaParams.generator.modPow(new BigInteger(2, random), rsaParams.prime).intValue() == 1);
                }
                while (rsaParams.generator.modPow(exponentCheck, rsaParams.prime).intValue() == 1);

                do
                {
                    rsaParams.privateValue = new BigInteger(rsaParams.keyBits, random);
                }
                while (rsaParams.privateValue.compareTo(rsaParams.prime.subtract(BigInteger.ONE)) >= 0);

                rsaParams.publicValue = rsaParams.generator.modPow(rsaParams.privateValue, rsaParams.prime);
            }

            ReservedHolder holder = new ReservedHolder();
            bigIntegerToBytes(rsaParams.prime);
            bigIntegerToBytes(rsaParams.generator);
            bigIntegerToBytes(rsaParams.publicValue);
            if (includePrivate)
            {
                bigIntegerToBytes(rsaParams.privateValue);
            }

            return holder;
        }
        else if (keySpec instanceof EdDsaSigner) {
            // EdDsaSigner specs derive their key directly; any other spec class throws.
            return ((EdDsaSigner) keySpec).derivePublicKey(includePrivate);
        } else {
            throw new CryptoException(IntFormat.formatTriple(267, 28, 70));
        }
    }

    /**
     * Finds a probable prime congruent to residue modulo modulus within [lower, upper], or null.
     * When residue and modulus share a factor, the only value it can return is that gcd itself,
     * and only if it lies in range.
     */
    public static BigInteger findPrimeInRange( BigInteger lower, BigInteger upper, BigInteger residue, BigInteger modulus ) throws CryptoException
    {
        BigInteger result;
        BigInteger gcd = residue.gcd( modulus );
        if ( !gcd.equals( BigInteger.ONE ))
        {
            return result = lower.compareTo( gcd ) <= 0 && gcd.compareTo( upper ) <= 0 ? gcd : null;
        }
        else if ( modulus.testBit( 0 ))
        {
            // An odd modulus is doubled and the residue moved to its odd representative, so only
            // odd candidates are scanned. Examples: residue 0 modulo 1 becomes residue 1 modulo 2
            // (all odd numbers); residue 1 modulo an odd q stays 1 modulo 2q.
            BigInteger two = BigInteger.valueOf( 2L );
            BigInteger oneMinusResidue = BigInteger.ONE.subtract( residue );
            BigInteger parity = oneMinusResidue.multiply( modulus ).mod( two );
            return result = findPrimeInRange( lower, upper, parity.add( residue ), modulus.multiply( two ));
        }
        else
        {
            // start is the least value at or above lower that is congruent to residue; for example
            // lower 10, residue 1, modulus 4 gives (1 - 10) mod 4 = 3, so start is 13.
            BigInteger start = residue.subtract( lower ).mod( modulus ).add( lower );
            if ( start.compareTo(upper) == 1 )
            {
                result = null;
            }
            else
            {
                SieveSequence sequence = new SieveSequence( start, upper, modulus );

                while ( true )
                {
                    BigInteger candidate = sequence.nextCandidate();
                    if ( candidate == null )
                    {
                        result = null;
                        break;
                    }

                    // Each candidate from SieveSequence is tested with certainty 20; the first
                    // that passes is returned, and null is returned once the sequence is
                    // exhausted.
                    if ( candidate.isProbablePrime( 20 ) )
                    {
                        result = candidate;
                        break;
                    }
                }
            }

            return result;

        }
    }

    /**
     * Samples random windows inside [lower, upper] and searches each with findPrimeInRange until
     * one yields a prime.
     */
    public static BigInteger findRandomPrime( BigInteger lower, BigInteger upper, BigInteger residue, BigInteger modulus, Random random ) throws CryptoException
    {
        int attempts = 0;
        BigInteger result;

        do
        {
            // On exactly the 16th attempt, a full deterministic search from lower runs first; if
            // the whole range has no matching prime, the method returns null instead of looping
            // forever.
            if ( ++attempts == 16 )
            {
                BigInteger first = findPrimeInRange( lower, upper, residue, modulus );
                if ( first == null )
                {
                    result = null;
                    return result;
                }

                if ( findPrimeInRange( first, upper, residue, modulus ) == null )
                {
                    result = first;

                    return result;
                }
            }

            BigInteger span = upper.subtract( lower );

            BigInteger offset;

            do
            {
                // offset is drawn with span's bit length and drawn again while it exceeds span,
                // giving a value in [0, span].
                offset = new BigInteger( span.bitLength(), random );
            }
            while ( offset.compareTo( span ) > 0 );

            BigInteger start = offset.add( lower );
            // The window spans modulus times upper's bit length, clipped at upper. Example: for a
            // 1024-bit p with modulus q the window is 1024*q wide, and once findPrimeInRange
            // doubles q that leaves about 512 candidates.
            BigInteger end = start.add( modulus.multiply( BigInteger.valueOf( (long)upper.bitLength() )));

            if ( end.compareTo( upper ) > 0 )
            {
                end = upper;
            }

            result = findPrimeInRange( start, end, residue, modulus );

        }
        while ( result == null );

        return result;

    }


    /**
     * DigestEngine lookup like getBlockCipher, but from the provider for level.
     */
    public static DigestEngine getCipherForMode( String name, int level ) throws CryptoException
    {
        return AbstractProvider.forLevel( level ).getDigestByName( name );
    }

    /**
     * Every engine this class names is created here from the default provider; callers cast the
     * result to the engine class they expect.
     */
    public static AbstractRangeSet getSpec( String name ) throws CryptoException
    {
        return AbstractProvider.provider.createSpec( name );
    }

    /**
     * Hands data to mac.setData, the same call pbkdf2 uses to key the MAC with the password.
     */
    public static void feedCipher( MacDigest mac, byte[] data ) throws CryptoException
    {
        mac.setData( data );
    }


    public static void readRandomInto( ByteSink sink, byte[] buffer, int offset, int length )
    {
        // The count is clipped to the room left after offset: a 10-byte buffer with offset 4 and
        // length 8 takes 6 bytes. A fresh array of that size goes to sink.write, and its contents
        // after the call are copied into buffer at offset.
        int count = Math.min(length, buffer.length - offset);
        byte[] chunk = new byte[count];
        sink.write( chunk );
        System.arraycopy( chunk, 0, buffer, offset, count );

    }

    public static void normalizeKeyParams( CertTemplate template )
    {
        // pBits is (bytes * 8 + 8) floored to a multiple of 64, so one sign byte does not change
        // it: 127, 128 and 129 bytes all give 1024 bits and a pLen of 128.
        int pBits = ( template.p.length * 8 + 8 ) / 64 * 64;
        int pLen = pBits / 8;
        // y, g and p are brought to pLen bytes by resizeBytes, which pads or drops leading bytes.
        template.y = resizeBytes( pLen, template.y );
        template.g = resizeBytes( pLen, template.g );
        template.p = resizeBytes( pLen, template.p );
        int qBits;
        // qBits is 160 below 2048, 256 from 3072 on, and in between 256 when q has 31 to 33 bytes
        // and 224 otherwise; q and x are then resized to qBits / 8 bytes.
        if ( pBits < 2048 )
        {
            qBits = 160;
        }
        else if ( pBits < 3072 )
        {
            qBits = template.q.length <= 33 && template.q.length >= 31 ? 256 : 224;
        }
        else
        {
            qBits = 256;
        }

        int qLen = qBits / 8;
        template.q = resizeBytes( qLen, template.q );
        template.x = resizeBytes( qLen, template.x );
    }

    public static void setDigestSize( CipherEngineBase cipher, int length )
    {
        cipher.lengthBytes = length;
    }

    public static void feedData( CipherEngineBase cipher, byte[] iv ) throws CryptoException
    {
        if ( cipher instanceof CipherSpecBase)
        {
            ((CipherSpecBase)cipher).setIv( iv );
        }
        else
        {
            cipher.setIv( iv );
        }
    }

    public static void normalizePrivateKey( CertRecord record )
    {
        byte[] modulus = record.modulus;
        // A record without a modulus is left untouched.
        if (modulus == null)
        {
            return;
        }
        else
        {
            // The modulus byte length is rounded to a multiple of 8, upward when the remainder is
            // 4 or more. Examples: 257 and 255 bytes both give 2048 bits, so the modulus and
            // private exponent become 256 bytes and the primes, CRT exponents and coefficient 128
            // bytes.
            int bits = modulus.length % 8 < 4 ? 0 : 8;
            bits += (modulus.length - modulus.length % 8);
            bits *= 8;
            int length = bits / 8;
            record.modulus = resizeBytes(length, modulus);
            record.privateExponent = resizeBytes(length, record.privateExponent);
            length = bits / 16;
            record.prime1 = resizeBytes(length, record.prime1);
            record.prime2 = resizeBytes(length, record.prime2);
            record.exponent2 = resizeBytes(length, record.exponent2);
            record.coefficient = resizeBytes(length, record.coefficient);
            record.exponent1 = resizeBytes(length, record.exponent1);
        }
    }

    /**
     * Fill buffer with random bytes.
     *
     * @param buffer destination array
     * @param offset offset
     * @param length bytes to copy
     */
    public static void fillRandomBytes(byte[] buffer, int offset, int length)
    {
        // The default sink is looked up by a fixed name on every call; a lookup failure becomes
        // the unchecked CryptoRuntimeException, so randomBytes and fillRandom declare no checked
        // exception.
        String sinkName = IntFormat.formatTriple( 455, 3, 0 );
        ByteSink sink = null;

        try
        {
            sink = AbstractProvider.provider.getSink( sinkName );
        }
        catch ( CryptoException e )
        {
            throw new CryptoRuntimeException(e.getMessage());
        }

        readRandomInto( sink, buffer, offset, length );
    }

    /**
     * Always throws; the message carries a step, the lowest start and the highest end found across
     * ranges.
     */
    public static void reportInvalidRanges( KeyRange[] ranges ) throws CryptoException
    {
        int step = 0;
        int min = 0;
        int max = 0;

        for (int i = 0; i < ranges.length; ++i)
        {
            KeyRange range = ranges[i];
            // Zero doubles as not set: any value replaces a zero min or max, and step keeps the
            // first nonzero step. An empty array reports zeros for all three.
            if (min == 0 || range.start < min)
            {
                min = range.start;
            }

            if (max == 0 || range.end > max)
            {
                max = range.end;
            }

            if (step == 0)
            {
                step = range.step;
            }
        }

        throw new CryptoException(IntFormat.formatTriple(996, 40, 118) + step + IntFormat.formatTriple(1036, 14, 45) + min + IntFormat.formatTriple(1050, 5, 29) + max + ".");
    }

    /**
     * verifyWithKey with flag false.
     */
    public static boolean verifyData(Object key, byte[] signature, byte[] data, String digest)
    {
        return verifyWithKey(key, signature, data, digest, false);
    }

    /**
     * Pairs with encryptWithKey: non-legacy mode checks curve keys without a digest name through
     * EdDsaSigner, otherwise filters data through the named digest engine and calls verifyInternal
     * with flag as randomized, digest repeated as auxDigest, auxLength -1 and useGivenDigest true.
     * Every CryptoException ends in false.
     */
    public static boolean verifyWithKey(Object key, byte[] signature, byte[] data, String digest, boolean flag)
    {
        ArchiveWriter writer;

        try
        {
            if (!AbstractProvider.isLegacy())
            {
                if (key instanceof KeyMaterial)
                {
                    KeyMaterial material = (KeyMaterial) key;

                    // no hash given and curve key
                    if (material.isCurveKey() && Base64Codec.isEmpty(digest))
                    {
                        EdDsaSigner signer = (EdDsaSigner) getSpec(IntFormat.formatTriple(553, 5, 16));
                        signer.destroyed = false;
                        signer.setPublicKey(material);

                        if (signer.keyParams.isCurveKey())
                        {
                            return signer.verifySignature(data, signature);
                        }
                        else
                        {
                            // apply prefix filter
                            data = new ByteFilter().filter(data);
                            return signer.verifyMessage(data, signature);
                        }
                    }
                }

                data = getBlockCipher(digest).filter(data);

                // verify info
                return verifyInternal(key, signature, data, digest, flag, digest, -1, true);
            }
            else
            {
                String specName = IntFormat.formatTriple(542, 3, 106);
                if (key instanceof CertTemplate)
                {
                    specName = IntFormat.formatTriple(545, 3, 55);
                }
                else if (key instanceof KeyMaterial)
                {
                    specName = IntFormat.formatTriple(548, 5, 35);
                }

                writer = (ArchiveWriter) getSpec(specName);
                writer.setKeyObject(key);
            }

            // Runs only in legacy mode, since every non-legacy path returns earlier. For one
            // algorithm name the signature is checked as given; otherwise one leading zero byte is
            // removed first. Any exception here becomes CryptoException and then false through the
            // outer catch.
            try
            {
                writer.initEngine(digest, false, flag, -1);
                writer.updateData(data, 0, data.length);
                if (writer.algorithmName.equals(StringPool.formatTripleText(495, 5, 93)))
                {
                    return writer.verifyResult(signature);
                }
                else
                {
                    data = stripLeadingZero(signature);
                    return writer.verifyResult(data);
                }
            }
            catch (Exception e)
            {
                throw new CryptoException(e.getMessage());
            }
        }
        catch (CryptoException e)
        {
            return false;
        }
    }

    /**
     * Legacy mode picks a spec by key type (CertRecord, KeyMaterial or the default) and calls
     * verifyWith; the other mode uses RsaCrtEngine.verifyWithOptions for CertRecord,
     * EdDsaSigner.verifyMessage for KeyMaterial, and treats any other key as a CertTemplate for
     * RsaCrtVerifier. Only CryptoException is mapped to false.
     */
    public static boolean verifyInternal(Object key, byte[] signature, byte[] data, String digest, boolean randomized, String auxDigest, int auxLength, boolean useGivenDigest)
    {
        try
        {
            if (AbstractProvider.isLegacy())
            {
                String specName = IntFormat.formatTriple(558, 3, 45);
                if (key instanceof CertRecord)
                {
                    specName = IntFormat.formatTriple(561, 3, 113);
                }
                else if (key instanceof KeyMaterial)
                {
                    specName = IntFormat.formatTriple(564, 5, 92);
                }

                ArchiveWriter writer = (ArchiveWriter) getSpec(specName);
                writer.setKeyObject(key);
                return writer.verifyWith(data, digest, signature, false);
            }
            else
            {
                boolean valid;
                if (key instanceof CertRecord)
                {
                    RsaCrtEngine engine = (RsaCrtEngine) getSpec(IntFormat.formatTriple(569, 3, 12));
                    engine.loadKey((CertRecord) key);
                    // randomized, auxDigest, auxLength and useGivenDigest have an effect only on
                    // this RSA path.
                    valid = engine.verifyWithOptions(data, digest, signature, randomized, auxDigest, auxLength, useGivenDigest);
                    return valid;
                }
                else if (key instanceof KeyMaterial)
                {
                    EdDsaSigner signer = (EdDsaSigner) getSpec(IntFormat.formatTriple(572, 5, 74));
                    signer.setPublicKey((KeyMaterial) key);
                    valid = signer.verifyMessage(data, signature);
                    return valid;
                }
                else
                {
                    RsaCrtVerifier verifier = (RsaCrtVerifier) getSpec(IntFormat.formatTriple(577, 3, 71));
                    verifier.loadKey((CertTemplate) key);
                    return verifier.verifySignature(data, digest, signature);
                }
            }
        }
        catch (CryptoException e)
        {
            return false;
        }
    }

    /**
     * Reads SEQUENCE { INTEGER r, INTEGER s } into parts and returns false on any structural
     * mismatch; a false return can leave parts.r already set.
     */
    public static boolean parseDerPair(byte[] encoded, DerParts parts)
    {
        int len = encoded == null ? 0: encoded.length;
        int pos = 1;
        int bodyLength;

        // Six bytes is the shortest input holding both tags and all length bytes, that is, two
        // empty INTEGERs: 30 04 02 00 02 00.
        if (len < 6)
        {
            return false;
        }
        else if (encoded[0] != 0x30)
        {
            // no DER pair
            return false;
        }
        else
        {
            // get data len
            bodyLength = 0xff & encoded[pos++];

            // long bit set?
            if ((bodyLength & 0x80) > 0)
            {
                // Long form: the low 7 bits give how many length bytes follow, at most 4; for
                // example 30 81 84 reads a body length of 0x84, which is 132.
                int lengthBytes = bodyLength & 0x7f;

                // length past 4 bytes not supported
                if (lengthBytes > 4)
                {
                    return false;
                }

                bodyLength = 0;
                for (int i = 0; i < lengthBytes; i++)
                {
                    // check border
                    if (pos >= len)
                    {
                        return false;
                    }

                    bodyLength <<= 8;
                    bodyLength |= (0xff & encoded[pos++]);
                }
            }

            // check size
            if ((bodyLength + pos) > len)
            {
                // The declared body must fit in the input, but the INTEGER checks below test
                // against the whole input length rather than the end of the body.
                return false;
            }

            // integer prefix?
            if (encoded[pos++] != 0x2)
            {
                return false;
            }

            // get first block size
            int blockLength = 0xff & encoded[pos++];

            // check size
            if ((pos + blockLength) > len)
            {
                return false;
            }

            // create buffer and copy data
            parts.r = new byte[blockLength];
            // INTEGER lengths are read as a single byte, with no long form, and the bytes are
            // copied without removing a leading 00.
            System.arraycopy(encoded, pos, parts.r, 0, blockLength);
            pos += blockLength;

            // integer prefix?
            if (pos >= len)
            {
                return false;
            }

            if (encoded[pos++] != 0x2)
            {
                return false;
            }

            // get second block size
            if (pos >= len)
            {
                return false;
            }

            blockLength = 0xff & encoded[pos++];

            // check size
            if ((pos + blockLength) > len)
            {
                return false;
            }

            // create buffer and copy data
            parts.s = new byte[blockLength];
            System.arraycopy(encoded, pos, parts.s, 0, blockLength);

            // Only the two INTEGERs are checked; any bytes after s are ignored.
            return true;
        }
    }

    /**
     * A value matches a range when start <= value <= end and it lies on the step grid from start.
     * Example: start 512, end 4096, step 64 accepts 1024, since (1024 - 512) % 64 = 0, and rejects
     * 1000, which leaves a remainder of 40.
     */
    public static boolean isInRanges(KeyRange[] ranges, int value) {
        for(int i = 0; i < ranges.length; ++i) {
            KeyRange range = ranges[i];
            if (value >= range.start && value <= range.end && (value - range.start) % range.step == 0) {
                return true;
            }
        }

        return false;
    }

}
