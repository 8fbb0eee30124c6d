/*
 * Reads a message from a caller stream, a file path or an in-memory buffer, decodes its text into
 * header entries, a body and a check value, runs the check chosen by the header type, and writes
 * the body bytes out. process drives one run in a fixed order: parseHeader, then applyCrypto, then
 * the write, then closeStreams. parseHeader and readEntries fill the shared workspace: params from
 * the header, localState with the body, remoteState with the check value. processCertificates may
 * also set certificate, which the certificate-based checks in applyCrypto need. handleCommand
 * reads and writes the settings that steer these steps.
 */
package app.format;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import errors.AppException;
import text.StringUtils;
import app.text.AppHelpers;

/**
 * Unmatched setting keys and the key passed to the constructor go to ClientSession; onMessage
 * forwards that session's codes to the listener.
 */
public class CmsProcessor extends ClientSession
{
    /**
     * Shared by parseHeader and applyCrypto: params holds the decoded header, localState the body
     * that process writes out, remoteState the bytes each check is compared against.
     */
    public CipherSuiteState workspace;
    /**
     * Source data used only when neither input nor inputPath is set.
     */
    public ByteBuffer2 inputBuffer;
    /**
     * Receives the bytes of an in-memory output when closeStreams closes it; this is how a run
     * without output or outputPath returns its result.
     */
    public ByteBuffer2 outputBuffer;
    /**
     * When non-empty and input is null, process opens this file for reading.
     */
    public ByteBuffer2 inputPath;
    /**
     * When non-empty and output is null, process creates this file; an existing file blocks the
     * run unless overwriteAllowed is set.
     */
    public ByteBuffer2 outputPath;
    /**
     * Comma-separated type names that applyCrypto also accepts when checkRecipients is set and
     * params.type differs from expectedId.
     */
    public ByteBuffer2 allowedAlgorithms;
    /**
     * Key material for types 0 to 2; it must be non-empty there, and transformData turns it into
     * the secret using keyIndex.
     */
    public Accumulator payload;
    /**
     * Built by processCertificates from its first collected entry; the group A and group B checks
     * throw when it is null.
     */
    public CertificateHolder certificate;
    /**
     * Cleared and refilled with every header entry on each readEntries call.
     */
    public Vector messages;
    /**
     * Tells closeStreams whether to close input; process recomputes it on every call.
     */
    public boolean inputOwned;
    public boolean outputOwned;
    public InputStream input;
    public OutputStream output;
    public MessageListener listener;
    /**
     * Compared with params.type when checkRecipients is set; starts at 0.
     */
    public int expectedId;
    public boolean overwriteAllowed;
    /**
     * parseHeader sets this: 0 for the two- or three-part scanned form; 2 or 1 for the loaded
     * form, depending on which of two keys is present.
     */
    public int formatType;
    public int keyIndex;
    /**
     * When the caller supplied input, decides whether closeStreams closes it; autoOutput does the
     * same for output.
     */
    public boolean autoInput;
    public boolean autoOutput;
    /**
     * Required flags passed to validateChain; starts at 16, and processCertificates clears that
     * bit when holders exist.
     */
    public int flags3;
    public boolean checkRecipients;
    /**
     * When true and certificates were collected, processCertificates validates them before
     * accepting the header.
     */
    public boolean verifyOutput;
    
