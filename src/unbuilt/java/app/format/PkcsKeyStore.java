/*
 * Loads key material in one of several numbered input formats, keeping every certificate it finds
 * as a CertEntry in entries and the parsed key as currentEntry, then answers certificate, key and
 * chain lookups over that state. load must run before any lookup, and repeated loads add to
 * entries. selectEntry picks a certificate by issuer and serial, by alias, by thumbprint or by
 * hash. It stores the chosen data in certificateData for getCertificate, and for container inputs
 * it switches currentEntry to the matching key. Chains are built by following issuer names through
 * entries and checking each signature. Static helpers parse certificates, decode PEM-style headers
 * and derive key bytes from a password.
 */
package app.format;

import java.math.BigInteger;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Hashtable;
import java.util.Vector;

import errors.CryptoException;
import errors.OperationException;
import util.StringUtils;

public class PkcsKeyStore extends ClientSession implements KeyStoreAccess {
	public static final String DEFAULT_ALIAS = IntFormatter.formatTriple(0, 14, 21);

	/**
	 * The one key produced by load; when the text holds several key blocks, each replaces the
	 * last, so only the final one is kept. The key getters ignore their alias argument and read
	 * this field.
	 */
	public KeyBase currentEntry = null;
	/**
	 * CertEntry values in load order; load appends and never clears, so a second load adds to the
	 * certificates already present.
	 */
	public Vector entries;
	public String password;
	public int entryType;
	/**
	 * When non-empty, selectEntry reports on these bytes and the current key instead of on any
	 * certificate it matched.
	 */
	public byte[] keyData;
	/**
	 * Set from the data of every CertInfo that selectEntry returns, so getCertificate reflects the
	 * most recent selection.
	 */
	public byte[] certificateData;
	public Hashtable attributes;
	public String alias;
	/**
	 * Subject name of the certificate most recently chosen by selectEntry.
	 */
	public String lastAlias;
	/**
	 * Set only for input types 20 and 21; selectEntry uses it to load the key that belongs to the
	 * chosen certificate.
	 */
	public SessionResolver pfxReader;

	public PkcsKeyStore() {
		super(new Object());
		this.currentEntry = null;
		this.alias = "";
		this.entries = new Vector();
		this.lastAlias = "";
		this.entryType = 0;
		this.password = "";
		this.keyData = ClientSession.EMPTY_BYTES;
		this.certificateData = ClientSession.EMPTY_BYTES;
		this.attributes = new Hashtable();
		this.pfxReader = null;
	}

