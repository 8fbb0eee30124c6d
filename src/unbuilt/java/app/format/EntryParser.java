/*
 * Loads a bundle of certificates into CertEntry items, orders them into an issuer chain, and later
 * looks entries up by alias or public key. setEntry turns the input into DER bytes: it may first
 * read them from a file, strip begin and end text markers, or cut a base64 body out from between
 * tokens. It then parses the bytes as a sequence of TaggedChoice certificates. takeMatching links
 * entries by comparing a certificate's alias with another's issuer, and setEntry uses it to
 * rebuild the shared entries list in order. getSecretKey scans that list, picks one entry and
 * fills a CertInfo from its certificate, also storing lastAlias and lastEncoded on the instance.
 */
package app.format;

import java.io.File;
import java.util.Vector;

import app.error.AsnException;

public class EntryParser extends PkcsKeyStore
    implements KeyStoreAccess {

    /**
     * Removes the first pool entry linked to the anchor and returns it, or returns null if no
     * entry is linked. With asSubject true it looks for an entry whose alias equals the anchor's
     * issuer; otherwise it looks for an entry whose issuer equals the anchor's alias. Because the
     * pool shrinks in place, each entry can be taken once only.
     */
    public final CertEntry takeMatching(CertEntry anchor, Vector pool, boolean asSubject) {
        String anchorName = getAlias(anchor.certificate);
        String anchorIssuer = getIssuer(anchor.certificate);

        if (asSubject) {
            for (int i = 0; i < pool.size(); i++) {
                CertEntry entry = (CertEntry) pool.get(i);
                if (anchorIssuer.equals(getAlias(entry.certificate))) {
                    pool.removeElementAt(i);
                    return entry;
                }
            }
        } else {
            for (int i = 0; i < pool.size(); i++) {
                CertEntry entry = (CertEntry) pool.get(i);
                if (anchorName.equals(getIssuer(entry.certificate))) {
                    pool.removeElementAt(i);
                    return entry;
                }
            }
        }

        return null;
    }

    @Override
    public void setEntry(int key, byte[] rawData, String filePath) {
        // Key 11 means rawData holds a NUL-trimmed file name; the file's bytes replace rawData,
        // and a missing or unreadable file raises an AsnException carrying the file name.
        if (key == 11) {
            String fileName = Base64Codec.toStringTrimNul(rawData);
            File keyFile = new File(fileName);
            if (!keyFile.exists()) {
                throw new AsnException(303, IntFormatter.formatSecond(0, 21, 62) + keyFile.getName() + ").");
            }

            try {
                rawData = KeyCodec.readFileBytes(fileName);
            } catch (Exception ex) {
                throw new AsnException(305, IntFormatter.formatSecond(21, 21, 6) + keyFile.getName() + ").");
            }
        }

        // Both marker strings come from IntFormatter and are compared as UTF-8 bytes against the
        // start of the input.
        byte[] beginMarker = Base64Codec.getUtf8Bytes(IntFormatter.formatSecond(42, 21, 9));
        byte[] endMarker = Base64Codec.getUtf8Bytes(IntFormatter.formatSecond(63, 19, 64));

        boolean markerPresent = true;
        // Null input, or input shorter than the begin marker, counts as unmarked.
        if (rawData != null && rawData.length >= beginMarker.length) {
            for (int idx = 0; idx < beginMarker.length; idx++) {
                if (beginMarker[idx] != rawData[idx]) { markerPresent = false; break; }
            }
        } else {
            markerPresent = false;
        }

        // Unless one of the branches below decodes it, the input is parsed exactly as given.
        byte[] decoded = rawData;
        if (markerPresent) {
            int bodyStart = beginMarker.length;
            // CR and LF bytes right after the begin marker are skipped so the body starts at its
            // first content byte.
            while (bodyStart < rawData.length) {
                byte b = rawData[bodyStart];
                if (b == 13 || b == 10) { bodyStart++; } else { break; }
            }

            // The backward search starts at the last index where the whole end marker still fits,
            // so the inner loop never reads past the array, and the last occurrence wins; for 100
            // bytes and a 20-byte marker the scan starts at 80.
            int bodyEnd = rawData.length - 1 - (endMarker.length - 1);
            boolean foundEnd = false;
            if (bodyEnd >= 0) {
                for (; bodyEnd > -1; bodyEnd--) {
                    if (rawData[bodyEnd] == endMarker[0]) {
                        boolean allMatch = true;
                        for (int k = 1; k < endMarker.length; k++) {
                            if (rawData[bodyEnd + k] != endMarker[k]) {
                                allMatch = false;
                                break;
                            }
                        }
                        if (allMatch) { foundEnd = true; break; }
                    }
                }
            }
            // Without an end marker the method throws instead of decoding a partial body.
            if (!foundEnd) {
                bodyEnd = -1;
            }

            if (bodyEnd < 0) {
                throw new AsnException(0, IntFormatter.formatSecond(82, 50, 49));
            }

            // Steps back off the marker's first byte, then over trailing CR and LF, so bodyEnd
            // ends on the last body byte.
            bodyEnd--;
            for (; bodyEnd >= 0; bodyEnd--) {
                byte tail = rawData[bodyEnd];
                if (tail != 13 && tail != 10) { break; }
            }

            // The slice length counts both ends inclusively; the slice is passed through
            // transformMode1 to get the bytes to parse.
            byte[] slice = Base64Codec.subBytes(rawData, bodyStart, bodyEnd - bodyStart + 1);
            decoded = Base64Codec.transformMode1(slice);
        } else if (Base64Codec.isValidUtf8(rawData)) {
            // Unmarked text that is valid UTF-8 is searched for a start token and then an end
            // token after it; only text between them is used.
            String body = Base64Codec.toStringTrimNul(rawData);
            int tokenPos = body.indexOf(IntFormatter.formatSecond(132, 35, 104));
            if (tokenPos >= 0) {
                int endPos = body.indexOf(IntFormatter.formatSecond(167, 33, 32), tokenPos);
                if (endPos > tokenPos) {
                    // The payload begins after a prefix whose length comes from a third formatted
                    // string, and CR, LF, tab and space are then removed before decoding.
                    String payload = body.substring(tokenPos + IntFormatter.formatSecond(200, 35, 21).length(), endPos);
                    payload = payload.replace("\r", "").replace("\n", "").replace("\t", "").replace(" ", "");
                    try {
                        // A decode failure is swallowed and decoded keeps the raw input.
                        decoded = Base64Codec.transformUtf8(payload);
                    } catch (Exception ex) {
                    }
                }
            }
        }

        // The decoded bytes must parse to an element whose sequence content is a RootBlock,
        // otherwise an AsnException is raised.
        BoolElement rootElement = new BoolElement();
        rootElement.parse(decoded);
        TlvReader certSeq = rootElement.sequence.content;

        if (!(certSeq instanceof RootBlock)) {
            throw new AsnException(271, IntFormatter.formatSecond(235, 38, 104));
        }

        RootBlock entrySeq = (RootBlock) certSeq;
        // Each child becomes a CertEntry carrying its alias and is appended to any entries already
        // held; children are cast to TaggedChoice, so any other type throws ClassCastException.
        for (int i = 0; i < entrySeq.itemList.childCount(); i++) {
            CertEntry entry = new CertEntry();
            TaggedChoice choice = (TaggedChoice) entrySeq.itemList.child(i);
            entry.certificate = choice;
            entry.alias = PkcsKeyStore.getAlias(choice);
            this.entries.add(entry);
        }

        // Zero or one entry needs no ordering.
        if (this.entries.size() <= 1) {
            return;
        }

        // Order the entries from issuer to subject.
        Vector ordered = new Vector();
        // The first parsed entry seeds the chain; the loop below walks toward issuers, putting
        // each found entry at the front, so entries A issued by B and B issued by C become [C, B,
        // A].
        CertEntry anchor = (CertEntry) this.entries.get(0);
        this.entries.removeElementAt(0);
        ordered.add(anchor);

        for (;;) {
            CertEntry found = takeMatching(anchor, this.entries, true);
            if (found == null) break;
            ordered.insertElementAt(found, 0);
            anchor = found;
        }

        // The second pass starts again from the front of the chain and appends entries whose
        // issuer is the current anchor's alias.
        anchor = (CertEntry) ordered.get(0);
        for (;;) {
            CertEntry found = takeMatching(anchor, this.entries, false);
            if (found == null) break;
            ordered.add(found);
            anchor = found;
        }

        // Entries linked in neither direction are still in the pool at this point, so they are
        // dropped when entries is refilled from the ordered list.
        this.entries.clear();
        for (int i = 0; i < ordered.size(); i++) {
            this.entries.add(ordered.get(i));
        }
    }

    @Override
    public CertInfo getSecretKey(String alias, byte[] publicKey) {
        // An entry replaces the current choice if the alias is "*", matches via namesMatch, or
        // matches via sortParameters ignoring case. A case-insensitive substring match counts only
        // while nothing has been chosen yet. With "*" every entry matches, so the last one always
        // wins.
        CertEntry bestMatch = null;
        for (int i = 0; i < this.entries.size(); i++) {
            CertEntry entry = (CertEntry) this.entries.get(i);
            String entryAlias = PkcsKeyStore.getAlias(entry.certificate);
            if (alias.equals("*") || Base64Codec.namesMatch(entryAlias, alias)
                    || KeyCodec.sortParameters(entryAlias).equalsIgnoreCase(KeyCodec.sortParameters(alias))
                    || bestMatch == null && (entryAlias.toLowerCase().indexOf(alias.toLowerCase()) > -1
                    || KeyCodec.sortParameters(entryAlias).toLowerCase().indexOf(KeyCodec.sortParameters(alias.toLowerCase())) > -1)
            ) {
                bestMatch = entry;
            }
            // A public-key match also sets bestMatch, but a later entry that matches by name still
            // replaces it.
            if (Base64Codec.arrayEquals(publicKey, getEncoded(entry.certificate))) {
                bestMatch = entry;
            }
        }

        CertInfo result = new CertInfo();
        // When no entry matched, an AsnException is raised instead of returning an empty result.
        if (bestMatch == null) {
            throw new AsnException(272, IntFormatter.formatSecond(286, 34, 22));
        }

        // lastAlias and lastEncoded are kept on the instance as well as copied into the result.
        this.lastAlias = PkcsKeyStore.getAlias(bestMatch.certificate);
        byte[] encoded = getEncoded(bestMatch.certificate);
        result.setData(encoded);
        result.digestAlgorithm = getDigestAlgorithm(bestMatch.certificate);
        result.signatureAlgorithm = getSignatureAlgorithm(bestMatch.certificate);
        result.extensions = getExtensions(bestMatch.certificate);
        result.issuer = getIssuer(bestMatch.certificate);
        // issuerDetails and subjectDetails are both built with formatHeaderFields from fields of
        // the certificate's primary version structure.
        result.issuerDetails = KeyCodec.formatHeaderFields(bestMatch.certificate.primary.version.encoded.privateKeyData, true);
        result.alias = bestMatch.alias;
        result.keyAlgorithm = getKeyAlgorithm(bestMatch.certificate);
        KeyCodec.getKeySize(bestMatch.certificate.primary.version.extensionsBlock);
        result.serialNumber = this.getSerialNumber(bestMatch.certificate);
        result.publicKeyAlgorithm = KeyCodec.mapAlgorithm(bestMatch.certificate.primary.secondary.inner.inner);
        result.lastAlias = this.lastAlias;
        result.subjectDetails = KeyCodec.formatHeaderFields(bestMatch.certificate.primary.version.validity.dateValue, true);
        KeyCodec.decryptToString(IntFormatter.formatSecond(273, 3, 30), encoded);
        result.keyTypeText = KeyCodec.decryptToString(IntFormatter.formatSecond(276, 4, 72), encoded);
        result.curveText = KeyCodec.decryptToString(IntFormatter.formatSecond(280, 6, 47), encoded);
        this.getVersion(bestMatch.certificate);
        result.value = bestMatch.value;
        this.lastEncoded = result.data;
        return result;
    }
}