    public CmsProcessor(Object context, Object key)
    {
        super(key);
        workspace = new CipherSuiteState();
        inputBuffer = new ByteBuffer2();
        outputBuffer = new ByteBuffer2();
        inputPath = new ByteBuffer2();
        outputPath = new ByteBuffer2();
        allowedAlgorithms = new ByteBuffer2();
        payload = new Accumulator();
        certificate = null;
        messages = new Vector();
        inputOwned = false;
        outputOwned = false;
        input = null;
        output = null;
        listener = null;
        // The listener is set only when context implements MessageListener; otherwise all listener
        // callbacks are skipped.
        if (context instanceof MessageListener) {
            listener = (MessageListener)context;
        }
        inputBuffer.clear();
        outputBuffer.clear();
        inputPath.clear();
        outputPath.clear();
        // Resets the header fields and both state buffers, so the first run starts from empty
        // parts.
        workspace.params.reset2();
        workspace.localState.clear();
        workspace.remoteState.clear();
        payload.reset();
        messages.clear();
        expectedId = 0;
        overwriteAllowed = false;
        inputOwned = false;
        outputOwned = false;
        certificate = null;
        formatType = 0;
        keyIndex = 0;
        flags3 = 16;
        autoInput = true;
        autoOutput = true;
        checkRecipients = false;
        verifyOutput = true;
        allowedAlgorithms.clear();
    }
    
    /**
     * Each branch owns one setting key. A bare line returns the current value as text, and a line
     * with a value stores it and returns an empty string. Keys no branch claims go to
     * ClientSession.
     */
    @Override
    public String handleCommand(ConfigLine config)
        throws AppException
    {
        if (config.matchesKey(StringTable.lookup(0, 17, 35))) {
            if (config.bare) {
                return "" + formatType;
            }
            formatType = config.asInt();
        }
        else if (config.matchesKey(StringTable.lookup(17, 16, 12))) {
            if (config.bare) {
                return "" + checkRecipients;
            }
            checkRecipients = config.asBoolean();
        }
        else if (config.matchesKey(StringTable.lookup(33, 24, 102))) {
            if (config.bare) {
                return allowedAlgorithms.asString();
            }
            allowedAlgorithms.set(config.value);
        }
        else if (config.matchesKey(StringTable.lookup(57, 17, 40))) {
            if (config.bare) {
                return "" + verifyOutput;
            }
            verifyOutput = config.asBoolean();
        }
        else if (config.matchesKey(StringTable.lookup(74, 9, 17)) && config.bare) {
            return "" + workspace.params.toString();
        }
        else if (config.matchesKey(StringTable.lookup(83, 28, 0))) {
            if (config.bare) {
                return "" + autoInput;
            }
            autoInput = config.asBoolean();
        }
        else if (config.matchesKey(StringTable.lookup(111, 29, 81))) {
            if (config.bare) {
                return "" + autoOutput;
            }
            autoOutput = config.asBoolean();
        }
        else if (config.matchesKey(StringTable.lookup(140, 11, 77))) {
            if (config.bare) {
                return "" + keyIndex;
            }
            keyIndex = config.asInt();
        }
        else if (config.matchesKey(StringTable.lookup(151, 16, 116))) {
            if (config.bare) {
                return "" + flags3;
            }
            flags3 = config.asInt();
        }
        else if (!config.bare && config.matchesKey(StringTable.lookup(167, 18, 51))) {
            final String value = config.value;
            this.workspace.params.addName(value);
        }
        else if (config.matchesKey(StringTable.lookup(185, 11, 102))) {
            if (config.bare) {
                return this.workspace.params.buffer.asString();
            }
            final String value = config.value;
            this.workspace.params.buffer.set(value);
        }
        else {
            // The last key handled here sets params.flags; any other key is delegated to the
            // parent.
            if (!config.matchesKey(StringTable.lookup(196, 24, 2))) {
                return super.handleCommand(config);
            }
            if (config.bare) {
                return "" + this.workspace.params.getFlags();
            }
            final int flags = config.asInt();
            this.workspace.params.flags = flags;
        }
        return "";
    }
    
