/*
 * Wraps a java.security.KeyStore, loaded from a file path or from in-memory bytes, or else a
 * single standalone X509Certificate, and answers certificate, chain, private-key and alias queries
 * against it. For entry types 6 and above, most overridden methods hand off to the PkcsKeyStore
 * superclass, while types 2 to 5 use this class's own keyStore field. setEntry must run first to
 * load the store; after that, findCertificate, getSecretKey and load search its aliases.
 * getSecretKey also caches the matched certificate, which getPublicKey and getCertificate then
 * return, and onBusyChanged(true) drops both the store and that cached certificate.
 */
package app.format;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import common.CryptoException;

public class KeyStoreCertStore extends PkcsKeyStore implements KeyStoreAccess {
	// Fields
	public KeyStore keyStore;
	/**
	 * Holds the standalone or most recently matched certificate; when keyStore is null it is the
	 * only certificate that findCertificate and load can see.
	 */
	public X509Certificate certificate;
	/**
	 * Key password used by getPrivateKey, kept apart from the store password given to setEntry;
	 * when empty or null, an empty char array is used.
	 */
	public String password2;
	/**
	 * Source bytes from the last successful setEntry, a file name for types 2 and 4 or the store
	 * contents for 3 and 5, and passed into every CertificateHolder built here.
	 */
	public byte[] encodedBytes;

	// Methods
	public KeyStoreCertStore() {
		this.keyStore = null;
		this.certificate = null;
		this.password2 = "";
		this.encodedBytes = ClientSession.EMPTY_BYTES;
		new Vector();
	}

	@Override
	public void onBusyChanged(boolean busy) {
		if (busy) {
			this.keyStore = null;
			this.certificate = null;
		}
	}

	@Override
	public int getSize() {
		if (this.entryType >= 6)
			return super.getSize();
		// Types below 6 report -1 when a standalone certificate is set and 0 otherwise, not a
		// count of store entries.
		return this.certificate != null ? -1 : 0;
	}

	public X509Certificate findCertificate(String issuer, String serial,
			String subject, byte[] hash) {
		// Without a loaded store, only the standalone certificate can match, and only by exact
		// subject name with issuer, serial and hash all empty.
		if (this.keyStore == null) {
			if (this.certificate != null
					&& this.certificate.getSubjectDN()
							.getName().equals(subject)
					&& issuer.length() == 0 && serial.length() == 0
					&& hash.length == 0)
				return this.certificate;
			return null;
		}
		// A search runs only when issuer and serial are both given, or a subject, or a hash; with
		// none of these the method returns null.
		if (issuer != null && issuer.length() != 0 && serial != null
				&& serial.length() != 0
				|| subject != null && subject.length() != 0
				|| hash != null && hash.length != 0) {
			String subjectHex = null;
			if (subject != null)
				subjectHex = KeyCodec.sortParameters(subject).toLowerCase();
			try {
				Enumeration aliases = this.keyStore.aliases();
				while (aliases.hasMoreElements()) {
					String alias = (String) aliases.nextElement();
					if (this.keyStore.isKeyEntry(alias)
							|| this.keyStore.isCertificateEntry(alias)) {
						Certificate certificate = this.keyStore
								.getCertificate(alias);
						if (certificate != null
								&& certificate instanceof X509Certificate) {
							X509Certificate x509Cer = (X509Certificate) certificate;
							// The issuer and serial pair takes priority over the subject; the
							// serial must be the lowercase hex form without leading zeros, so
							// serial 255 must be passed as "ff".
							if (issuer != null && issuer.length() > 0
									&& serial != null && serial.length() > 0) {
								if (issuer
										.equals(x509Cer.getIssuerDN()
												.toString())
										&& serial.equals(x509Cer
												.getSerialNumber().toString(16)))
									return x509Cer;
							} else if (subjectHex != null
									&& subjectHex.length() > 0) {
								// "*" selects the first X509 certificate the aliases enumerate.
								if (subjectHex.equals("*"))
									return x509Cer;
								String dn = KeyCodec
										.sortParameters(
												x509Cer.getSubjectDN()
														.toString())
										.toLowerCase();
								if (dn.indexOf(subjectHex) >= 0)
									return x509Cer;
							}
							// Whatever the name tests gave, a certificate still matches when its
							// DER encoding equals hash under either comparison.
							byte[] encodedCer = x509Cer.getEncoded();
							if (Base64Codec.sameContent(encodedCer, hash))
								return x509Cer;
							if (ByteArrayBuilder.contentEquals(encodedCer, hash))
								return x509Cer;
						}
					}
				}
			} catch (Exception e) {
				String msg = TextContainer.text(274, 35, 63) + CryptoException.describe(e);
				throw new CryptoException(272,
						msg);
			}
			// Reached only when criteria were given and nothing matched, so with a store loaded a
			// failed search raises 272 rather than returning null.
			throw new CryptoException(272,
					TextContainer.text(309, 34, 36));
		}
		return null;
	}

