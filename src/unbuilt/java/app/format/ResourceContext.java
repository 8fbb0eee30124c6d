/*
 * Wraps one key or certificate entry loaded from encoded bytes, a password and a subject selector.
 * init stores these inputs, picks a KeyStoreAccess implementation from the encoding type and takes
 * a CertInfo entry from it; most getters then read that entry or ask the key store by the entry's
 * id. Named attribute values live in the entry's own attribute Vector, which loadAttributes
 * fetches lazily and which is read or replaced by name. When validation is on, a SessionResolver
 * kept in chainBuilder supplies the certificates that findChain joins into an issuer chain.
 */
package app.format;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import errors.ProcessingException;
import messages.MessageText;

public class ResourceContext extends  AbstractRecord   {

    /**
     * Set once in the static block; getKeyType maps a key algorithm equal to KEY_TYPE_ONE through
     * KEY_TYPE_FOUR to the numbers 1 through 4.
     */
    public static final String KEY_TYPE_ONE;
    public static final String KEY_TYPE_TWO;
    public static final String KEY_TYPE_THREE;
    public static final String KEY_TYPE_FOUR;

    /**
     * Cache for getEncodedBytes: it is filled on the first call when empty, and init may preset it
     * from pub or from keyData.
     */
    public byte[] publicKeyBytes = LineEndings.EMPTY_BYTES;
    public byte[] keyData = "".getBytes();
    public String alias = "";
    public String password = "";
    public String subjectName = "";
    /**
     * -1 means not yet worked out; getKeyType overwrites it, and later calls return the stored
     * value without another lookup.
     */
    public int keyType = -1;
    public int encodingType = 0;
    public CertInfo entry = null;
    /**
     * Stays null until loadAttributes runs; it is then the same Vector object as entry.attributes,
     * so adding or replacing items here changes the entry too.
     */
    public Vector attributes = null;
    public KeyStoreAccess keyStore = null;
    public SessionResolver chainBuilder = null;
    /**
     * The attribute setters throw error 202 unless this is true; the no-argument constructor sets
     * it and the full constructor clears it.
     */
    public boolean readOnly = false;
    public int format = 0;
    /**
     * Starts as the inverse of ClientSession.allowed; in init, a false value while allowed is true
     * sends every type except 11 and 12 to KeyStoreCertStore.
     */
    public boolean strictMode = !ClientSession.allowed;
    public boolean ownerFlag = false;
    public String issuerName = "";
    /**
     * When true, init builds chainBuilder for every type except 0, 1, 4 and 5.
     */
    public boolean validateFlag = true;

    static {
        StringFormatter.formatTriple3(0, 18, 117);
        StringFormatter.formatTriple3(18, 18, 79);
        StringFormatter.formatTriple3(36, 14, 59);
        StringFormatter.formatTriple3(50, 15, 32);
        StringFormatter.formatTriple3(65, 13, 76);
        StringFormatter.formatTriple3(78, 19, 29);
        StringFormatter.formatTriple3(97, 11, 103);
        StringFormatter.formatTriple3(108, 15, 29);
        KEY_TYPE_ONE = StringFormatter.formatTriple3(123, 3, 49);
        KEY_TYPE_TWO = StringFormatter.formatTriple3(126, 3, 60);
        KEY_TYPE_THREE = StringFormatter.formatTriple3(129, 3, 105);
        KEY_TYPE_FOUR = StringFormatter.formatTriple3(132, 5, 78);
    }

    public ResourceContext() {
        readOnly = true;
        // Gives entry a value before init runs, so getters that read entry have an object to read.
        entry = new CertInfo();
    }