    /**
     * Runs one message through the pipeline. Streams that process opens itself are owned and
     * closed at the end, while a caller's streams are closed only if autoInput or autoOutput
     * allows it. Any failure surfaces as AppException.
     */
    public void process()
    {
        // This check runs before any stream is opened, so a refused overwrite leaves nothing to
        // clean up.
        if (this.output == null && this.outputPath.length() > 0 && !this.overwriteAllowed && AppHelpers.fileExists(this.outputPath.asString())) {
            throw new AppException(207, StringTable.lookup(220, 49, 62));
        }
        // Ownership is recomputed on each call, so a caller stream set after a previous run is not
        // closed by mistake.
        this.outputOwned = false;
        this.inputOwned = false;
        if (this.input == null) {
            this.inputOwned = true;
            if (this.inputPath.length() > 0) {
                try {
                    this.input = new FileInputStream(this.inputPath.asString());
                }
                catch (FileNotFoundException ex) {
                    final StringBuilder trace = new StringBuilder();
                    trace.append(StringTable.lookup(269, 31, 13));
                    throw new AppException(305, StringUtils.appendMessage(ex, trace));
                }
            }
            else {
                this.input = new ByteArrayInputStream(this.inputBuffer.toByteArray());
            }
        }
        else {
            // A caller-supplied input is closed afterwards only when autoInput is true.
            this.inputOwned = this.autoInput;
        }
        if (this.output == null) {
            this.outputOwned = true;
            if (this.outputPath.length() > 0) {
                try {
                    this.output = new FileOutputStream(this.outputPath.asString());
                }
                catch (FileNotFoundException ex) {
                    final StringBuilder trace = new StringBuilder();
                    trace.append(StringTable.lookup(300, 31, 21));
                    // The input may already be open and owned here, so it is closed before the
                    // error is raised.
                    closeStreams();
                    throw new AppException(306, StringUtils.appendMessage(ex, trace));
                }
            }
            else {
                this.output = new ByteArrayOutputStream();
            }
        }
        else {
            this.outputOwned = this.autoOutput;
        }
        try {
            final ByteBuffer2 content = new ByteBuffer2();
            // The whole input is read into memory and treated as text before parsing starts.
            AppHelpers.pipeStream2(this.input, content);
            final String text = content.asString();
            parseHeader(text, this.workspace);
            applyCrypto(this.workspace);
            try {
                // Only localState reaches the output, and only when applyCrypto returns without
                // throwing; a failed check writes nothing.
                this.output.write(this.workspace.localState.toByteArray(), 0, this.workspace.localState.length());
            }
            catch (IOException ex) {
                throw new AppException(ex, 208, StringTable.lookup(1104, 19, 91));
            }
        }
        finally {
            // Runs on success and failure alike, so owned streams are closed and an in-memory
            // result is copied to outputBuffer.
            closeStreams();
        }
    }
    
    /**
     * Fills cipherSuiteState from s in one of two layouts. If scanString yields two or three
     * parts, part 0 is the header, part 1 the body and part 2 the check value. Any other count is
     * loaded through JsonWriter, and named entries are copied into the same fields.
     */
    public final void parseHeader(final String s, final CipherSuiteState cipherSuiteState)
    {
        // Empty text fails with code 201 before any parsing.
        if (s.length() <= 0) {
            throw new AppException(201, StringTable.lookup(779, 29, 48));
        }
        final StringList list = new StringList();
        AppHelpers.scanString(s, list);
        // With exactly two parts, remoteState is not cleared and keeps whatever it held before.
        if (list.size() == 2 || list.size() == 3) {
            this.formatType = 0;
            this.readEntries(list.get(0), cipherSuiteState.params);
            cipherSuiteState.localState.clear();
            AppHelpers.processName(list.get(1), cipherSuiteState.localState);
            if (list.size() == 3) {
                cipherSuiteState.remoteState.clear();
                AppHelpers.processName(list.get(2), cipherSuiteState.remoteState);
            }
        }
        else {
            // The whole text is handed to the reader as rootName and loaded as a structure.
            final JsonWriter reader = new JsonWriter(this, this);
            reader.execute(StringTable.lookup(808, 25, 15));
            reader.setValidateNames(true);
            reader.rootName = s;
            try {
                reader.load();
            }
            catch (AppException ex) {
                // The reader's own error is replaced by code 201 with a fixed message.
                throw new AppException(201, StringTable.lookup(833, 29, 41));
            }
            final boolean known = reader.isKnown(StringTable.lookup(862, 15, 34));
            final boolean alternate = reader.isKnown(StringTable.lookup(877, 16, 40));
            // One of the two keys must exist; known wins when both do, giving formatType 2.
            if (!known && !alternate) {
                throw new AppException(206, StringTable.lookup(996, 34, 124));
            }
            this.formatType = (known ? 2 : 1);
            reader.writeRaw(StringTable.lookup(893, 13, 22));
            cipherSuiteState.localState.clear();
            AppHelpers.writeString(reader.getResult(), cipherSuiteState.localState);
            // The entry read into remoteState depends on which key matched, as does the optional
            // header entry read next.
            reader.writeRaw(known ? StringTable.lookup(906, 15, 58) : StringTable.lookup(921, 30, 111));
            cipherSuiteState.remoteState.clear();
            AppHelpers.writeString(reader.getResult(), cipherSuiteState.remoteState);
            if (reader.isKnown(known ? StringTable.lookup(951, 15, 36) : StringTable.lookup(966, 30, 13))) {
                this.readEntries(reader.getResult(), cipherSuiteState.params);
            }
        }
    }
    