	/**
	 * Reads keyBytes according to type and fills entries, currentEntry, keyData and attributes;
	 * password and entryType are stored before any parsing. Failures surface as
	 * OperationException, mostly with code 271.
	 */
	@Override
	public void load(int type, byte[] keyBytes, String password) {
		MatchCursor match;
		this.password = password;
		this.entryType = type;
		Base64Codec.copyBytes(keyBytes);
		String keyPem = Base64Codec.toStringTrimNul(keyBytes);
		// The even member of each type pair (6/7, 8/9, 14/15, 16/17, 18/19, 20/21), plus 13, is
		// first run through KeyCodec.parseData, and the text is rebuilt from the resulting bytes.
		if (type == 6 || type == 8 || type == 13 || type == 14 || type == 16 || type == 18 || type == 20) {
			keyBytes = KeyCodec.parseData(keyPem);
			keyPem = Base64Codec.newString(keyBytes);
		}
		// If the text is empty at this point, the call adds no entry, sets no key and throws
		// nothing.
		if (!Base64Codec.isEmpty(keyPem)) {
			// Types 14 to 21 skip the block pattern search; they get a cursor over an empty
			// string, so the type-specific branches below handle them.
			boolean isRsaKey = type == 18 || type == 19 || type == 16 || type == 17 || type == 14 || type == 15 || type == 20 || type == 21;
			// For the other types, text without a line break is normalized first; an empty
			// normalized result keeps the original text.
			if (!isRsaKey && !keyPem.contains("\n")) {
				String normalized = KeyCodec.normalizeText(keyPem);
				if (normalized.length() > 0) {
					keyPem = normalized;
				}
			}
			// The entry count before this load, used later to tell whether this call added any
			// certificate.
			int n = this.entries.size();
			if (isRsaKey) {
				match = new MatchCursor("", null);
			} else {
				match = KeyCodec.blockPattern.match(keyPem);
			}
			if (match.found) {
				do {
					// Group 0 is the whole matched block; groups 3, 5, 7, 8 and 9 hold the label,
					// header text, format, encoding and base64 body.
					String signature = match.group(0);
					String cls = match.group(3);
					String certHeaders = match.group(5);
					String fmt = match.group(7);
					String certEncoding = match.group(8);
					String base64Body = match.group(9);
					// A block with no label is rejected for types 6 to 9. For types 10 and 13 its
					// header text becomes a fixed prefix plus the format. For any type, the format
					// is then replaced by one of two fixed names, chosen by whether a password was
					// given.
					if (cls == null || cls.length() == 0) {
						switch (type) {
							default:
								break;
							case 6:
							case 7:
							case 8:
							case 9:
								throw new OperationException(271, IntFormatter.formatTriple(14, 69, 121));
							case 10:
							case 13:
								certHeaders = IntFormatter.formatTriple(83, 5, 36) + fmt;
								break;
						}
						fmt = (this.password != null && this.password.length() > 0) ? IntFormatter.formatTriple(88, 7, 120) : IntFormatter.formatTriple(95, 6, 91);
					}
					// Blocks whose label is null or differs from the compared name become keys
					// through buildEntry; blocks with that label are parsed as certificates and
					// appended.
					if (cls == null || !cls.equalsIgnoreCase(IntFormatter.formatTriple(101, 11, 58))) {
						if (fmt.equalsIgnoreCase(IntFormatter.formatTriple(112, 6, 123))) {
							// For this format, the whole matched block text, not just its body, is
							// kept as keyData.
							this.keyData = signature.getBytes();
						}
						this.currentEntry = buildEntry(Base64Codec.toBytes(base64Body),
								this.password, certEncoding, fmt, certHeaders, this.alias);
					} else {
						CertEntry cert = new CertEntry();
						cert.certificate = parseCertificate(KeyCodec.decode(base64Body.getBytes()));
						cert.alias = getAlias(cert.certificate);
						this.entries.add(cert);
					}
				} while (match.next());
			} else if (type == 8 || type == 9) {
				try {
					CertEntry cert2 = new CertEntry();
					cert2.certificate = parseCertificate(KeyCodec.decode(keyBytes));
					cert2.alias = getAlias(cert2.certificate);
					this.entries.add(cert2);
				} catch (OperationException e) {
					throw new OperationException(e, 271, IntFormatter.formatTriple(118, 20, 6));
				}
			} else if (type == 13 || type == 10) {
				// Types 10 and 13 take group 6 of keyPattern as key data when it matches, and
				// otherwise fall back to the raw input bytes.
				MatchCursor matchRsa = KeyCodec.keyPattern.match(keyPem);
				this.keyData = matchRsa.found ? Base64Codec.fromText(matchRsa.group(6)) : keyBytes;
				this.currentEntry = buildEntry(this.keyData, "", "",
						IntFormatter.formatTriple(138, 6, 71),
						IntFormatter.formatTriple(144, 11, 119),
						this.alias);
			} else if (type == 14 || type == 15) {
				CertificateBlock block = new CertificateBlock();
				// Types 14 and 15 read the whole text with the password into one block, which
				// becomes the current key.
				KeyCodec.readWithPassword(block, keyPem, this.password);
				this.currentEntry = KeyCodec.createKey(block, this.alias);
			} else if (type == 16 || type == 17) {
				// Types 16 and 17 need one of three marker strings in the text, or they fail
				// before any parsing.
				if (keyPem.indexOf(IntFormatter.formatTriple(155, 11, 70)) < 0
						&& keyPem.indexOf(IntFormatter.formatTriple(166, 11, 97)) < 0
						&& keyPem.indexOf(IntFormatter.formatTriple(177, 8, 61)) < 0) {
					throw new OperationException(271, IntFormatter.formatTriple(247, 62, 21));
				}
				// The text is parsed strictly and walked by collectEntries, which sends
				// certificates to entries and keys to myKeys. If nothing new is found, the load
				// fails; otherwise the first key found becomes current.
				HtmlTokenizer parser = new HtmlTokenizer(null, new Object());
				parser.setStrict(true);
				parser.parse(keyPem);
				Vector myKeys = new Vector();
				collectEntries(parser.root, this.alias, this.entries, myKeys);
				if (this.entries.size() == n && myKeys.size() <= 0) {
					throw new OperationException(271, IntFormatter.formatTriple(185, 62, 30));
				}
				if (myKeys.size() > 0) {
					this.currentEntry = (KeyBase) myKeys.get(0);
				}
			} else if (type == 19 || type == 18) {
				CertificateBlock block = new CertificateBlock();
				// Types 18 and 19 replace attributes with the block's own attributes; a non-empty
				// block is re-exported as text, wrapped and kept as keyData.
				KeyCodec.readKeyText(block, keyPem);
				this.attributes = block.attributes;
				if (!block.isEmpty()) {
					this.keyData = Base64Codec.wrapBlock(Base64Codec.getUtf8Bytes(KeyCodec.exportText(block)), IntFormatter.formatTriple(309, 10, 56));
				}
				this.currentEntry = KeyCodec.createKey(block, this.alias);
			} else if (type == 7 || type == 6) {
				try {
					CertEntry cert3 = new CertEntry();
					// Types 6 and 7 decode the raw bytes as one certificate; unlike 8 and 9, the
					// error thrown on failure drops the original cause.
					cert3.certificate = parseCertificate(KeyCodec.decode(keyBytes));
					cert3.alias = getAlias(cert3.certificate);
					this.entries.add(cert3);
				} catch (OperationException e) {
					throw new OperationException(271, IntFormatter.formatTriple(319, 57, 27));
				}
			} else if (type == 22) {
				// Type 22 is rejected with code 702 rather than the 271 used for unknown types.
				throw new OperationException(702, IntFormatter.formatTriple(376, 43, 110));
			} else if (type == 21 || type == 20) {
				try {
					// Types 20 and 21 open a container with the password and append every
					// certificate it lists. Any OperationException here, including the missing key
					// block, is replaced by a code 271 error.
					this.pfxReader = new SessionResolver();
					this.pfxReader.load(keyBytes, this.password);
					if (this.pfxReader.getKeyBlock() == null) {
						throw new OperationException(IntFormatter.formatTriple(419, 30, 64));
					}
					Vector pfxEntries = this.pfxReader.getEntries();
					for (int i = 0; i < pfxEntries.size(); i++) {
						RecordTree record = (RecordTree) pfxEntries.get(i);
						CertEntry cert4 = new CertEntry();
						cert4.certificate = record.certificate;
						cert4.alias = getAlias(cert4.certificate);
						this.entries.add(cert4);
					}
				} catch (OperationException e) {
					throw new OperationException(271, IntFormatter.formatTriple(449, 62, 17));
				}
			} else {
				throw new OperationException(271, IntFormatter.formatTriple(511, 57, 42));
			}
			// A private key without any certificate gets a generated one so it can be listed.
			if (this.entries.size() == n && this.currentEntry != null && this.currentEntry.privateKey != null) {
				// The generated certificate is made from the key's own data under a name built
				// from a fixed prefix and Base64Codec.createSuffix(). It is flagged as generated
				// so callers can tell it apart from loaded certificates, and a CryptoException is
				// rethrown as OperationException.
				CertEntry cert5 = new CertEntry();
				KeyBase kb = this.currentEntry;
				TaggedChoice selfCert = new TaggedChoice();
				CertificateBlock block = new CertificateBlock();
				KeyCodec.fillFromKey(block, kb);
				try {
					selfCert.primary = KeyCodec.createCertificate(block, IntFormatter.formatTriple(568, 11, 73) + Base64Codec.createSuffix(), 1, 0, 365, null,
							null, IntFormatter.formatTriple(579, 4, 29));
				} catch (CryptoException err) {
					throw new OperationException(err);
				}
				cert5.certificate = selfCert;
				Base64Codec.fingerprint(getEncoded(selfCert));
				cert5.alias = getAlias(cert5.certificate);
				cert5.generated = true;
				this.entries.add(cert5);
			}
		}
	}