	@Override
	public CertificateHolder[] getEntries(String alias) {
		if (this.entryType >= 6)
			return super.getEntries(alias);
		Vector entries = new Vector();
		Certificate[] chain = this.getCertificateChain(alias);
		// A null chain, which getCertificateChain returns for an unknown alias or a failed lookup,
		// yields an empty array.
		if (chain == null)
			return new CertificateHolder[0];
		for (int i = 0; i < chain.length; i++) {
			if (chain[i] instanceof X509Certificate) {
				CertificateHolder entry = new CertificateHolder(
						this.entryType,
						this.encodedBytes,
						this.password,
						((X509Certificate) chain[i]).getSubjectDN().getName(),
						LineEndings.EMPTY_BYTES);
				entries.add(entry);
			}
		}
		return (CertificateHolder[]) entries.toArray(new CertificateHolder[0]);
	}

	@Override
	public X509Certificate getCertificate() {
		// Parses certificateData, which getSecretKey stores, on the first call and caches the
		// result until certificate is cleared.
		if (this.certificate == null && this.certificateData != null
				&& this.certificateData.length > 0)
			this.certificate = KeyCodec.parseCertificate(this.certificateData);
		return this.certificate;
	}

	@Override
	public Certificate[] getCertificateChain(String alias) {
		if (this.entryType >= 6)
			return super.getCertificateChain(alias);
		// Any failure, including a NullPointerException when no store is loaded, yields null.
		try {
			return this.keyStore.getCertificateChain(alias);
		} catch (Exception ex) {
			return null;
		}
	}

	@Override
	public PrivateKey getPrivateKey(String alias) {
		if (this.entryType >= 6)
			return super.getPrivateKey(alias);
		try {
			if (alias != null && alias.length() > 0
					&& this.keyStore.isKeyEntry(alias)) {
				// The key is unlocked with password2, not with the store password that setEntry
				// received.
				char[] pwd = ClientSession.EMPTY_CHARS;
				if (this.password2 != null && this.password2.length() > 0)
					pwd = this.password2.toCharArray();
				return (PrivateKey) this.keyStore.getKey(alias, pwd);
			}
		} catch (UnrecoverableKeyException ex) {
			// A wrong key password is reported only for types 4 and 5; for types 2 and 3, and for
			// any other failure, the method falls through to null.
			if (this.entryType == 4 || this.entryType == 5)
				throw new CryptoException(
						289,
						KeyCodec.ERROR_DECODE + TextContainer.text(380, 25, 121)
								+ ex.getMessage());
		} catch (Exception ex) {
		}
		return null;
	}

	@Override
	public String resolveAlias(String alias) {
		// The superclass result is discarded and "" is returned.
		if (this.entryType >= 6) {
			super.resolveAlias(alias);
			return "";
		}
		try {
			// Maps the alias to its certificate and back to the first alias the store holds for
			// that certificate; gives null when no store is loaded or the lookup fails.
			if (this.keyStore != null)
				return this.keyStore.getCertificateAlias(this.keyStore
						.getCertificate(alias));
		} catch (Exception ex) {
		}
		return null;
	}

	@Override
	public boolean containsAlias(String alias) {
		if (this.entryType >= 6)
			return super.containsAlias(alias);
		try {
			// True only for key entries; an alias holding just a trusted certificate gives false.
			return this.keyStore.isKeyEntry(alias);
		} catch (Exception ex) {
			return false;
		}
	}