    /**
     * Decodes src with processName, loads it leniently and walks its entries in order. Each entry
     * is recorded in messages, reported to the listener and either stored in a named TypedFrame
     * field or added to items. The frame is reset first, so fields not present in src stay at
     * their reset values.
     */
    public final void readEntries(final String src, final TypedFrame typedFrame)
    {
        final ByteBuffer2 buffer = new ByteBuffer2();
        this.messages.clear();
        typedFrame.reset2();
        typedFrame.raw.set(src);
        AppHelpers.processName(src, buffer);
        final ByteBuffer2 key = new ByteBuffer2();
        final JsonWriter reader = new JsonWriter(null, new Object());
        reader.rootName = buffer.asString();
        reader.setValidateNames(true);
        reader.setKind(3);
        reader.setLenient(true);
        reader.load();
        // The first key is a fixed lookup; later keys are built from a prefix, the index and ']'.
        // So the second entry is looked up as prefix + "2]", the third as prefix + "3]", and the
        // loop stops at the first index the reader does not know.
        int n = 1;
        key.set(StringTable.lookup(1030, 9, 47));
        for (boolean b = reader.isKnown(key.asString()); b; b = reader.isKnown(key.asString())) {
            final ByteBuffer2 entryName = new ByteBuffer2();
            entryName.set(reader.getEncoding());
            final String entryValue = reader.getResult();
            final int entryCount = reader.getCount();
            RecordBuilder.addItem(this.messages, entryName.asString(), entryValue, entryCount);
            final String entryKey = entryName.asString();
            if (this.listener != null) {
                this.listener.reportStatus(entryKey, entryValue, entryCount);
            }
            // The type label is matched against the frame's fourteen labels in order, and the
            // first match gives its index 0 to 13.
            if (entryName.contentEquals(StringTable.lookup(1039, 3, 28))) {
                final ByteBuffer2 typeLabel = StringUtils.toByteBuffer(entryValue);
                int type;
                if (typeLabel.contentEquals(typedFrame.typeLabel0)) {
                    type = 0;
                }
                else if (typeLabel.contentEquals(typedFrame.typeLabel1)) {
                    type = 1;
                }
                else if (typeLabel.contentEquals(typedFrame.typeLabel2)) {
                    type = 2;
                }
                else if (typeLabel.contentEquals(typedFrame.typeLabel3)) {
                    type = 3;
                }
                else if (typeLabel.contentEquals(typedFrame.typeLabel4)) {
                    type = 4;
                }
                else if (typeLabel.contentEquals(typedFrame.typeLabel5)) {
                    type = 5;
                }
                else if (typeLabel.contentEquals(typedFrame.typeLabel6)) {
                    type = 6;
                }
                else if (typeLabel.contentEquals(typedFrame.typeLabel7)) {
                    type = 7;
                }
                else if (typeLabel.contentEquals(typedFrame.typeLabel8)) {
                    type = 8;
                }
                else if (typeLabel.contentEquals(typedFrame.typeLabel9)) {
                    type = 9;
                }
                else if (typeLabel.contentEquals(typedFrame.typeLabel10)) {
                    type = 10;
                }
                else if (typeLabel.contentEquals(typedFrame.typeLabel11)) {
                    type = 11;
                }
                else if (typeLabel.contentEquals(typedFrame.typeLabel12)) {
                    type = 12;
                }
                else if (typeLabel.contentEquals(typedFrame.typeLabel13)) {
                    type = 13;
                }
                else {
                    type = -1;
                }
                typedFrame.type = type;
                // An unknown label fails with code 206, and the message carries the label that was
                // read.
                if (typedFrame.type == -1) {
                    final ByteBuffer2 error = new ByteBuffer2();
                    error.append(StringTable.lookup(1042, 22, 98));
                    error.append(entryValue);
                    throw new AppException(206, error.asString());
                }
            }
            else if (entryName.contentEquals(StringTable.lookup(1064, 3, 63))) {
                typedFrame.version.set(entryValue);
            }
            else if (entryName.contentEquals(StringTable.lookup(1067, 4, 122))) {
                typedFrame.name.set(entryValue);
            }
            else if (entryName.contentEquals(StringTable.lookup(1071, 3, 126))) {
                typedFrame.value.set(entryValue);
            }
            else if (entryName.contentEquals(StringTable.lookup(1074, 3, 63))) {
                typedFrame.session.set(entryValue);
            }
            else if (entryName.contentEquals(StringTable.lookup(1077, 3, 114))) {
                typedFrame.setKeyName(entryValue);
            }
            else if (entryName.contentEquals(StringTable.lookup(1080, 3, 119))) {
                typedFrame.title.set(entryValue);
            }
            else if (entryName.contentEquals(StringTable.lookup(1083, 3, 109))) {
                // The reader is passed along because certificate entries are read from a nested
                // part of the same structure.
                this.processCertificates(entryValue, typedFrame, reader);
            }
            else if (entryName.contentEquals(StringTable.lookup(1086, 3, 116))) {
                typedFrame.host.set(entryValue);
            }
            else if (entryName.contentEquals(StringTable.lookup(1089, 8, 73))) {
                typedFrame.path.set(entryValue);
            }
            else if (entryName.contentEquals(StringTable.lookup(1097, 3, 106))) {
                typedFrame.domain.set(entryValue);
            }
            else {
                final String itemName = entryName.asString();
                RecordBuilder.addItem(typedFrame.items, itemName, entryValue, entryCount);
            }
            key.set(StringTable.lookup(1100, 4, 53));
            key.appendInt(++n);
            key.append(']');
        }
        final String comment = typedFrame.comment.asString();
        final String typeName = typedFrame.getTypeName();
        // The listener gets the frame's comment and type name once, after all entries are
        // processed.
        if (this.listener != null) {
            this.listener.reportError(comment, typeName);
        }
    }
    