	/**
	 * Adds one header per entry, in list order, with its PEM-wrapped encoding, subject, issuer and
	 * serial; every element of entries must be a CertEntry.
	 */
	@Override
	public void exportTo(CertificateGenerator req) throws Exception {
		for (int i = 0; i < this.entries.size(); i++) {
			CertEntry entry = (CertEntry) this.entries.get(i);
			req.addHeader(Base64Codec.wrapWithMarkers(getEncoded(entry.certificate), IntFormatter.formatTriple(1452, 11, 59)),
					KeyCodec.formatName(entry.certificate.primary.version.subject.name), getIssuer(entry.certificate),
					getSerialNumber(entry.certificate), false);
		}
	}

	/**
	 * Adding certificates through this interface is refused with code 702.
	 */
	@Override
	public void addCertificate(X509Certificate cert) {
		throw new OperationException(702, IntFormatter.formatTriple(1652, 27, 21));
	}

	/**
	 * Passes an empty issuer and serial and a null algorithm, so only the alias and thumbprint
	 * rules of selectEntry apply.
	 */
	@Override
	public CertInfo findCertificate(String alias, byte[] macEnc) {
		return selectEntry("", "", alias, macEnc, null);
	}

	/**
	 * Without algo, matching uses issuer plus serial when both are non-empty, and the alias and
	 * thumbprint otherwise. With algo, the length of the lowercased hex string picks a digest. The
	 * result then describes keyData when that is set, the matched certificate when there is one,
	 * and is otherwise an empty CertInfo when a current key exists, or an error.
	 */
	public CertInfo selectEntry(String issuer, String serialNumber, String alias, byte[] thumbprint,
			String algo) {
		String hashKey = null;
		if (algo != null) {
			hashKey = algo.toLowerCase();
		}
		CertEntry found = null;
		int i = 0;
		while (true) {
			if (i >= this.entries.size()) {
				break;
			}
			CertEntry candidate = (CertEntry) this.entries.get(i);
			if (hashKey == null || hashKey.length() <= 0) {
				// There is no break here, so when several entries share the issuer and serial, the
				// last one wins; the serial is compared without regard to case.
				if (issuer.length() > 0 && serialNumber.length() > 0) {
					String iss = getIssuer(candidate.certificate);
					String serial = getSerialNumber(candidate.certificate);
					if (iss.equals(issuer) && serial.toUpperCase().equals(serialNumber.toUpperCase())) {
						found = candidate;
					}
				} else {
					String name = getAlias(candidate.certificate);
					// An exact, namesMatch or normalized match stops the scan at once; "*"
					// therefore picks the first entry.
					if (alias.equals("*")
							|| Base64Codec.namesMatch(name, alias)
							|| KeyCodec.normalizeName(name)
									.equalsIgnoreCase(KeyCodec.normalizeName(alias))) {
						found = candidate;
						break;
					} else if (found == null && (name.toLowerCase().indexOf(alias.toLowerCase()) > -1
							|| KeyCodec
									.normalizeName(name)
									.toLowerCase()
									.indexOf(KeyCodec.normalizeName(alias.toLowerCase())) > -1)) {
						found = candidate;
					}
					// The thumbprint is compared byte for byte with the full certificate encoding,
					// not a digest, and a hit replaces any earlier partial match.
					if (Base64Codec.arrayEquals(thumbprint, getEncoded(candidate.certificate))) {
						found = candidate;
					}
				}
			} else {
				// The hex length of the requested hash selects which digest to compare.
				String hash = "";
				if (hashKey.length() == 32) {
					// Digests are computed lazily and cached on the entry, so each certificate is
					// hashed at most once per length. An entry without a certificate keeps an
					// empty hash, which can never equal a key of 32, 40 or 64 characters.
					if (candidate.hash32.length() == 0 && candidate.certificate != null) {
						candidate.hash32 = KeyCodec.hashHex(IntFormatter.formatTriple(1679, 3, 78),
								candidate.certificate.getEncoded());
					}
					hash = candidate.hash32;
				} else if (hashKey.length() == 40) {
					if (candidate.hash40.length() == 0 && candidate.certificate != null) {
						candidate.hash40 = KeyCodec.hashHex(IntFormatter.formatTriple(1682, 4, 50),
								candidate.certificate.getEncoded());
					}
					hash = candidate.hash40;
				} else if (hashKey.length() == 64) {
					if (candidate.hash64.length() == 0 && candidate.certificate != null) {
						candidate.hash64 = KeyCodec.hashHex(IntFormatter.formatTriple(1686, 6, 103),
								candidate.certificate.getEncoded());
					}
					hash = candidate.hash64;
				} else {
					// Any other length, for example a 20-character string, throws code 272.
					throw new OperationException(272, IntFormatter.formatTriple(1295, 38, 123));
				}
				// The cached hex string must equal the lowercased request exactly.
				if (hash.equals(hashKey)) {
					found = candidate;
					break;
				}
			}
			i++;
		}
		CertInfo ci = new CertInfo();
		// keyData takes priority over a matched certificate. This branch reads
		// currentEntry.keyType, so it relies on load having set a key whenever it set keyData;
		// types other than 1 to 4 leave keyAlgorithm unset.
		if (this.keyData != null && this.keyData.length > 0) {
			ci.setData(this.keyData);
			if (this.currentEntry.keyType == 1) {
				ci.keyAlgorithm = CertificateHolder.KEY_TYPE_ONE;
			} else if (this.currentEntry.keyType == 2) {
				ci.keyAlgorithm = CertificateHolder.KEY_TYPE_TWO;
			} else if (this.currentEntry.keyType == 3) {
				ci.keyAlgorithm = CertificateHolder.KEY_TYPE_THREE;
			} else if (this.currentEntry.keyType == 4) {
				ci.keyAlgorithm = CertificateHolder.KEY_TYPE_FOUR;
			}
			byte[] certBytes;
			String keyText = Base64Codec.decodeUtf8(this.keyData);
			// Plain key data is decoded as a whole, while block text is reduced to its group 9
			// body first, so both fingerprints are taken over binary bytes.
			if (!new MatchCursor(keyText, KeyCodec.blockPattern.pattern.matcher(keyText)).found) {
				certBytes = KeyCodec.decode(this.keyData);
			} else {
				certBytes = this.keyData;
				String certText = Base64Codec.decodeUtf8(certBytes);
				MatchCursor mCert = new MatchCursor(certText, KeyCodec.blockPattern.pattern.matcher(certText));
				if (mCert.found) {
					certBytes = KeyCodec.decode(Base64Codec.getUtf8Bytes(mCert.group(9)));
				}
			}
			KeyCodec.hashHex(IntFormatter.formatTriple(1333, 3, 79), certBytes);
			ci.fingerprint = KeyCodec.hashHex(IntFormatter.formatTriple(1336, 4, 19), certBytes);
			ci.longFingerprint = KeyCodec.hashHex(IntFormatter.formatTriple(1340, 6, 123), certBytes);
			KeyBase keyBase = this.currentEntry;
			if (keyBase != null) {
				keyBase.refresh();
			}
		} else if (found != null) {
			this.lastAlias = getAlias(found.certificate);
			if (this.pfxReader != null) {
				this.pfxReader.select(this.lastAlias);
				this.currentEntry = KeyCodec.createKey(this.pfxReader.getKeyBlock(), this.alias);
				this.attributes = this.pfxReader.getKeyBlock().attributes;
			}
			byte[] encoded = getEncoded(found.certificate);
			ci.setData(encoded);
			// validFrom and validTo come from helpers that format the notBefore and notAfter
			// dates.
			ci.validFrom = getDigestAlgorithm(found.certificate);
			ci.validTo = getSignatureAlgorithm(found.certificate);
			ci.extensions = getExtensions(found.certificate);
			ci.issuer = getIssuer(found.certificate);
			ci.issuerDetails = KeyCodec.describeName(found.certificate.primary.version.issuer.name, true);
			ci.alias = found.alias;
			ci.keyAlgorithm = getKeyAlgorithm(found.certificate);
			KeyCodec.describeKey(found.certificate.primary.version.publicKeyInfo);
			ci.serialNumber = getSerialNumber(found.certificate);
			ci.signatureAlgorithm = KeyCodec.algorithmName(found.certificate.primary.signatureAlgorithm.value.value);
			ci.subjectName = this.lastAlias;
			ci.subjectDetails = KeyCodec.describeName(found.certificate.primary.version.subject.name, true);
			KeyCodec.hashHex(IntFormatter.formatTriple(1346, 3, 44), encoded);
			ci.fingerprint = KeyCodec.hashHex(IntFormatter.formatTriple(1349, 4, 123), encoded);
			ci.longFingerprint = KeyCodec.hashHex(IntFormatter.formatTriple(1353, 6, 124), encoded);
			getVersion(found.certificate);
			ci.label = found.label;
			ci.generated = found.generated;
		} else if (this.currentEntry == null) {
			throw new OperationException(272, IntFormatter.formatTriple(1359, 34, 126));
		}
		// Updated on every successful call, and set to the empty CertInfo's data when no
		// certificate was chosen.
		this.certificateData = ci.data;
		return ci;
	}