	@Override
	public void load(CertificateGenerator gen) throws Exception {
		if (this.entryType >= 6) {
			super.load(gen);
			return;
		}
		Enumeration aliases;
		// Without a store, the standalone certificate, if any, is the single element enumerated,
		// so load emits zero or one header.
		if (this.keyStore != null) {
			aliases = this.keyStore.aliases();
		} else {
			Vector aliases_vec = new Vector();
			if (this.certificate != null)
				aliases_vec.addElement(this.certificate);
			aliases = aliases_vec.elements();
		}
		while (aliases.hasMoreElements()) {
			// With a store loaded the elements are alias strings; otherwise the element is the
			// standalone certificate itself.
			Object element = aliases.nextElement();
			Certificate cer = null;
			if (this.keyStore != null)
				cer = this.keyStore.getCertificate((String) element);
			else if (element instanceof Certificate)
				cer = (Certificate) element;
			if (cer instanceof X509Certificate) {
				CertificateHolder entry = new CertificateHolder(
						this.entryType,
						this.encodedBytes,
						this.password,
						((X509Certificate) cer).getSubjectDN().getName(),
						LineEndings.EMPTY_BYTES);
				// Emits one header per X509 certificate; the serial is "" when the holder has no
				// parsed entry.
				gen.addHeader(entry.getEncodedBytes(), entry.getAlias(),
						entry.getSubject(), entry.entry == null ? ""
								: entry.entry.serial,
						entry.isValid());
			}
		}
	}

	@Override
	public void setCertificate(X509Certificate certificate) {
		this.certificate = certificate;
	}