    /**
     * Moves the reader into a nested list, wraps each item between a prefix line and a suffix
     * line, and collects it into optionalKeys. If verifyOutput is set, it validates them. It then
     * moves the reader back to the entry it was on, so readEntries can continue its walk.
     */
    void processCertificates(final String s, final TypedFrame typedFrame, final JsonWriter writer) {
        final ByteBuffer2 lastName = new ByteBuffer2();
        final ByteBuffer2 sourceBuf = new ByteBuffer2();
        final ByteBuffer2 destBuf = new ByteBuffer2();
        final String prefix = SecondaryStrings.lookup(63, 27, 60);
        final String suffix = SecondaryStrings.lookup(90, 25, 24);
        // Saved so the reader can be restored after the nested walk.
        lastName.set(writer.getLastName());
        writer.writeRaw(SecondaryStrings.lookup(115, 9, 59));
        boolean b = writer.isKnown(SecondaryStrings.lookup(124, 13, 18));
        // Earlier certificates are dropped; only this entry's list counts.
        typedFrame.optionalKeys.clear();
        // As in readEntries, the first item uses a fixed key, and later ones are indexed from 2
        // and closed with ']'.
        int n = 1;
        while (b) {
            destBuf.set(prefix);
            destBuf.append('\n');
            destBuf.append(writer.getResult());
            destBuf.append('\n');
            destBuf.append(suffix);
            typedFrame.optionalKeys.add(destBuf.asString());
            sourceBuf.set(SecondaryStrings.lookup(137, 4, 125));
            sourceBuf.appendInt(++n);
            sourceBuf.append(']');
            b = writer.isKnown(sourceBuf.asString());
        }
        final boolean verifyOutput = this.verifyOutput;
        int requiredFlags = this.flags3;
        if (verifyOutput && typedFrame.optionalKeys.size() > 0) {
            final CertificateHolder first = new CertificateHolder(7, typedFrame.optionalKeys.get(0), "", "*");
            final StringList list = typedFrame.optionalKeys;
            final Vector items = typedFrame.holders;
            if (items.size() > 0) {
                // Clears bit 16 when holders supply a chain; with the default flags3 of 16, this
                // leaves 16 & 0xFFFFFFEF = 0 required flags.
                requiredFlags &= 0xFFFFFFEF;
            }
            CertificateHolder toValidate;
            // With one certificate, the first holder is validated directly. With more, all of them
            // are joined, each followed by CRLF, into a single holder that keeps the first one's
            // alias.
            if (list.size() > 1) {
               // all collected certificates are joined into one holder
               String joined = "";
               for (int i = 0; i < list.size(); ++i) {
                  joined = joined + list.get(i) + "\r\n";
               }
               toValidate = new CertificateHolder(9, joined, "", first.getAlias());
            } else {
               toValidate = first;
            }
            Vector chain;
            // Holders without a keyStore add null, so positions in chain still match positions in
            // holders.
            if (items.size() > 0) {
               chain = new Vector();
               for (int i = 0; i < items.size(); ++i) {
                  CertificateHolder c = (CertificateHolder)items.get(i);
                  KeyStoreAccess store = c.keyStore;
                  chain.add(store == null ? null : store.getCertificate());
               }
            } else {
               chain = null;
            }
            final CertificateValidator chainValidator = new CertificateValidator();
            chainValidator.chain = chain;
            // A nonzero result fails with code 401. Its flag description follows a colon, or a
            // period ends the message if the description is empty.
            int n2 = chainValidator.validateChain(toValidate, "", requiredFlags);
            if (n2 != 0) {
               final String reason = KeyCodec.describeFlags(n2);
               throw new AppException(401, SecondaryStrings.lookup(193, 38, 17) + (Base64Codec.isEmpty(reason) ? "." : ": " + reason));
            }
            // Only zero passes: positive and negative results from compareValidity each fail with
            // their own 401 message.
            n2 = first.compareValidity();
            if (n2 > 0) {
               throw new AppException(401, SecondaryStrings.lookup(231, 28, 11));
            }
            if (n2 < 0) {
               throw new AppException(401, SecondaryStrings.lookup(259, 33, 59));
            }
        }
        writer.writeRaw(lastName.asString());
        // Runs whether or not validation took place, as does taking the first collected entry as
        // certificate when it is non-empty.
        typedFrame.setAlgorithm(s);
        final String s2 = typedFrame.optionalKeys.get(0);
        if (s2.length() > 0) {
            this.certificate = new CertificateHolder(7, s2, "", "*");
        }
    }
    