	// Follows issuer links through the stored entries, adding each issuer whose signature verifies.
	public final void collectChain(TaggedChoice cert, Vector out) {
		// A certificate whose subject equals its issuer ends the walk.
		String subject = KeyCodec.formatName(cert.primary.version.subject.name);
		String issuer = getIssuer(cert);
		if (subject.equals(issuer)) {
			return;
		}
		for (int i = 0; i < this.entries.size(); i++) {
			CertEntry candidate = (CertEntry) this.entries.get(i);
			// A candidate must have the issuer as its subject and must verify the child's
			// signature over the encoded to-be-signed part. The first candidate that verifies is
			// appended, and the walk continues from it. A CryptoException counts as a mismatch.
			if (issuer.equals(getAlias(candidate.certificate))) {
				CertificateHolder certificate = new CertificateHolder(Base64Codec.wrapWithMarkers(
						getEncoded(candidate.certificate), IntFormatter.formatTriple(1441, 11, 63)));
				try {
					if (KeyCodec.verifySignature(cert.primary.signature.bytes,
							cert.primary.version.encode(),
							cert.primary.signatureAlgorithm.value.value, certificate)) {
						out.add(certificate);
						collectChain(candidate.certificate, out);
						return;
					}
				} catch (CryptoException e) {
				}
			}
		}
	}