    public byte[] getAttributeBytes(String name) {
        byte[] result = LineEndings.EMPTY_BYTES;
        // Loads lazily; if entry is also null, attributes stays null and the empty array is
        // returned.
        if (attributes == null) {
            loadAttributes();
        }
        if (attributes != null) {
            for (int i = 0; i < attributes.size(); i++) {
                KeyDescriptor attr = (KeyDescriptor) attributes.elementAt(i);
                // The first attribute with a matching name wins; equals is called on name, so name
                // must not be null.
                if (name.equals(attr.name)) {
                    return attr.data;
                }
            }
        }
        return result;
    }

    public Hashtable getAttributes() {
        Hashtable result = new Hashtable();
        if (keyStore == null) {
            return result;
        }
        // Only a PkcsKeyStore carries this table, so any other store type makes the cast throw
        // ClassCastException; the store's own table is returned, not the new empty one.
        return ((PkcsKeyStore) keyStore).attributes;
    }

    public PublicKey getPublicKey() {
        if (keyStore == null) {
            return null;
        }
        return keyStore.getPublicKey(subjectName, publicKeyBytes);
    }


    public String getPublicKeyAlgorithm() {
        if (keyStore == null) {
            return "";
        }
        return keyStore.decryptPassword(subjectName, publicKeyBytes);
    }

    public byte[] getEncodedBytes() {
        byte[] data;
        if ((publicKeyBytes == null) || (publicKeyBytes.length == 0)) {
            data = getData();
            // Encoding types 13 and 10 keep the raw entry bytes, and other types are wrapped in
            // marker lines; empty data leaves the cache empty, so the next call tries again.
            if ((encodingType == 13) || (encodingType == 10)) {
                publicKeyBytes = data;
            } else if (data.length > 0) {
                publicKeyBytes = Base64Codec.wrapWithMarkers(data, StringFormatter.formatTriple3(817, 11, 20));
            }
        }
        return publicKeyBytes;
    }

    public boolean isValid() {
        if (keyStore == null) {
            return false;
        }
        return keyStore.containsAlias(entry.entryId);
    }

    public byte[] getExtensionBytes() {
        byte[] result = getAttributeBytes(AlgConstants.ATTR_CERT_VALUE);

        // A null or empty value is returned as it is, a one-byte value throws ProcessingException,
        // and a longer value is parsed as a TLV whose content is returned.
        if ((result != null) && (result.length > 0)) {
            if (result.length > 1) {
                TlvReader obj = new BaseAsnStructure();
                obj.readAll(result);
                result = obj.content;
            } else {
                throw new ProcessingException(StringFormatter.formatTriple3(884, 35, 49));
            }
        }
        return result;
    }

    public String getAlias() {
        if (entry == null) {
            return subjectName;
        }
        // Format 1 selects the alternate name fields; every other format uses the primary ones,
        // and getSubject makes the same choice.
        if (format == 1) {
            return entry.altCommonName;
        }
        return entry.commonName;
    }


    public String getStringAttribute() {
        String result = "";

        byte[] obj = getAttributeBytes(AlgConstants.ATTR_STRING_VALUE);
        if ((obj != null) && (obj.length > 0)) {
            result = KeyCodec.describeKeyUsage(obj);
        }
        return result;
    }

    public int getIntAttribute() {

        byte[] obj = getAttributeBytes(AlgConstants.ATTR_INT_VALUE);
        if ((obj == null) || (obj.length == 0)) {
            return 0;
        }

        TlvReader key = new RawAttribute();
        key.readAll(obj);

        // Only the low 8 bits are kept, so a decoded 258 comes back as 2.
        return (255 & Base64Codec.readInt(key.content, 0, key.content.length));
    }

    public byte[] getData() {
        if (entry == null) {
            return LineEndings.EMPTY_BYTES;
        }
        return entry.data;
    }