	@Override
	public void setEntry(int entryType, byte[] encodedBytes, String password) {
		if (entryType >= 6) {
			super.setEntry(entryType, encodedBytes, password);
			return;
		}
		// Cleared before loading, so a failed load leaves neither a store nor a stale certificate
		// behind.
		this.keyStore = null;
		this.certificate = null;
		if (entryType < 2)
			throw new CryptoException(
					702,
					TextContainer.text(24, 65, 6)
							+ entryType
							+ TextContainer.text(89, 10, 122));
		InputStream inputStream = null;
		// entryType is 2 to 5 here, so one branch always sets inputStream: types 2 and 4 treat
		// encodedBytes as a file name with NULs trimmed, and 3 and 5 treat it as the store
		// contents.
		switch (entryType) {
		case 2:
		case 4:
			try {
				String filename = Base64Codec.toStringTrimNul(encodedBytes);
				inputStream = new FileInputStream(filename);
			} catch (Exception e) {
				String msg = TextContainer.text(99, 31, 82)
						+ CryptoException.describe(e);
				throw new CryptoException(271, msg);
			}
			break;
		case 3:
		case 5:
			// Text input is converted by transformRange before it is read, and the converted bytes
			// are what encodedBytes keeps.
			if (Base64Codec.isTextBytes(encodedBytes)) {
				byte[] newBuffer = Base64Codec.transformRange(1, encodedBytes,
						0, encodedBytes.length);
				encodedBytes = newBuffer;
			}
			inputStream = new ByteArrayInputStream(encodedBytes);
			break;
		}
		try {
			this.keyStore = KeyCodec.getKeyStore(entryType, this.alias);
			char[] pwd = null;
			// Types 2 and 3 require a non-empty password; types 4 and 5 load with a null password
			// when none is given.
			if (password != null && password.length() > 0)
				pwd = password.toCharArray();
			else if (entryType == 2 || entryType == 3)
				throw new CryptoException(271,
						TextContainer.text(130, 113, 26));
			this.keyStore.load(inputStream, pwd);
		} catch (Exception e) {
			String msg = TextContainer.text(243, 31, 101)
					+ CryptoException.describe(e);
			throw new CryptoException(271, msg);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
		// Type, bytes and password change only after the store has loaded without error.
		this.entryType = entryType;
		this.encodedBytes = encodedBytes;
		this.password = password;
		alias = alias;
	}

	@Override
	public String decryptPassword(String alias, byte[] keys) {
		if (this.entryType >= 6)
			return super.decryptPassword(alias, keys);
		// With no match, findCertificate returns null or throws 272; on null, an empty byte array
		// is wrapped instead of a public key.
		X509Certificate cer = this.findCertificate("", "", alias, keys);
		byte[] decryptedBytes = ClientSession.EMPTY_BYTES;
		PublicKey key = cer != null ? cer.getPublicKey() : null;
		if (key != null)
			decryptedBytes = key.getEncoded();
		decryptedBytes = Base64Codec.wrapWithMarkers(decryptedBytes,
				TextContainer.text(370, 10, 23));
		return Base64Codec.newString(decryptedBytes);
	}

	@Override
	public PublicKey getPublicKey(String alias, byte[] keys) {
		if (this.entryType >= 6)
			return super.getPublicKey(alias, keys);
		// For types below 6 the alias and keys arguments are ignored, and the certificate cached
		// by getSecretKey or setCertificate decides the result.
		if (this.certificate != null)
			return this.certificate.getPublicKey();
		return null;
	}

	@Override
	public CertInfo getSecretKey(String alias, byte[] keys) {
		// Recorded before dispatch so that getCertificate can later reparse the certificate from
		// these bytes.
		this.lastAlias = alias;
		this.certificateData = Base64Codec.copyBytes(keys);
		if (this.entryType >= 6)
			return this.createEntry("", "", alias, keys,
					null);
		X509Certificate certificate = this.findCertificate("", "", alias, keys);
		this.certificate = certificate;
		CertInfo info = new CertInfo();
		if (certificate != null) {
			byte[] encodedCer = ClientSession.EMPTY_BYTES;
			try {
				encodedCer = certificate.getEncoded();
			} catch (Exception e) {
			}
			info.setRaw(encodedCer);
			String algorithm = TextContainer.text(343, 3,
					125);
			KeyCodec.decryptToString(algorithm, encodedCer);
			info.sha1Hash = KeyCodec.decryptToString(TextContainer.text(346, 4,
					41), encodedCer);
			info.md5Hash = KeyCodec.decryptToString(TextContainer.text(350, 6,
					13), encodedCer);
			String pattern6 = DateHelper.PATTERN_6;
			info.notBefore = DateHelper.formatDate(certificate.getNotBefore(),
					pattern6);
			info.notAfter = DateHelper.formatDate(certificate.getNotAfter(),
					pattern6);
			Vector extensions = new Vector();
			// Critical extensions are listed before non-critical ones, and each KeyDescriptor is
			// flagged with its criticality.
			Set extSet = certificate.getCriticalExtensionOIDs();
			if (extSet != null) {
				for (Iterator iter = extSet.iterator(); iter.hasNext();) {
					String name = (String) iter.next();
					byte[] value = certificate.getExtensionValue(name);
					KeyDescriptor extension = new KeyDescriptor(name,
							value, true);
					extensions.add(extension);
				}
			}
			extSet = certificate.getNonCriticalExtensionOIDs();
			if (extSet != null) {
				for (Iterator iter = extSet.iterator(); iter.hasNext();) {
					String name = (String) iter.next();
					byte[] value = certificate.getExtensionValue(name);
					KeyDescriptor extension = new KeyDescriptor(name,
							value, false);
					extensions.add(extension);
				}
			}
			info.extensions = extensions;
			info.issuer = certificate.getIssuerDN().toString();
			info.issuerRfc = certificate.getIssuerX500Principal().getName(
					TextContainer.text(356, 7,
							45));
			try {
				if (this.keyStore != null) {
					info.alias = this.keyStore.getCertificateAlias(certificate);
					// the BC provider reports the first alias of the store
					if (this.keyStore.getProvider() != null
							&& "BC".equals(this.keyStore.getProvider()
									.getName())) {
						Enumeration aliases = this.keyStore.aliases();
						if (aliases.hasMoreElements())
							info.alias = (String) aliases.nextElement();
					}
				}
			} catch (Exception e) {
			}
			PublicKey key = certificate.getPublicKey();
			if (key != null)
				key.getEncoded();
			info.keyAlgorithm = key != null ? key.getAlgorithm() : "";
			PublicKey pa = certificate.getPublicKey();
			if (pa instanceof RSAPublicKey) {
				BigInteger n = ((RSAPublicKey) pa).getModulus();
				n.bitLength();
			} else if (pa instanceof DSAPublicKey) {
				BigInteger p = ((DSAPublicKey) pa).getY();
				p.bitLength();
			}
			// A negative serial is read as the unsigned value of its two's-complement bytes:
			// serial -1 gives the bytes {0xFF}, which become 255 and are written as "ff".
			if (certificate.getSerialNumber().signum() < 0) {
				BigInteger nonNegativeBigInteger = new BigInteger(1,
						certificate.getSerialNumber().toByteArray());
				info.serial = nonNegativeBigInteger.toString(16);
			} else {
				info.serial = certificate.getSerialNumber().toString(16);
			}
			info.sigAlgorithm = certificate.getSigAlgName();
			info.subject = certificate.getSubjectDN().toString();
			info.subjectRfc = certificate.getSubjectX500Principal().getName(
					TextContainer.text(363, 7, 95));
			Integer.toString(certificate.getVersion());
		}
		return info;
	}
}