    /**
     * Picks a check by params.type and throws if it fails. Types 0 to 2 compare a keyed transform
     * with remoteState. Group A and group B types hand the signed part and remoteState to a
     * certificate-based coder. Type 12 passes without a check, and any other type fails with code
     * 206. An incomplete header counts as a failed check.
     */
    public final void applyCrypto(final CipherSuiteState cipherSuiteState)
    {
        boolean b = true;
        if (this.checkRecipients) {
            boolean b2 = cipherSuiteState.params.type == this.expectedId;
            // The allow-list is consulted only when the type differs from expectedId. For example,
            // with expectedId 0 and params.type 3, the run proceeds only if the list contains
            // getTypeName() of that frame.
            if (!b2 && this.allowedAlgorithms.length() > 0) {
                final Vector<String> vector = new Vector<String>();
                final String[] parts = Base64Codec.splitDefault(this.allowedAlgorithms.asString(), ",");
                for (int i = 0; i < parts.length; ++i) {
                    vector.addElement(parts[i]);
                }
                b2 = (vector.indexOf(cipherSuiteState.params.getTypeName()) >= 0);
            }
            if (!b2) {
                throw new AppException(202, StringTable.lookup(458, 46, 81));
            }
        }
        final TypedFrame params = cipherSuiteState.params;
        if (params.type == 0 || params.type == 1 || params.type == 2) {
            if (this.payload.size() <= 0) {
                throw new AppException(203, StringTable.lookup(504, 22, 59));
            }
            final Accumulator accumulator = new Accumulator();
            // The secret is derived from payload on each call; payload itself is left unchanged.
            AppHelpers.transformData(this.payload, this.keyIndex, accumulator);
            final byte[] secret = accumulator.toByteArray();
            if (!params.isComplete()) {
                b = false;
            }
            else {
                final ByteBuffer2 signedPart = new ByteBuffer2();
                // The signed part is the header written by params, a '.', then localState passed
                // through inflateTo; the checks below all cover these bytes.
                writeKeyPrefix(cipherSuiteState, signedPart);
                final int type = params.type;
                final CipherEngine cipherEngine = new CipherEngine(null, new Object());
                // Types 0, 1 and 2 select engine modes 13, 14 and 15, and the engine keyed with
                // the secret transforms the signed part.
                if (type == 0) {
                    cipherEngine.setMode(13);
                }
                else if (type == 1) {
                    cipherEngine.setMode(14);
                }
                else {
                    cipherEngine.setMode(15);
                }
                cipherEngine.closeInput = false;
                cipherEngine.pendingBuffer.setBytes(secret);
                final byte[] computed = cipherEngine.transform(signedPart.toByteArray(), true);
                b = cipherSuiteState.remoteState.matchesBytes(computed);
            }
        }
        else if (params.isGroupA()) {
            if (this.certificate == null) {
                throw new AppException(205, StringTable.lookup(526, 46, 102));
            }
            HandshakeContext handshakeContext = null;
            try {
                // A certificate that cannot be turned into a handshake context fails with code
                // 205, not with the underlying error.
                handshakeContext = AppHelpers.createFromSource(this.certificate);
            }
            catch (AppException ex) {
                throw new AppException(205, StringTable.lookup(1202, 31, 76));
            }
            if (!params.isComplete()) {
                b = false;
            }
            else {
                final ByteBuffer2 signedPart = new ByteBuffer2();
                writeKeyPrefix(cipherSuiteState, signedPart);
                final StreamCoder streamCoder = new StreamCoder(null, new Object());
                final int type = params.type;
                streamCoder.keepBuffers = false;
                // Supported types map to a method and methodIndex: 6 to 0/2, 7 to 1/3, 8 to 2/4
                // and 13 to 10/2.
                if (type == 6) {
                    streamCoder.setMethod(0);
                    streamCoder.methodIndex = 2;
                }
                else if (type == 7) {
                    streamCoder.setMethod(1);
                    streamCoder.methodIndex = 3;
                }
                else if (type == 8) {
                    streamCoder.setMethod(2);
                    streamCoder.methodIndex = 4;
                }
                else {
                    if (type != 13) {
                        throw new AppException(206, StringTable.lookup(1267, 41, 79));
                    }
                    streamCoder.setMethod(10);
                    streamCoder.methodIndex = 2;
                }
                streamCoder.outputChannel = handshakeContext;
                final byte[] signedBytes = signedPart.toByteArray();
                streamCoder.unpackedBuf.clear();
                streamCoder.inputDataBuf.setBytes(signedBytes);
                final byte[] signatureBytes = cipherSuiteState.remoteState.toByteArray();
                streamCoder.packedBuf.setBytes(signatureBytes);
                // The coder receives both the signed bytes and remoteState; its boolean result is
                // the verdict.
                b = streamCoder.process();
            }
        }
        else if (params.isGroupB()) {
            if (this.certificate == null) {
                throw new AppException(205, StringTable.lookup(572, 46, 9));
            }
            if (!params.isComplete()) {
                b = false;
            }
            else {
                final ByteBuffer2 signedPart = new ByteBuffer2();
                writeKeyPrefix(cipherSuiteState, signedPart);
                final StreamCodecTask streamCodecTask = new StreamCodecTask(null, new Object());
                streamCodecTask.outputFile = this.certificate;
                final int type = params.type;
                streamCodecTask.wrapped = false;
                // Types 3, 4 and 5 run without useMode and types 9, 10 and 11 with it, using
                // encodingId 2, 3 and 4 in that order.
                if (type == 3) {
                    streamCodecTask.useMode = false;
                    streamCodecTask.encodingId = 2;
                }
                else if (type == 4) {
                    streamCodecTask.useMode = false;
                    streamCodecTask.encodingId = 3;
                }
                else if (type == 5) {
                    streamCodecTask.useMode = false;
                    streamCodecTask.encodingId = 4;
                }
                else if (type == 9) {
                    streamCodecTask.useMode = true;
                    streamCodecTask.encodingId = 2;
                }
                else if (type == 10) {
                    streamCodecTask.useMode = true;
                    streamCodecTask.encodingId = 3;
                }
                else {
                    if (type != 11) {
                        throw new AppException(206, StringTable.lookup(1161, 41, 32));
                    }
                    streamCodecTask.useMode = true;
                    streamCodecTask.encodingId = 4;
                }
                streamCodecTask.setInput(signedPart.toByteArray());
                final byte[] signatureBytes = cipherSuiteState.remoteState.toByteArray();
                streamCodecTask.sourceData.setBytes(signatureBytes);
                b = streamCodecTask.execute();
            }
        }
        else {
            // Type 12 needs no check. The final assignment makes the outcome true whatever the
            // test gave, so only the thrown 206 decides this branch.
            b = (params.type == 12);
            if (!b) {
                throw new AppException(206, StringTable.lookup(618, 26, 125));
            }
            b = true;
        }
        // Every computed failure ends here with code 202, whichever branch produced it.
        if (!b) {
            throw new AppException(202, StringTable.lookup(644, 27, 50));
        }
    }
    