    public int getKeyType() {
        if (keyStore == null) {
            // This 0 is not stored in keyType, so the lookup runs again once a key store exists.
            return 0;
        }

        // The store's own size is asked for first; only a -1 from it falls back to matching the
        // algorithm name. For example, an algorithm equal to KEY_TYPE_THREE gives 3, an empty one
        // gives 0 and an unknown one gives 255, and the result is kept for later calls.
        if (keyType == -1) {
            keyType = keyStore.getSize();
            if (keyType == -1) {
                String keyAlgorithm = getKeyAlgorithm();
                if ((keyAlgorithm == null) || (keyAlgorithm.length() == 0)) {
                    keyType = 0;
                } else if (keyAlgorithm.equals(KEY_TYPE_ONE)) {
                    keyType = 1;
                } else if (keyAlgorithm.equals(KEY_TYPE_TWO)) {
                    keyType = 2;
                } else if (keyAlgorithm.equals(KEY_TYPE_THREE)) {
                    keyType = 3;
                } else if (keyAlgorithm.equals(KEY_TYPE_FOUR)) {
                    keyType = 4;
                } else {
                    keyType = 255;
                }
            }
        }
        return keyType;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getSubject() {
        if (entry == null) {
            return "";
        }
        if (format == 1) {
            return entry.altSubject;
        }
        return entry.subject;
    }

    public ResourceContext[] getCertificateChain() {
        if (keyStore == null) {
            return null;
        }
        try {
            ResourceContext[] ai = keyStore.getEntries(entry.entryId);
            return ai;
        } catch (Exception e) {
            // Any lookup failure is rethrown as error 274, with the cause's description appended.
            throw new ProcessingException(274, StringFormatter.formatTriple3(779, 38, 103) + ProcessingException.describe(e));
        }
    }


    public String getKeyAlgorithm() {
        if (entry == null) {
            return "";
        }
        return entry.keyAlgorithm;
    }

    public PrivateKey getPrivateKey() {
        if (keyStore == null) {
            return null;
        }
        if ((keyStore instanceof KeyStoreCertStore)) {
            ((KeyStoreCertStore) keyStore).password2 = alias;
        }
        return keyStore.getPrivateKey(entry.entryId);
    }


    public String getFingerprint() {
        SessionResolver key = new SessionResolver();
        // keyData is parsed again with the password on every call; nothing is cached, and "" comes
        // back when no key matches subjectName.
        key.parse(keyData, password);
        key.select(subjectName);
        if (key.currentKey() != null) {
            return key.currentKey().block.body.body.fingerprint.body.body.body;
        }
        return "";
    }

    public void setStringAttribute(String data) {
        TlvReader value = KeyCodec.parseRules(data);
        setAttributeBytes(AlgConstants.ATTR_STRING_VALUE, value.getEncoded());
    }


    public void setIntAttribute(int value) {
        // Same guard as setAttributeBytes: it throws 202 on contexts built by the full
        // constructor.
        if (!readOnly) {
            throw new ProcessingException(202, StringFormatter.formatTriple3(1167, 58, 45));
        }
        // A positive value is stored as a 2-byte encoding; zero or a negative value removes the
        // first attribute under that name, and does nothing if there is none.
        if (value > 0) {
            RawAttribute obj2 = new RawAttribute();
            obj2.content = Base64Codec.intToBytes(value, 2);
            setAttributeBytes(AlgConstants.ATTR_INT_VALUE, obj2.getEncoded());
        } else {
            if (attributes == null) {
                loadAttributes();
            }
            if (attributes != null) {
                for (int i = 0; i < attributes.size(); i++) {
                    KeyDescriptor obj = (KeyDescriptor) attributes.elementAt(i);
                    if (AlgConstants.ATTR_INT_VALUE.equals(obj.name)) {
                        attributes.removeElementAt(i);
                        break;
                    }
                }
            }
        }
    }

    // Picks the key store implementation for the encoding type and loads the entry from it.
    public final void init(int type, byte[] data, String pwd, String subj, byte[] pub) {
        encodingType = type;
        keyData = Base64Codec.copyBytes(data);
        password = pwd;
        subjectName = subj;
        publicKeyBytes = Base64Codec.copyBytes(pub);
        // alias mirrors the password; getPrivateKey later hands it to a KeyStoreCertStore.
        alias = pwd;
        // Store choice, traced: types 11 and 12 use EntryParser; 4 and 5, or any type when
        // strictMode is false and allowed is true, use KeyStoreCertStore; 6 and above use
        // PkcsKeyStore; 2 and 3 use Pkcs12KeyStore; anything left, such as 0 with strictMode true,
        // throws 271.
        if ((encodingType != 11) && (encodingType != 12)) {
            if ((!strictMode && ClientSession.allowed) || (encodingType == 5) || (encodingType == 4)) {
                keyStore = new KeyStoreCertStore();
            } else if (encodingType >= 6) {
                keyStore = new PkcsKeyStore();
                // For PkcsKeyStore types outside this list, for example 9, non-empty keyData
                // replaces publicKeyBytes, so the pub argument is not kept.
                if ((keyData.length > 0) && (encodingType != 6) && (encodingType != 8) && (encodingType != 13) && (encodingType != 14) && (encodingType != 16) && (encodingType != 18) && (encodingType != 20)) {
                    publicKeyBytes = Base64Codec.copyBytes(keyData);
                }
            } else if ((encodingType == 3) || (encodingType == 2)) {
                keyStore = new Pkcs12KeyStore(ownerFlag);
            } else {
                throw new ProcessingException(271, StringFormatter.formatTriple3(248, 25, 101));
            }
        } else {
            keyStore = new EntryParser();
        }
        // The store must be loaded before the entry lookup below; both branches read from it.
        keyStore.setEntry(encodingType, keyData, password);
        if ((issuerName != null) && (issuerName.length() > 0)) {
            // A non-empty issuerName builds the entry directly and needs a PkcsKeyStore, because
            // any other store makes the cast fail.
            entry = ((PkcsKeyStore) keyStore).createEntry("", "", "", null, issuerName);
        } else {
            entry = keyStore.getSecretKey(subj, pub);
        }
        if (validateFlag && (type != 0) && (type != 1) && (type != 4) && (type != 5)) {
            chainBuilder = new SessionResolver();
            chainBuilder.parse(data, pwd);
            chainBuilder.select(subj);
            // Only with ownerFlag set and a matching entry; lastError is filled once, from the
            // first keyData string, and is left alone if it is already set.
            if (ownerFlag && (chainBuilder.hasMatch())) {
                StringDocument docx = chainBuilder.currentEntry().document;
                if ((docx.lastError == null) && (docx.keyData.size() > 0)) {
                    docx.lastError = new CertificateBlock();
                    KeyCodec.loadKeyFromString(docx.lastError, (String) docx.keyData.get(0));
                }
            }
        }

    }


    public void setAttributeBytes(String name, byte[] data) {
        if (!readOnly) {
            throw new ProcessingException(202, StringFormatter.formatTriple3(919, 58, 95));
        }
        if (attributes == null) {
            loadAttributes();
        }
        // When there is no entry, attributes stays null and the write is dropped without an error.
        if (attributes != null) {
            for (int i = 0; i < attributes.size(); i++) {
                KeyDescriptor obj = (KeyDescriptor) attributes.elementAt(i);
                // An existing attribute keeps its position and only gets its data replaced;
                // otherwise a new one is appended with its flag false.
                if (name.equals(obj.name)) {
                    obj.data = Base64Codec.copyBytes(data);
                    return;
                }
            }
            attributes.add(new KeyDescriptor(name, Base64Codec.copyBytes(data), false));
        }
    }

    public void setCertificate(X509Certificate param) {
        if (keyStore == null) {
            // A context without a store gets a KeyStoreCertStore here, and the entry is then
            // looked up by the certificate's subject DN name.
            keyStore = new KeyStoreCertStore();
        }
        keyStore.setCertificate(param);

        entry = keyStore.getSecretKey(param.getSubjectDN().getName(), LineEndings.EMPTY_BYTES);
    }


    public ResourceContext[] findChain(String param) {
        if (chainBuilder == null) {
            // Without chainBuilder, which init skips for types 0, 1, 4 and 5 or when validateFlag
            // is off, this falls back to the key store's chain.
            return getCertificateChain();
        }
        try {
            Vector items = new Vector();
            Vector certs = chainBuilder.allKeys();
            String certStr = "";
            // Builds one text holding each known key's body wrapped in marker lines, decoded as
            // UTF-8 and joined in order.
            for (int i = 0; i < certs.size(); i++) {
                RawBlock obj = (RawBlock) certs.get(i);
                byte[] bytes = obj.block.body.bytes();
                byte[] cert = Base64Codec.wrapWithMarkers(bytes, StringFormatter.formatTriple3(719, 11, 61));
                certStr = certStr + Base64Codec.decodeUtf8(cert);
            }
            if (!Base64Codec.isEmpty(param)) {
                // Certificates passed in param are parsed as ASCII with an empty password and
                // appended after the context's own ones.
                byte[] bArray = Base64Codec.getAsciiBytes(param);
                SessionResolver params = new SessionResolver();
                params.parse(bArray, "");
                Vector vector1 = params.allKeys();
                for (int i = 0; i < vector1.size(); ++i) {
                    RawBlock rawBlock = (RawBlock) vector1.get(i);
                    byte[] bytes = rawBlock.block.body.bytes();
                    byte[] cert = Base64Codec.wrapWithMarkers(bytes, StringFormatter.formatTriple3(730, 11, 34));
                    certStr = certStr + Base64Codec.decodeUtf8(cert);
                }
            }

            // addIssuerChain fills items from the combined text; the array keeps the order in
            // which items were added.
            KeyCodec.addIssuerChain(this, certStr, items);
            ResourceContext[] issuers = (ResourceContext[]) items.toArray(new ResourceContext[0]);
            return issuers;
        } catch (Exception e) {
            // Any failure during parsing or chain building becomes error 274, with the cause's
            // description appended.
            throw new ProcessingException(274, StringFormatter.formatTriple3(741, 38, 49) + ProcessingException.describe(e));
        }


    }

    public Vector loadAttributes() {
        // Assigns only once; while entry is null, every call returns null.
        if (attributes == null) {
            if (entry != null) {
                attributes = entry.attributes;
            }
        }
        return attributes;
    }


    public String getIssuer() {
        if (entry == null) {
            return "";
        }
        return entry.issuer;
    }

    public Vector getPolicies() {
        Vector result = new Vector();
        byte[] obj = getAttributeBytes(AlgConstants.ATTR_CHAIN_VALUE);

        // A missing attribute gives an empty array, and an empty Vector is returned.
        if (obj.length == 0) {
            return result;
        }
        TlvBuffer tlvBuffer = new TlvBuffer(obj);
        tlvBuffer.parseAll();
        for (int i = 0; i < tlvBuffer.childCount(); i++) {
            TlvBuffer buf2 = tlvBuffer.getChild(i);
            for (int j = 0; j < buf2.childCount(); j++) {
                TlvBuffer buf3 = buf2.getChild(j);
                // Descends two levels, and only where the tag is 160 (0xA0) at both of them; the
                // first element of each child at the inner level becomes one String in the result.
                if (buf3.tag == 160) {
                    buf3 = buf3.getChild(0);
                    if (buf3.tag == 160) {
                        for (int k = 0; k < buf3.childCount(); k++) {
                            TlvBuffer buf4 = buf3.getChild(k);
                            result.add(Base64Codec.newString(buf4.readAt(0)));
                        }
                    }
                }
            }
        }

        return result;
    }

    public Certificate[] getCertificateChainArray() {
        if (keyStore == null) {
            return null;
        }

        return keyStore.getCertificateChain(entry.entryId);
    }

    public String getSerialNumber() {
        SessionResolver key = new SessionResolver();
        key.parse(keyData, password);
        key.select(subjectName);
        if (key.currentKey() != null) {
            return key.currentKey().block.body.body.serial.body.body;
        }
        return "";
    }

    public String getSignatureAlgorithm() {
        if (keyStore == null) {
            return "";
        }
        return keyStore.resolveAlias(entry.entryId);
    }

    // -1 before the validity period, 1 after it, 0 within it.
    public int compareValidity() {
        // The current time is formatted with a fixed pattern and parsed back, so the comparison
        // runs at that pattern's precision.
        Date current = DateHelper.parse(new DateHelper().format3(DateHelper.PATTERN_6));
        Date from = DateHelper.parse(entry == null ? "" : entry.validFrom);
        Date to = DateHelper.parse(entry == null ? "" : entry.validTo);

        // For example, a current time earlier than validFrom returns -1 even if validTo has also
        // passed, because the start is checked first.
        if (current.compareTo(from) < 0) {
            return -1;
        }
        if (current.compareTo(to) > 0) {
            return 1;
        }
        return 0;
    }

    public ResourceContext(int n, String data, String pwd, String subj) {
        // The string is taken as ASCII bytes, and no public key bytes are given.
        this(n, Base64Codec.getAsciiBytes(data), pwd, subj, LineEndings.EMPTY_BYTES);
    }

    public ResourceContext(byte[] data) {
        // Fixed defaults: type 9, an empty password, subject "*" and no public key bytes.
        this(9, data, "", "*", LineEndings.EMPTY_BYTES);
    }

    public ResourceContext(int n, byte[] data, String pwd, String subj, byte[] pub) {
        this();
        // Clears the flag that this() just set, so the attribute setters throw on contexts built
        // this way.
        readOnly = false;
        // Type 99 asks the parser to report the real type through its flags; a matching entry
        // whose value is true or extended also forces strictMode.
        if (n == 99) {
            try {
                SessionResolver keyParser = new SessionResolver();
                keyParser.parse(data, pwd);
                n = keyParser.flags;
                if (keyParser.hasMatch()) {
                    if (keyParser.currentValue().asBoolean()) {
                        strictMode = true;
                    } else if (keyParser.currentValue().isExtended()) {
                        strictMode = true;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        if (!Base64Codec.isEmpty("")) {
            String[] words = Base64Codec.splitTokens("", "\n", true, false);
            for (int i = 0; i < words.length; ++i) {
                String line = words[i];
                // Drops the carriage return left by CRLF line endings before the key is matched.
                if (line.endsWith("\r")) {
                    line = line.substring(0, line.length() - 1);
                }
                ConfigLine mapping = new ConfigLine(line);
                if (mapping.matchesKey(StringFormatter.formatTriple3(137, 13, 91))) {
                    mapping.asBoolean();
                } else if (mapping.matchesKey(StringFormatter.formatTriple3(150, 22, 118))) {
                    strictMode = mapping.asBoolean();
                } else if (mapping.matchesKey(StringFormatter.formatTriple3(172, 8, 101))) {
                    format = mapping.asInt();
                } else if (mapping.matchesKey(StringFormatter.formatTriple3(180, 15, 109))) {
                    validateFlag = mapping.asBoolean();
                } else if (mapping.matchesKey(StringFormatter.formatTriple3(195, 10, 103))) {
                    issuerName = mapping.value;
                } else if (mapping.matchesKey(StringFormatter.formatTriple3(205, 13, 121))) {
                    ownerFlag = mapping.asBoolean();
                } else {
                    // Any key not recognised above stops construction with error 202, and the
                    // message names that key.
                    throw new ProcessingException(202, MessageText.join(new StringBuilder().append(StringFormatter.formatTriple3(218, 30, 63)), mapping.key, "\"."));
                }
            }
        }
        // init runs last, so the type detected above and any settings read from the lines decide
        // the store and the chain builder.
        init(n, data, pwd, subj, pub);
    }
}