	@Override
	public X509Certificate getCertificate() {
		// Returns null until selectEntry has produced non-empty data.
		if (this.certificateData != null && this.certificateData.length > 0) {
			return KeyCodec.toX509(this.certificateData);
		}
		return null;
	}

	@Override
	public java.security.cert.Certificate[] getCertificateChain(String alias) {
		// Keeps the order of getCertificates: the chosen certificate first, then each issuer
		// found.
		CertificateHolder[] chain = getCertificates(alias);
		Certificate[] out = new Certificate[chain.length];
		for (int i = 0; i < chain.length; i++) {
			out[i] = KeyCodec.toX509(chain[i].getData());
		}
		return out;
	}

	@Override
	public CertificateHolder[] getCertificates(String alias) {
		TaggedChoice cert = null;
		Vector chain = new Vector();
		// No break, so when aliases repeat, the last exact match is used. With no match the first
		// entry is used, and an empty store gives an empty array.
		for (int i = 0; i < this.entries.size(); i++) {
			CertEntry entry = (CertEntry) this.entries.get(i);
			if (entry.alias.equals(alias)) {
				cert = entry.certificate;
			}
		}
		if (cert == null && this.entries.size() > 0) {
			cert = ((CertEntry) this.entries.get(0)).certificate;
		}
		if (cert != null) {
			chain.add(new CertificateHolder(Base64Codec.wrapWithMarkers(getEncoded(cert),
					IntFormatter.formatTriple(1430, 11, 38))));
			collectChain(cert, chain);
		}
		return (CertificateHolder[]) chain
				.toArray(new CertificateHolder[0]);
	}

	@Override
	public PrivateKey getPrivateKey(String alias) {
		// The alias is ignored; this returns the private key of whichever key load or selectEntry
		// last set.
		if (this.currentEntry != null) {
			return this.currentEntry.privateKey;
		}
		return null;
	}

	@Override
	public String getKeyComment(String alias) {
		return "";
	}