    /**
     * Closes only the streams marked as owned and sets them to null, so a second call does
     * nothing. Before closing an in-memory output, its bytes are copied to outputBuffer. An
     * IOException becomes code 304, and once that happens the streams after the failing one are
     * not handled.
     */
    public final void closeStreams()
    {
        try {
            if (this.inputOwned && this.input != null) {
                this.input.close();
                this.input = null;
            }
            if (this.outputOwned && this.output != null) {
                if (this.output instanceof ByteArrayOutputStream) {
                    this.outputBuffer.setBytes(((ByteArrayOutputStream)this.output).toByteArray());
                }
                this.output.close();
                this.output = null;
            }
        }
        catch (IOException ex) {
            throw new AppException(304, StringTable.lookup(331, 19, 22));
        }
    }

    @Override
    public void onMessage(final int n, final String s)
    {
        if (this.listener != null) {
            this.listener.notifyCode(n, s);
        }
    }

    /**
     * Appends to target the bytes a check covers: the header as params writes it, a '.', then
     * localState passed through AppHelpers.inflateTo.
     */
    public static void writeKeyPrefix(final CipherSuiteState cipherSuiteState, final ByteBuffer2 target)
    {
        cipherSuiteState.params.writeTo(target);
        target.append('.');
        AppHelpers.inflateTo(cipherSuiteState.localState.toByteArray(), 0, cipherSuiteState.localState.length(), target);
    }
}
