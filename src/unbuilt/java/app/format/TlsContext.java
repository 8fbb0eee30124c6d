/*
 * Holds the state of one TLS or SSL 3.0 connection: version, randoms, secrets, the local and peer
 * certificates, and a read and a write CipherContext. clientMode decides which direction each key,
 * IV, Finished label and verify context goes to, so the same calls serve both ends. Signing and
 * verification branch on the certificate's key type, copying RSA and DSA values out of
 * java.security key objects. hashAlgorithm and protocolVersion pick the digest and the PRF. Static
 * parameters of size 2048 are generated once, on first request, and shared by all instances.
 */
package app.format;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import errors.CryptoException;
import errors.StatusException;

public class TlsContext {
  public short cipherSuite;
  public boolean closed;
  /**
   * When paramsSet is true (set by setParams or copied by copyFrom), rsaPublicParams returns
   * securityParams instead of reading the certificate.
   */
  public CertRecord securityParams;
  public boolean paramsSet;
  public short protocolVersion;
  public CertificateHolder localCertificate;
  public CertificateHolder peerCertificate;
  public int keyFormat;
  /**
   * 0, 1 or 2; this selects the handshake digest, the signing algorithm name and the PRF branch,
   * and any other value makes hashHandshake throw. selectHash sets it from readState.
   */
  public int hashAlgorithm;
  public byte[] clientRandom;
  public byte[] serverRandom;
  public byte[] masterSecret;
  public byte[] sessionHash;
  public byte[] pendingData;
  public CompressionParams compression;
  public CipherContext readState = new CipherContext();
  public CipherContext writeState = new CipherContext();
  /**
   * computeMac picks readCipherId when verifyData is true and writeCipherId otherwise; under
   * version 772 signHash uses readCipherId.
   */
  public int readCipherId;
  public int writeCipherId;
  public byte[] clientMacKey;
  public byte[] serverMacKey;
  public byte[] clientKey;
  public byte[] serverKey;
  public byte[] clientIv;
  public byte[] serverIv;
  public byte[] verifyData;
  public static Object lock = new Object();
  public static CertRecord sharedParams;
  /**
   * volatile, so a thread that sees initialized as true also sees the sharedParams written before
   * it, which the unlocked first check in getSharedParams relies on.
   */
  public static volatile boolean initialized;
  public boolean clientMode;
  public boolean resumed;

  public TlsContext() {
    clientMode = true;
    closed = false;
    peerCertificate = null;
    hashAlgorithm = 0;
    paramsSet = false;
  }

  /**
   * Drops one leading zero byte, the sign byte that BigInteger.toByteArray adds when the top bit
   * is set: {0x00, 0x80} becomes {0x80}. A zero value {0x00} becomes an empty array, and an empty
   * input throws.
   */
  public static byte[] stripLeadingZero(byte[] k) {
    if (k[0] == 0) {
      byte[] k2 = new byte[k.length - 1];
      System.arraycopy(k, 1, k2, 0, k2.length);
      k = k2;
    }
    return k;
  }

  public static CertRecord getSharedParams() throws CryptoException {
    if (!initialized) {
      synchronized (lock)
      {
        // The second check under the lock lets only one thread generate. initialized is set last,
        // so a failed generation is tried again on the next call.
        if (!initialized) {
          int size = 2048;
          KeyPairCodec ki = CryptoCore.getKeyGenerator(IntFormatter.formatPrimary(43, 3, 68));
          // An unsupported size is reported and then thrown as IllegalMonitorStateException,
          // leaving initialized false.
          if (!CryptoCore.isInRanges(ki.ranges, size)) {
            CryptoCore.reportInvalidRanges(ki.ranges);
            throw new IllegalMonitorStateException();
          }
          ki.size = size;
          sharedParams = (CertRecord)CryptoCore.createKeyPair(ki, true);
          initialized = true;
        }
      }
    }
    return sharedParams;
  }

  /**
   * Client mode reads with clientIv and writes with serverIv; server mode does the opposite.
   */
  public void initMac(byte[] serverIv, byte[] clientIv)
    throws CryptoException
  {
    if (clientMode) {
      readState.setIv(clientIv);
      writeState.setIv(serverIv);
    }
    else {
      readState.setIv(serverIv);
      writeState.setIv(clientIv);
    }
  }