	@Override
	public boolean hasPrivateKey(String alias) {
		try {
			if (this.currentEntry != null && this.currentEntry.privateKey != null) {
				return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public String getPublicKeyText(String alias, byte[] MacEnc) {
		Key pkey = null;
		CertEntry found = null;
		for (int i = 0; i < this.entries.size(); i++) {
			CertEntry candidate = (CertEntry) this.entries.get(i);
			// Unlike selectEntry, "*" or an exact alias does not stop the loop. With three entries
			// and "*", the third is chosen. A thumbprint equal to the full encoding also
			// overrides.
			if (alias.equals("*") || getAlias(candidate.certificate).equals(alias)
					|| (found == null && getAlias(candidate.certificate).indexOf(alias) > -1)) {
				found = candidate;
			}
			if (Base64Codec.arrayEquals(MacEnc, getEncoded(candidate.certificate))) {
				found = candidate;
			}
		}
		byte[] key = ClientSession.EMPTY_BYTES;
		String keyAlg;
		if (found == null || found.certificate == null) {
			// Only when no certificate matched does the current key's public key serve as the
			// fallback.
			if (this.currentEntry != null) {
				pkey = this.currentEntry.publicKey;
				if (this.currentEntry.keyType == 1) {
					keyAlg = CertificateHolder.KEY_TYPE_ONE;
				} else if (this.currentEntry.keyType == 2) {
					keyAlg = CertificateHolder.KEY_TYPE_ONE;
				} else if (this.currentEntry.keyType == 3) {
					keyAlg = CertificateHolder.KEY_TYPE_ONE;
				} else if (this.currentEntry.keyType == 4) {
					keyAlg = CertificateHolder.KEY_TYPE_ONE;
				}
			}
		} else {
			pkey = getPublicKey(found.certificate);
			keyAlg = getKeyAlgorithm(found.certificate);
		}
		// With neither a certificate nor a current key, empty bytes are wrapped, so the result is
		// marker text with no body.
		if (pkey != null) {
			key = pkey.getEncoded();
		}
		return Base64Codec.newString(Base64Codec.wrapWithMarkers(key, IntFormatter.formatTriple(1409, 10, 101)));
	}

	@Override
	public PublicKey findPublicKey(String alias, byte[] MacEnc) {
		// The current key wins regardless of alias; certificates are searched only when load
		// produced no key, using the same rules as getPublicKeyText.
		if (this.currentEntry != null) {
			return this.currentEntry.publicKey;
		}
		CertEntry found = null;
		for (int i = 0; i < this.entries.size(); i++) {
			CertEntry candidate = (CertEntry) this.entries.get(i);
			if (alias.equals("*") || getAlias(candidate.certificate).equals(alias)
					|| (found == null && getAlias(candidate.certificate).indexOf(alias) > -1)) {
				found = candidate;
			}
			if (Base64Codec.arrayEquals(MacEnc, getEncoded(candidate.certificate))) {
				found = candidate;
			}
		}
		if (found == null) {
			return null;
		}
		return getPublicKey(found.certificate);
	}

	/**
	 * Walks the parsed tree depth-first. Certificate nodes add a CertEntry to other. The two key
	 * node kinds build a kind 1 or kind 2 block from their named children and add the key to out.
	 * Matched nodes are not searched further, and unknown child names are ignored.
	 */
	public static void collectEntries(DerNode node, String alias, Vector other, Vector out) {
		CertificateBlock cert;
		if (node == null) {
			return;
		}
		if (node.hasName(IntFormatter.formatTriple(583, 8, 13))) {
			DerNode certNode = node.findChild(IntFormatter.formatTriple(591, 15, 88));
			if (certNode != null) {
				byte[] bytes = Base64Codec.decodeText(certNode.getText());
				CertEntry entry = new CertEntry();
				entry.certificate = parseCertificate(bytes);
				entry.alias = getAlias(entry.certificate);
				other.add(entry);
			}
		} else if (node.hasName(IntFormatter.formatTriple(606, 11, 33))) {
			cert = new CertificateBlock();
			cert.kind = 1;
			for (int i = 0; i < node.childCount; i++) {
				DerNode child = node.childAt(i);
				if (child.hasName(IntFormatter.formatTriple(617, 7, 104))) {
					cert.rsa.n = Base64Codec.decodeText(child.getText());
				} else if (child.hasName(IntFormatter.formatTriple(624, 8, 98))) {
					cert.rsa.e = Base64Codec.decodeText(child.getText());
				} else if (child.hasName("D")) {
					cert.rsa.d = Base64Codec.decodeText(child.getText());
				} else if (child.hasName("P")) {
					cert.rsa.p = Base64Codec.decodeText(child.getText());
				} else if (child.hasName("Q")) {
					cert.rsa.q = Base64Codec.decodeText(child.getText());
				} else if (child.hasName(IntFormatter.formatTriple(632, 8, 60))) {
					cert.rsa.qInv = Base64Codec.decodeText(child.getText());
				}
			}
			out.add(KeyCodec.createKey(cert, alias));
		} else if (node.hasName(IntFormatter.formatTriple(640, 11, 56))) {
			cert = new CertificateBlock();
			cert.kind = 2;
			for (int i = 0; i < node.childCount; i++) {
				DerNode child = node.childAt(i);
				if (child.hasName("P")) {
					cert.dsa.p = Base64Codec.decodeText(child.getText());
				} else if (child.hasName("Q")) {
					cert.dsa.q = Base64Codec.decodeText(child.getText());
				} else if (child.hasName("G")) {
					cert.dsa.g = Base64Codec.decodeText(child.getText());
				} else if (child.hasName("Y")) {
					cert.dsa.y = Base64Codec.decodeText(child.getText());
				} else if (child.hasName("X")) {
					cert.dsa.x = Base64Codec.decodeText(child.getText());
				}
			}
			out.add(KeyCodec.createKey(cert, alias));
		} else {
			for (int i = 0; i < node.childCount; i++) {
				collectEntries(node.childAt(i), alias, other, out);
			}
		}
	}

	@Override
	public int getKeyType() {
		// Gives the current key's type, -1 when only certificates were loaded, and 0 when nothing
		// was loaded.
		return this.currentEntry == null ? this.entries.size() > 0 ? -1 : 0 : this.currentEntry.keyType;
	}

	public static TaggedChoice parseCertificate(byte[] ber) {
		TaggedChoice der = new TaggedChoice();
		// No checks here; errors thrown while parsing reach the caller.
		der.parse(ber);
		return der;
	}

	/**
	 * Parses optional "name: value" headers for a cipher name and IV, then turns the data into a
	 * key according to keyType and whether the encoding marks it as encrypted. An unreadable
	 * result (null entry) throws code 271.
	 */
	public static KeyBase buildEntry(byte[] data, String password, String headers, String encoding, String keyType,
			String alias) {
		boolean encrypted = encoding != null && encoding.equalsIgnoreCase(IntFormatter.formatTriple(651, 7, 41));
		CertificateBlock block = new CertificateBlock();
		String keyText = "";
		String cipherName = null;
		byte[] iv;
		if (headers != null && headers.length() > 0) {
			iv = null;
			int pos = 0;
			// Reads "name: value" header lines; a backslash before a line break continues the value.
			while (headers.indexOf(':', pos) > 0) {
				String name = "";
				// The name runs up to the first colon; colons and spaces after it are skipped, and
				// the value runs to CR or LF.
				for (; headers.charAt(pos) != ':'; pos++) {
					name = StringUtils.builder(name).append(headers.charAt(pos)).toString();
				}
				for (; headers.charAt(pos) == ':' || headers.charAt(pos) == ' '; pos++) {
				}
				String value = "";
				for (; headers.charAt(pos) != '\r' && headers.charAt(pos) != '\n'; pos++) {
					// A backslash right before a line break skips everything through the next
					// '\n', and the value continues on the following line.
					if (headers.charAt(pos) == '\\') {
						int length = headers.length();
						int next = pos + 1;
						if (length > next && (headers.charAt(next) == '\n' || headers.charAt(next) == '\r')) {
							char ch;
							do {
								ch = headers.charAt(pos);
								pos++;
							} while (ch != '\n');
						}
					}
					value = StringUtils.builder(value).append(headers.charAt(pos)).toString();
				}
				// This skip stops only at a '\n', so every header line must end with one.
				for (; headers.charAt(pos) == ' ' || headers.charAt(pos) == '\r' || headers.charAt(pos) != '\n'; pos++) {
				}
				pos++;
				name.trim();
				value.trim();
				// The matching header holds "cipher,iv": the first part names the cipher and the
				// second is decoded into the IV bytes.
				if (name.equalsIgnoreCase(IntFormatter.formatTriple(658, 8, 91))) {
					String[] parts = Base64Codec.split(value, ",", true);
					cipherName = parts[0];
					iv = Base64Codec.decodeBytes(8, parts[1].getBytes());
				}
			}
		} else {
			iv = null;
		}
		KeyBase entry;
		// The first two key types are read directly, the first with the password, whatever the
		// encoding says.
		if (keyType.equalsIgnoreCase(IntFormatter.formatTriple(666, 22, 38))) {
			KeyCodec.readProtected(block, data, password);
			entry = KeyCodec.createKey(block, alias);
		} else if (keyType.equalsIgnoreCase(IntFormatter.formatTriple(688, 11, 96))) {
			KeyCodec.readPlain(block, data);
			entry = KeyCodec.createKey(block, alias);
		} else if (encrypted) {
			byte[] decoded = KeyCodec.decode(data);
			// Without cipher headers, two key type names are read as key info, with a flag set
			// when a third name matches. A container type gets its own reader. All others are
			// decrypted with the header cipher and IV, then read as kind 1, 2, 3 or 0.
			if (cipherName == null && iv == null
					&& (keyType.equalsIgnoreCase(IntFormatter.formatTriple(699, 17, 123))
							|| keyType.equalsIgnoreCase(IntFormatter.formatTriple(716, 7, 122)))) {
				KeyCodec.readKeyInfo(block, decoded, false,
						keyType.equalsIgnoreCase(IntFormatter.formatTriple(723, 17, 13)), password);
				entry = KeyCodec.createKey(block, alias);
			} else if (keyType.equalsIgnoreCase(IntFormatter.formatTriple(740, 15, 65))) {
				CertificateBlock containerBlock = new CertificateBlock();
				KeyCodec.readContainer(containerBlock, decoded, password);
				entry = KeyCodec.createKey(containerBlock, alias);
			} else {
				byte[] plain = KeyCodec.decrypt(decoded, password, cipherName, iv, false);
				int kind = keyType.equalsIgnoreCase(IntFormatter.formatTriple(755, 11, 91)) ? 1
						: keyType.equalsIgnoreCase(IntFormatter.formatTriple(766, 11, 14)) ? 2
						: keyType.equalsIgnoreCase(IntFormatter.formatTriple(777, 10, 62)) ? 3 : 0;
				try {
					KeyCodec.readKey(block, kind, plain);
				} catch (OperationException e) {
					// A read failure after decryption is reported as code 280 rather than as the
					// inner error.
					throw new OperationException(280, IntFormatter.formatTriple(787, 43, 34));
				}
				entry = KeyCodec.createKey(block, alias);
			}
		} else {
			// Unencrypted data is wrapped in the marker set chosen by keyType and read back as
			// text; an unmatched keyType leaves the text empty.
			if (keyType.equalsIgnoreCase(IntFormatter.formatTriple(830, 10, 23))) {
				keyText = Base64Codec.newString(Base64Codec.wrapWithMarkers(data, IntFormatter.formatTriple(840, 14, 98)));
			} else if (keyType.equalsIgnoreCase(IntFormatter.formatTriple(854, 10, 89))) {
				keyText = Base64Codec.newString(Base64Codec.wrapWithMarkers(data, IntFormatter.formatTriple(864, 14, 8)));
			} else if (keyType.equalsIgnoreCase(IntFormatter.formatTriple(878, 9, 24))) {
				keyText = Base64Codec.newString(Base64Codec.wrapWithMarkers(data, IntFormatter.formatTriple(887, 13, 61)));
			} else if (keyType.equalsIgnoreCase(IntFormatter.formatTriple(900, 6, 126))) {
				keyText = Base64Codec.newString(Base64Codec.wrapWithMarkers(data, IntFormatter.formatTriple(906, 10, 117)));
			}
			KeyCodec.readText(block, keyText);
			entry = KeyCodec.createKey(block, alias);
		}
		if (entry == null) {
			throw new OperationException(271, IntFormatter.formatTriple(916, 65, 30));
		}
		return entry;
	}

	/**
	 * Fills key and iv from 48 derived bytes. It is refused when secureMode is set, and algorithm
	 * names other than the one checked leave both arrays untouched. The key must be at most 48
	 * bytes long and the IV at most 16.
	 */
	public static void deriveKey(String pass, String algo, byte[] salt, int iterations, byte[] key, byte[] iv)
			throws CryptoException {
		if (secureMode) {
			throw new CryptoException(IntFormatter.formatTriple(981, 65, 16));
		}
		if (algo.equalsIgnoreCase(IntFormatter.formatTriple(1046, 6, 19))) {
			int remaining = 48;
			byte[] xkey = new byte[48];
			byte[] tk = new byte[32];
			byte[] temp = new byte[32];
			// The digest of the password bytes (default charset) serves as the HMAC key in every
			// round.
			HashEngine digest = Crypto.getBlockCipher(IntFormatter.formatTriple(1052, 6, 117));
			digest.reset();
			byte[] passBytes = pass.getBytes();
			digest.update(passBytes, 0, passBytes.length);
			byte[] passHash = digest.result;
			int saltLength = salt.length + 4;
			byte[] saltx = new byte[saltLength];
			System.arraycopy(salt, 0, saltx, 0, salt.length);
			int round = 1;
			int iblock = 24;
			int i = 1;
			// Each block is the salt plus a big-endian block counter; its bytes go to every second slot of xkey.
			while (remaining > 0) {
				saltx[salt.length] = (byte) ((i & ~0xffffff) >> 24);
				saltx[salt.length + 1] = (byte) ((i & 0xff0000) >> 16);
				saltx[salt.length + 2] = (byte) ((i & 0xff00) >> 8);
				saltx[salt.length + 3] = (byte) (i & 0xff);
				digest.reset();
				digest.update(saltx, 0, saltLength);
				// tk starts as the HMAC of the hashed salt and counter. Each further round HMACs
				// the hash of the previous output and XORs it into tk. round resets to 1 per
				// block, so a block gets iterations - 1 extra rounds, and none when iterations is
				// 1 or less.
				HmacUtil.compute(passHash, digest.result, tk);
				System.arraycopy(tk, 0, temp, 0, 32);
				for (; round < iterations; round++) {
					digest.reset();
					digest.update(temp, 0, 32);
					HmacUtil.compute(passHash, digest.result, temp);
					for (int k = 0; k < 32; k++) {
						tk[k] ^= temp[k];
					}
				}
				int count;
				// Worked through: block 1 copies 24 bytes of tk to even slots 0, 2, ..., 46,
				// leaving 24 remaining. Block 2 fills odd slots 1, 3, ..., 47, leaving 0. Only 24
				// of each 32-byte tk are used.
				if (iblock > remaining) {
					count = remaining;
				} else {
					count = iblock;
				}
				int copied = 0;
				while (true) {
					if (copied >= count) {
						copied = iblock;
						break;
					}
					int pos = i - 1 + copied * 2;
					if (pos >= 48) {
						break;
					}
					xkey[pos] = tk[copied];
					copied++;
				}
				remaining -= copied;
				i++;
				iblock = count;
				round = 1;
			}
			// The key takes xkey from offset 0 and the IV from offset 32, so the two overlap
			// whenever the key is longer than 32 bytes.
			System.arraycopy(xkey, 0, key, 0, key.length);
			System.arraycopy(xkey, 32, iv, 0, iv.length);
		}
	}

	public static String getAlias(TaggedChoice cert) {
		// This formatted subject name is also what collectChain compares against issuer names.
		return KeyCodec.formatName(cert.primary.version.subject.name);
	}

	public PublicKey getPublicKey(TaggedChoice cert) {
		// A null certificate gives null; other helpers here do not check for null.
		if (cert == null) {
			return null;
		}
		return KeyCodec.toPublicKey(cert.primary.version.publicKeyInfo);
	}

	public String getKeyAlgorithm(TaggedChoice cert) {
		return KeyCodec.keyAlgorithm(cert.primary.version.publicKeyInfo);
	}

	public String getSignatureAlgorithm(TaggedChoice cert) {
		// Despite its name, this returns the formatted notAfter date.
		AsnTime time = cert.primary.version.validity.notAfter;
		return DateHelper.formatDate(KeyCodec.toDate(time.value, time.tag),
				DateHelper.PATTERN_6);
	}

	public byte[] getEncoded(TaggedChoice cert) {
		return Base64Codec.copyBytes(cert.getEncoded());
	}

	public String getVersion(TaggedChoice cert) {
		// Maps version values 0, 1 and 2 to "V1", "V2" and "V3"; any other value gives an empty
		// string.
		switch (((DefaultCipherEngine) cert.primary.version.versionNumber.value).value) {
			case 0:
				return "V1";
			case 1:
				return "V2";
			case 2:
				return "V3";
			default:
				return "";
		}
	}

	public String getIssuer(TaggedChoice cert) {
		return KeyCodec.formatName(cert.primary.version.issuer.name);
	}

	public String getDigestAlgorithm(TaggedChoice cert) {
		// Despite its name, this returns the formatted notBefore date.
		AsnTime time = cert.primary.version.validity.notBefore;
		return DateHelper.formatDate(KeyCodec.toDate(time.value, time.tag),
				DateHelper.PATTERN_6);
	}

	public Vector getExtensions(TaggedChoice cert) {
		// A certificate without an extensions field gives an empty Vector instead of null.
		if (!cert.primary.version.extensions.present) {
			return new Vector();
		}
		ExtensionList list = new ExtensionList();
		list.load(cert.primary.version.extensions.bytes);
		return KeyCodec.readExtensions(list);
	}

	public String getSerialNumber(TaggedChoice cert) {
		byte[] sn = cert.primary.version.serial.bytes;
		// The serial is read as unsigned, written in upper-case hex and left-padded to two digits
		// per byte. For example, bytes 00 0A give 10, then "A", then "000A".
		BigInteger x = new BigInteger(1, sn);
		String s = x.toString(16).toUpperCase();
		for (int i = s.length(); i < sn.length * 2; i++) {
			s = StringUtils.concat("0", s);
		}
		return s;
	}
}