  /**
   * Copies only session fields, sharing the arrays and certificate objects by reference.
   * clientMode, the cipher states, keys, IVs and cipher ids keep their current values.
   */
  public void copyFrom(TlsContext context) {
    serverRandom = context.serverRandom;
    cipherSuite = context.cipherSuite;
    closed = context.closed;
    clientRandom = context.clientRandom;
    securityParams = context.securityParams;
    paramsSet = context.paramsSet;
    localCertificate = context.localCertificate;
    peerCertificate = context.peerCertificate;
    protocolVersion = context.protocolVersion;
    sessionHash = context.sessionHash;
    masterSecret = context.masterSecret;
    hashAlgorithm = context.hashAlgorithm;
  }

  /**
   * Tried in order: the compression keySize; then the export case (512 for a client, 2048 for a
   * server when hasLargeRsaKey holds); then the RSA modulus bit length of the peer key for a
   * client or the local key for a server. Any failure, such as a non-RSA certificate, gives 0; a
   * 1024-bit modulus gives 1024.
   */
  public int getKeySize() {
    if (compression != null) {
      return compression.keySize;
    }

    if (hasLargeRsaKey()) {
      return clientMode ? 512 : 2048;
    }

    try {
      CertRecord params;
      if (clientMode) {
        params = rsaPublicParams(peerCertificate);
      } else {
        params = rsaPrivateParams(localCertificate);
      }
      return new BigInteger(1, params.modulus).bitLength();
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Key type 1 signs with RSA values, type 3 goes through applyKeyOp, type 4 under version 772
   * goes through encryptWithKey with an empty algorithm name, and every other case is signed as
   * DSA. For types 1 and 3, hashAlgorithm 1 or 2 replaces the default algorithm name, and version
   * 772 replaces it again using readCipherId. localCertificate must be set.
   */
  public byte[] signHash(byte[] dataToSign)
    throws CryptoException
  {
    CertRecord _params;
    if (localCertificate.getKeyType() == 1) {
      String algorithm = IntFormatter.formatPrimary(162, 7, 12);
      if (hashAlgorithm == 1) {
        algorithm = IntFormatter.formatPrimary(169, 6, 106);
      }
      else if (hashAlgorithm == 2) {
        algorithm = IntFormatter.formatPrimary(175, 6, 61);
      }
      if (isTls13Negotiated()) {
        algorithm = AlgorithmTables.algorithmNameFor(readCipherId);
      }
      _params = rsaPrivateParams(localCertificate);
      return CryptoCore.signWithKey(_params, dataToSign, algorithm, isAead(readCipherId));
    }
    if (localCertificate.getKeyType() == 3) {
      String algorithm = IntFormatter.formatPrimary(181, 7, 116);
      if (hashAlgorithm == 1) {
        algorithm = IntFormatter.formatPrimary(188, 6, 25);
      }
      else if (hashAlgorithm == 2) {
        algorithm = IntFormatter.formatPrimary(194, 6, 38);
      }
      if (isTls13Negotiated()) {
        algorithm = AlgorithmTables.algorithmNameFor(readCipherId);
      }
      return CryptoCore.applyKeyOp(getDhParams(localCertificate), dataToSign, algorithm, false, null, 0, true, true);
    }
    else {
      if ((isTls13Negotiated() && localCertificate.getKeyType() == 4)) {
        String algorithm = "";
        return CryptoCore.encryptWithKey(getDhParams(localCertificate), dataToSign, algorithm);
      }
      // The DSA key fields stay unset when the private key or its parameters are null.
      DSAPrivateKey dsaPriv = (DSAPrivateKey)localCertificate.getPrivateKey();

      byte[] r = new byte[20];

      CertTemplate dsaKey = new CertTemplate();
      DSAParams params = null;

      if (dsaPriv != null) {
        dsaKey.x = toUnsignedBytes(dsaPriv.getX());
        params = dsaPriv.getParams();
      }
      if (params != null) {
        dsaKey.p = toUnsignedBytes(params.getP());
        dsaKey.g = toUnsignedBytes(params.getG());
        dsaKey.q = toUnsignedBytes(params.getQ());
      }
      byte[] signature = 
        CryptoCore.signWithKey(dsaKey, dataToSign, IntFormatter.formatPrimary(200, 4, 73), false);

      // the raw signature is r (20 bytes) followed by s
      byte[] s = new byte[signature.length - 20];
      System.arraycopy(signature, 0, r, 0, 20);
      System.arraycopy(signature, 20, s, 0, s.length);

      // The signature must be at least 20 bytes, or the array for s gets a negative size and
      // throws.
      return CryptoCore.encodeDerPair(r, s);
    }
  }

  /**
   * Reads the hash choice from readState for the current protocolVersion, so call it after the
   * version is set; a later version change is not reflected.
   */
  public void selectHash() {
    hashAlgorithm = readState.state.hashAlgorithmFor(protocolVersion);
  }

  public final KeyMaterial getDhParams(CertificateHolder pk)
  {
    if (pk.getKeyType() == 4) {
      return (KeyMaterial)KeyCodec.extractCertificate(pk);
    }
    return (KeyMaterial)KeyCodec.extractKeyMaterial(pk);
  }

  public void setParams(CertRecord params)
  {
    securityParams = params;
    paramsSet = true;
  }

  /**
   * False unless readState reports export. In that case it is true when there is no local
   * certificate or its RSA values can't be read, and otherwise true only above 512 bits: 1024
   * gives true, 512 false.
   */
  public boolean hasLargeRsaKey() {
    if (!readState.state.isExport()) {
      return false;
    }
    if (localCertificate == null) {
      return true;
    }
    CertRecord _params;
    try {
      _params = rsaPrivateParams(localCertificate);
    }
    catch (CryptoException e)
    {
      return true;
    }

    BigInteger bi = new BigInteger(1, _params.modulus);
    return bi.bitLength() > 512;
  }

  /**
   * Returns null for null. A negative value's two's-complement bytes are read again as an unsigned
   * magnitude. For 255 the result is {0xFF}, with the sign byte removed.
   */
  public final byte[] toUnsignedBytes(BigInteger bi)
  {
    return bi == null ? null : stripLeadingZero(new BigInteger(1, bi.toByteArray()).toByteArray());
  }

  /**
   * Client mode installs into readState and server mode into writeState; setWriteKeys does the
   * reverse.
   */
  public void setReadKeys(byte[] writeKey, byte[] macKey)
    throws CryptoException
  {
    if (clientMode) {
      readState.state.setKeys(writeKey, macKey);
    }
    else
      writeState.state.setKeys(writeKey, macKey);
  }

  public void setWriteKeys(byte[] writeKey, byte[] macKey)
    throws CryptoException
  {
    if (clientMode) {
      writeState.state.setKeys(writeKey, macKey);
    }
    else
      readState.state.setKeys(writeKey, macKey);
  }

  /**
   * In client mode the arguments cross over, so readState gets writeIv and writeState gets readIv;
   * server mode keeps them as named.
   */
  public void setIvs(byte[] readIv, byte[] writeIv)
    throws CryptoException
  {
    if (clientMode) {
      readState.state.iv = writeIv;
      writeState.state.iv = readIv;
    }
    else {
      readState.state.iv = readIv;
      writeState.state.iv = writeIv;
    }
  }

  public boolean isSsl30()
  {
    return protocolVersion == 768;
  }

  public boolean isTlsOrLater()
  {
    return protocolVersion >= 769;
  }

  public boolean isTls12()
  {
    // Exact match, so 772 does not count here.
    return protocolVersion == 771;
  }

  public boolean isTls13Negotiated()
  {
    return isTls13Version(protocolVersion);
  }

  public boolean isTls11OrLater()
  {
    return protocolVersion >= 770;
  }

  public static boolean isTls13Version(int version)
  {
    return version == 772;
  }

  public final boolean isAead(int cipher)
  {
    // True only under version 772 and for cipher values 2052, 2053 or 2054.
    return (isTls13Negotiated()) && ((cipher == 2052) || (cipher == 2053) || (cipher == 2054));
  }

  public final boolean verifySignature(CertificateHolder certificate, byte[] signature, byte[] data, String algorithm, boolean usePss)
    throws Exception
  {
    // usePss is passed on only for key type 1. Type 2 needs a DSA public key; if that is null, or
    // the type is none of 1 to 4, a StatusException is thrown.
    if (certificate.getKeyType() == 1) {
      return CryptoCore.verifyWithKey(rsaPublicParams(certificate), data, signature, algorithm, usePss, algorithm, -1, true);
    }
    if (certificate.getKeyType() == 3) {
      return CryptoCore.verifyWithKey(getDhParams(certificate), data, signature, algorithm, false, algorithm, -1, true);
    }
    if (certificate.getKeyType() == 4) {
      return CryptoCore.verifyMessage(getDhParams(certificate), data, signature, "");
    }
    if (certificate.getKeyType() == 2) {
      DSAPublicKey dsaPub = (DSAPublicKey)certificate.getPublicKey();
      if (dsaPub != null) {
        CertTemplate dsaKey = new CertTemplate();
        dsaKey.y = toUnsignedBytes(dsaPub.getY());
        DSAParams params = dsaPub.getParams();
        if (params != null) {
          dsaKey.p = toUnsignedBytes(params.getP());
          dsaKey.g = toUnsignedBytes(params.getG());
          dsaKey.q = toUnsignedBytes(params.getQ());
        }
        return CryptoCore.verifyWithKey(dsaKey, data, signature, algorithm, false, algorithm, -1, true);
      }
    }
    throw new StatusException(278, IntFormatter.formatPrimary(319, 27, 8));
  }

  /**
   * In client mode forVerify gives the client label and otherwise the server label. Server mode
   * swaps them, and version 768 uses the SSL 3.0 pair.
   */
  public byte[] getFinishedLabel(boolean forVerify)
  {
    if (forVerify) {
      if (isSsl30()) {
        return clientMode ? AlgorithmTables.ssl3ClientLabel : AlgorithmTables.ssl3ServerLabel;
      }

      return clientMode ? AlgorithmTables.clientFinishedLabel : AlgorithmTables.serverFinishedLabel;
    }

    if (isSsl30()) {
      return clientMode ? AlgorithmTables.ssl3ServerLabel : AlgorithmTables.ssl3ClientLabel;
    }

    return clientMode ? AlgorithmTables.serverFinishedLabel : AlgorithmTables.clientFinishedLabel;
  }

  public byte[] hashHandshake(byte[] transcript)
    throws CryptoException
  {
    // hashAlgorithm 0 gets its digest from getCipherEngine and 1 and 2 from getBlockCipher; any
    // other value throws StatusException 276.
    switch (hashAlgorithm) {
    case 0:
      return CryptoCore.getCipherEngine(IntFormatter.formatPrimary(12, 7, 104)).digest(transcript);
    case 1:
      return CryptoCore.getBlockCipher(IntFormatter.formatPrimary(6, 6, 23)).digest(transcript);
    case 2:
      return CryptoCore.getBlockCipher(IntFormatter.formatPrimary(0, 6, 83)).digest(transcript);
    }
    throw new StatusException(276, IntFormatter.formatPrimary(19, 24, 36));
  }

  public byte[] computeMac(byte[] transcript, boolean verifyData)
    throws CryptoException
  {
    byte[] digest = hashHandshake(transcript);
    byte[] content = digest;

    // 64 spaces, the context label, a zero byte, then the transcript hash
    ByteArrayBuilder buffer = new ByteArrayBuilder();
    for (int i = 0; i < 64; i++) {
      buffer.writeByte((byte)32);
    }

    // verifyData true picks the context of this side's own role, false the other role's.
    if (clientMode) {
      if (verifyData)
        buffer.append(AlgorithmTables.clientVerifyContext);
      else
        buffer.append(AlgorithmTables.serverVerifyContext);
    }
    else if (verifyData)
      buffer.append(AlgorithmTables.serverVerifyContext);
    else {
      buffer.append(AlgorithmTables.clientVerifyContext);
    }
    // With a 32-byte hash and a context of L bytes, the buffer is 64 + L + 1 + 32 bytes.
    buffer.writeByte((byte)0);
    buffer.append(content);

    int cipherId = verifyData ? readCipherId : writeCipherId;

    // these schemes take the content unhashed
    if ((cipherId == 2055) || (cipherId == 2056))
    {
      return buffer.toByteArray();
    }

    return CryptoCore.getBlockCipher(
      AlgorithmTables.algorithmNameFor(cipherId)).digest(buffer.toByteArray());
  }

  public byte[] pseudoRandomFunction(byte[] secret, byte[] seed, int length)
    throws Exception
  {
    byte[] output;
    Digest outerDigest;
    Digest innerDigest;
    // Version 768 is refused while ClientSession.secureMode is set. Otherwise hashAlgorithm 1 and
    // 2 use securePrf in secure mode, and every other hash value falls through to legacyPrf.
    if (isSsl30()) {
      if (ClientSession.secureMode) {
        throw new StatusException(StringFormatter.formatEighth(20, 37, 65));
      }

      outerDigest = CryptoCore.getCipherEngine(StringFormatter.formatEighth(57, 3, 95));
      innerDigest = CryptoCore.getCipherEngine(StringFormatter.formatEighth(60, 4, 70));
      byte[] pad = new byte[100];
      output = new byte[length];

      int outPos = 0;
      int iter = 1;

      // each block is outer(secret + inner(pad + secret + seed)), pad being 'A', 'BB', 'CCC', ...
      byte ch = 65;
      while (length > 0) {
        for (int i = 0; i < iter; i++) {
          pad[i] = ch;
        }

        innerDigest.reset();
        innerDigest.update(pad, 0, iter);
        System.arraycopy(pad, 0, pad, 0, iter);
        innerDigest.update(secret, 0, secret.length);
        System.arraycopy(secret, 0, secret, 0, secret.length);
        innerDigest.finish(seed, 0, seed.length);
        byte[] innerHash = innerDigest.hash;

        outerDigest.reset();
        outerDigest.update(secret, 0, secret.length);
        System.arraycopy(secret, 0, secret, 0, secret.length);
        outerDigest.finish(innerHash, 0, innerHash.length);
        byte[] outerHash = outerDigest.hash;

        // The last block is cut to the bytes still wanted. With a 16-byte outer hash and length
        // 40, blocks copy 16, 16 and 8 bytes while length goes 40, 24, 8, -8, and then the loop
        // ends.
        System.arraycopy(outerHash, 0, output, outPos, Math.min(outerHash.length, length));
        length -= outerHash.length;
        outPos += outerHash.length;

        iter++; ch = (byte)(ch + 1);
      }

    }
    else if (hashAlgorithm == 1) {
      if (ClientSession.secureMode)
        output = CipherAlgorithms.securePrf(secret, seed, length, 1);
      else {
        ByteHolder mac = CryptoCore.getMac(StringFormatter.formatEighth(0, 10, 36));
        mac.setData(secret);
        output = CipherAlgorithms.expandWithMac(mac, seed, length);
      }
    }
    else if (hashAlgorithm == 2) {
      if (ClientSession.secureMode) {
        output = CipherAlgorithms.securePrf(secret, seed, length, 2);
      } else {
        ByteHolder mac = CryptoCore.getMac(StringFormatter.formatEighth(10, 10, 105));

        mac.setData(secret);
        output = CipherAlgorithms.expandWithMac(mac, seed, length);
      }
    } else {
      output = CipherAlgorithms.legacyPrf(secret, seed, length);
    }

    return output;
  }

  /**
   * The seed is inputKey followed by outputKey, or outputKey alone when inputKey is empty. k is
   * the PRF secret and keyLength the output size.
   */
  public byte[] expandKey(byte[] k, byte[] inputKey, byte[] outputKey, int keyLength)
    throws Exception
  {
    if (inputKey.length > 0) {
      inputKey = AlgorithmTables.concat(inputKey, outputKey);
    }
    else {
      inputKey = outputKey;
    }
    return pseudoRandomFunction(k, inputKey, keyLength);
  }

  /**
   * Throws for null, and the private key must be an RSAPrivateKey or the cast fails. The CRT
   * fields are filled only for an RSAPrivateCrtKey and stay unset otherwise.
   */
  public final CertRecord rsaPrivateParams(CertificateHolder pe)
    throws StatusException, CryptoException
  {
    if (pe == null) {
      throw new StatusException(278, IntFormatter.formatPrimary(204, 44, 85));
    }
    CertRecord _params = new CertRecord();
    RSAPrivateKey rsaKey = (RSAPrivateKey)pe.getPrivateKey();

    _params.modulus = toUnsignedBytes(rsaKey.getModulus());
    _params.privateExponent = toUnsignedBytes(rsaKey.getPrivateExponent());

    if ((rsaKey instanceof RSAPrivateCrtKey)) {
      RSAPrivateCrtKey rsaCRTKey = (RSAPrivateCrtKey)rsaKey;

      _params.publicExponent = toUnsignedBytes(rsaCRTKey.getPublicExponent());
      _params.primeP = toUnsignedBytes(rsaCRTKey.getPrimeP());
      _params.primeQ = toUnsignedBytes(rsaCRTKey.getPrimeQ());
      _params.primeExponentP = toUnsignedBytes(rsaCRTKey.getPrimeExponentP());
      _params.primeExponentQ = toUnsignedBytes(rsaCRTKey.getPrimeExponentQ());
      _params.crtCoefficient = toUnsignedBytes(rsaCRTKey.getCrtCoefficient());
    }

    return _params;
  }

  public final CertRecord rsaPublicParams(CertificateHolder pe)
    throws StatusException
  {
    // Rejects null and non-type-1 certificates before checking paramsSet, so preset values are
    // returned only for a type 1 certificate. A null public key yields an empty CertRecord.
    if ((pe == null) || (pe.getKeyType() != 1))
    {
      throw new StatusException(278, IntFormatter.formatPrimary(248, 27, 67));
    }
    if (paramsSet) {
      return securityParams;
    }

    RSAPublicKey rsaKey = (RSAPublicKey)pe.getPublicKey();

    CertRecord _params = new CertRecord();

    if (rsaKey != null) {
      _params.modulus = toUnsignedBytes(rsaKey.getModulus());
      _params.publicExponent = toUnsignedBytes(rsaKey.getPublicExponent());
    }

    return _params;
  }
}
