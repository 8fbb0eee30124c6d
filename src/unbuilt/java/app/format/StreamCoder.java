/*
 * Runs signature and digest checks over a byte stream with keys held in a ProviderAdapter, and
 * exposes its settings through key-matched config lines. handleCommand reads or sets fields and
 * buffers, and applyProperties loads a key into the adapter's signer and copies its parts into the
 * three HandshakeContext channels. Before a check, processBlock (output side) or encodeMain (input
 * side) pushes KeyMaterial from a channel or a CertificateHolder into the adapter. process then
 * opens the input with openStreams, feeds it to an ArchiveWriter, an EdDsaSigner or a Digest
 * depending on secureMode, the iteration type and the check flag, hands packedBuf to the matching
 * verify call, and releases owned streams with closeStreams.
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

import app.format.common.MdMath;
import app.format.util.StringTable;
import errors.EngineException;
import errors.CommandException;

public class StreamCoder extends ClientSession {
    /**
     * Three key slots: applyProperties fills all three, giving inputChannel the private part only
     * when the key has one; encodeMain reads inputChannel, and processBlock reads outputChannel or
     * headerChannel.
     */
    public HandshakeContext inputChannel = new HandshakeContext();
    public HandshakeContext outputChannel = new HandshakeContext();
    public HandshakeContext headerChannel = new HandshakeContext();
    /**
     * Expected signature for process; it must be non-empty there, and when keepBuffers is set it
     * holds encoded text that is decoded before use.
     */
    public ByteBuffer2 packedBuf = new ByteBuffer2();
    /**
     * Digest for the non-secure digest path in process; with an input source process fills it from
     * the input, and without one it must already hold a digest.
     */
    public ByteBuffer2 unpackedBuf = new ByteBuffer2();
    public ByteBuffer2 propsBuf = new ByteBuffer2();
    public ByteBuffer2 filterBuf = new ByteBuffer2();
    public ByteBuffer2 modeBuf = new ByteBuffer2();
    /**
     * Receives the bytes of an in-memory output stream when closeStreams closes it.
     */
    public ByteBuffer2 checksumBuf = new ByteBuffer2();
    /**
     * Output file name; when set and no outputStream is given, openStreams refuses an existing
     * file unless skipCheck is true.
     */
    public ByteBuffer2 outputNameBuf = new ByteBuffer2();
    /**
     * Only set when the constructor's callback is a StatusListener; progress and status messages
     * are dropped while it is null.
     */
    public StatusListener listener = null;
    public InputStream inputStream = null;
    public OutputStream outputStream = null;
    /**
     * Set by openStreams: true when it opened the output itself, else copied from decodeFlag;
     * closeStreams closes and nulls outputStream only when this is true.
     */
    public boolean closeOutput = false;
    /**
     * Input sources in the order openStreams tries them: a caller-set inputStream, then this file
     * name, then the inputDataBuf bytes.
     */
    public ByteBuffer2 inputNameBuf = new ByteBuffer2();
    public ByteBuffer2 inputDataBuf = new ByteBuffer2();
    /**
     * When set, encodeMain parses the key from this holder instead of inputChannel once that
     * channel is done; headerSource plays the same role for outputChannel in processBlock.
     */
    public CertificateHolder itemSource = null;
    public CertificateHolder headerSource = null;
    /**
     * Set by openStreams: true when it opened the input itself, else copied from encodeFlag;
     * closeStreams closes and nulls inputStream only when this is true.
     */
    public boolean closeInput = false;
    
    /**
     * opBuf1, opBuf2 and opBuf4 store text as given; opBuf3 goes through fillBuffer and is read
     * back re-encoded.
     */
    public ByteBuffer2 opBuf1 = new ByteBuffer2();
    public ByteBuffer2 opBuf2 = new ByteBuffer2();
    public ByteBuffer2 opBuf3 = new ByteBuffer2();
    public ByteBuffer2 opBuf4 = new ByteBuffer2();
    
    /**
     * Set-only slots filled through fillBuffer by handleCommand, except opBuf6, which
     * computeDigest uses as its output, and opBuf12, which stores raw text and can be read back.
     */
    public ByteBuffer2 opBuf5 = new ByteBuffer2();
    public ByteBuffer2 opBuf6 = new ByteBuffer2();
    public ByteBuffer2 opBuf7 = new ByteBuffer2();
    public ByteBuffer2 opBuf8 = new ByteBuffer2();
    public ByteBuffer2 opBuf9 = new ByteBuffer2();
    public ByteBuffer2 opBuf10 = new ByteBuffer2();
    public ByteBuffer2 opBuf11 = new ByteBuffer2();
    public ByteBuffer2 opBuf12 = new ByteBuffer2();
    public ByteBuffer2 opBuf13 = new ByteBuffer2();
    public ByteBuffer2 opBuf14 = new ByteBuffer2();
    
    /**
     * handleCommand reads and writes level, dictSize and fastBytes as integers; dictSize starts at
     * 256.
     */
    public int level;
    
    public int dictSize;
    
    public int fastBytes;
    
    /**
     * Default true; when the caller supplies inputStream, openStreams copies this into closeInput,
     * so it decides whether closeStreams closes that stream.
     */
    public boolean encodeFlag;
    
    /**
     * Default true; when the caller supplies outputStream, openStreams copies this into
     * closeOutput, so it decides whether closeStreams closes that stream.
     */
    public boolean decodeFlag;
    
    /**
     * Read and written only through the last local key in handleCommand.
     */
    public boolean writeFlag;
    
    /**
     * Key and algorithm adapter; its delegate is cast to EdDsaSigner or ArchiveWriter depending on
     * the path, and handleCommand replaces it when secureMode changes.
     */
    public ProviderAdapter handle;
    
    public int threadCount;
    
    /**
     * Picks the digest name in process (0 to 9; anything else gives an empty name) and the
     * algorithm name on the secureMode path; default 2.
     */
    public int methodIndex;
    
    /**
     * Input size set by openStreams: file length or available() bytes, -1 when that lookup throws;
     * reportProgress gives no percentage unless it is positive.
     */
    public long totalSize;
    
    /**
     * Running count of bytes passed to reportProgress, reset by openStreams.
     */
    public long doneSize;
    
    /**
     * When true, packedBuf and unpackedBuf hold encoded text rather than raw bytes; process
     * decodes them before verifying.
     */
    public boolean keepBuffers;
    
    /**
     * Lets openStreams write over an existing output file.
     */
    public boolean skipCheck;
    
    /**
     * Assigned in the static block; DEFAULT_MODE seeds modeBuf and the NAME_ constants answer the
     * bare iteration-name query.
     */
    public static final String DEFAULT_MODE;
    
    public static final String NAME_0;
    
    public static final String NAME_1;
    
    public static final String NAME_2;
    
    public static final String NAME_10;
    
    public static final String NAME_9;
    
    public static final String NAME_8;
    
    public static final String NAME_7;
    
    public static final String NAME_3_5;
    
    public static final String NAME_4_6;

    /**
     * Sets defaults and builds the adapter before setMode, which calls into it; the reset and
     * clear calls leave the channels and buffers empty.
     */
    public StreamCoder(Object callback, Object context) {
        super(context);
        if (callback instanceof StatusListener) {
            this.listener = (StatusListener) callback;
        }
        this.opBuf2.clear();
        this.opBuf1.clear();
        this.opBuf3.clear();
        this.opBuf5.clear();
        this.opBuf4.clear();
        this.opBuf7.clear();
        this.opBuf8.clear();
        this.opBuf9.clear();
        this.opBuf10.clear();
        this.opBuf11.clear();
        this.opBuf12.clear();
        this.level = 0;
        this.dictSize = 256;
        this.fastBytes = 0;
        this.encodeFlag = true;
        this.decodeFlag = true;
        this.writeFlag = false;
        this.handle = new ProviderAdapter(StringTable.getProvider(TripleFormatter2.formatFourth(111, 5, 106)));
        // setMode calls handle.setMode, so it has to follow the assignment above; false also turns
        // verbose on.
        setMode(false);
        this.handle.reset();
        this.inputChannel.reset();
        this.outputChannel.reset();
        this.headerChannel.reset();
        this.unpackedBuf.clear();
        this.packedBuf.clear();
        this.propsBuf.clear();
        this.inputDataBuf.clear();
        this.inputNameBuf.clear();
        this.outputNameBuf.clear();
        this.filterBuf.clear();
        this.handle.setInitiated(false);
        closeStreams();
        this.modeBuf.setText(DEFAULT_MODE);
        this.threadCount = 1;
        this.methodIndex = 2;
        this.totalSize = 0;
        this.doneSize = 0;
        this.keepBuffers = false;
        this.skipCheck = false;
    }

    @Override
    public String handleCommand(ConfigLine line) throws CommandException {
        if (line.matchesKey(TripleFormatter2.formatFourth(116, 31, 39))) {
            if (line.bare) {
                return MdMath.builder("").append(this.encodeFlag).toString();
            }
            this.encodeFlag = line.asBoolean();
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(147, 32, 125))) {
            if (line.bare) {
                return MdMath.builder("").append(this.decodeFlag).toString();
            }
            this.decodeFlag = line.asBoolean();
            return "";
        }
        // Query-only: maps the adapter's iteration type to a name; 3 and 5 share one, 4 and 6
        // share another, and values outside 0 to 10 give an empty reply. Example: type 6 returns
        // NAME_4_6.
        if (line.bare && line.matchesKey(TripleFormatter2.formatFourth(179, 5, 112))) {
            StringBuilder builder = MdMath.builder("");
            int iterations = getIterations();
            String str = "";
            if (iterations != 0) {
                if (iterations == 1) {
                    str = NAME_1;
                } else if (iterations == 2) {
                    str = NAME_2;
                } else if (iterations == 3 || iterations == 5) {
                    str = NAME_3_5;
                } else if (iterations == 4 || iterations == 6) {
                    str = NAME_4_6;
                } else if (iterations == 10) {
                    str = NAME_10;
                } else if (iterations == 9) {
                    str = NAME_9;
                } else if (iterations == 8) {
                    str = NAME_8;
                } else if (iterations == 7) {
                    str = NAME_7;
                }
            } else {
                str = NAME_0;
            }
            return builder.append(str).toString();
        }
        // Query-only: bit size from KeyMaterial.keySizeOf times 8, with type 2 fixed at 521.
        // Example: if keySizeOf gives 32, the reply is 256.
        if (line.bare && line.matchesKey(TripleFormatter2.formatFourth(184, 7, 100))) {
            StringBuilder sizeBuilder = MdMath.builder("");
            int keySizeOf = KeyMaterial.keySizeOf(getIterations());
            if (getIterations() == 2) {
                keySizeOf = 521;
            } else {
                keySizeOf *= 8;
            }
            return sizeBuilder.append(keySizeOf).toString();
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(191, 13, 4))) {
            if (line.bare) {
                return MdMath.builder("").append(this.opBuf1.asString()).toString();
            }
            this.opBuf1.setText(line.value);
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(204, 12, 93))) {
            if (line.bare) {
                return MdMath.builder("").append(this.opBuf2.asString()).toString();
            }
            this.opBuf2.setText(line.value);
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(216, 8, 54))) {
            if (line.bare) {
                return MdMath.builder("").append(this.opBuf4.asString()).toString();
            }
            this.opBuf4.setText(line.value);
            return "";
        }
        // Reads back opBuf3 re-encoded with StringTable.encode into a fresh buffer, so the stored
        // bytes stay raw; a later set-only key also writes opBuf3.
        if (line.matchesKey(TripleFormatter2.formatFourth(224, 7, 121))) {
            if (line.bare) {
                StringBuilder encodedBuilder = MdMath.builder("");
                ByteBuffer2 byteBuffer2 = new ByteBuffer2();
                StringTable.encode(this.opBuf3.getBytes(), this.opBuf3.length(), byteBuffer2);
                return encodedBuilder.append(byteBuffer2.asString()).toString();
            }
            fillBuffer(line.value, this.opBuf3);
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(231, 7, 124)) && !line.bare) {
            fillBuffer(line.value, this.opBuf5);
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(238, 7, 51)) && !line.bare) {
            fillBuffer(line.value, this.opBuf3);
            return "";
        }
        // A bare read returns computeDigest without the private-key check; a value loads key
        // properties through applyProperties. The next key differs only in computeDigest's second
        // argument.
        if (line.matchesKey(TripleFormatter2.formatFourth(245, 11, 121))) {
            if (line.bare) {
                return MdMath.builder("").append(computeDigest(false, false)).toString();
            }
            applyProperties(line.value);
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(256, 10, 73))) {
            if (line.bare) {
                return MdMath.builder("").append(computeDigest(false, true)).toString();
            }
            applyProperties(line.value);
            return "";
        }
        // Secure-mode switch: only a real change reaches ClientSession, after which a fresh
        // adapter is built and its mode set from secureMode or zero flags; setting the current
        // value again does nothing.
        if (line.matchesKey(TripleFormatter2.formatFourth(266, 19, 24))) {
            if (line.bare) {
                return super.handleCommand(line);
            }
            if (secureMode != line.asBoolean()) {
                super.handleCommand(line);
                this.handle = new ProviderAdapter(StringTable.getProvider(TripleFormatter2.formatFourth(285, 5, 56)));
                setMode(secureMode || flags == 0);
                return "";
            }
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(290, 17, 76)) && !line.bare) {
            fillBuffer(line.value, this.opBuf7);
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(307, 16, 116)) && !line.bare) {
            fillBuffer(line.value, this.opBuf8);
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(323, 16, 65)) && !line.bare) {
            fillBuffer(line.value, this.opBuf9);
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(339, 17, 76)) && !line.bare) {
            fillBuffer(line.value, this.opBuf10);
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(356, 18, 110)) && !line.bare) {
            fillBuffer(line.value, this.opBuf11);
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(374, 19, 19))) {
            if (line.bare) {
                return this.opBuf12.asString();
            }
            this.opBuf12.setText(line.value);
            return "";
        }
        // The mode is set from the inverse of the value before ClientSession sees the line; a bare
        // read returns flags.
        if (line.matchesKey(TripleFormatter2.formatFourth(393, 22, 18))) {
            if (line.bare) {
                return MdMath.builder("").append(this.flags).toString();
            }
            setMode(!line.asBoolean());
            super.handleCommand(line);
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(415, 20, 118))) {
            if (line.bare) {
                return MdMath.builder("").append(this.level).toString();
            }
            this.level = line.asInt();
            return "";
        }
        if (!line.bare && line.matchesKey(TripleFormatter2.formatFourth(435, 15, 121))) {
            fillBuffer(line.value, this.opBuf13);
            return "";
        }
        if (!line.bare && line.matchesKey(TripleFormatter2.formatFourth(450, 16, 110))) {
            fillBuffer(line.value, this.opBuf14);
            return "";
        }
        // Toggles the adapter's enabled state; each path that casts handle.delegate to EdDsaSigner
        // calls assertEnabled first.
        if (line.matchesKey(TripleFormatter2.formatFourth(466, 19, 76))) {
            if (line.bare) {
                return MdMath.builder("").append(this.handle.isEnabled()).toString();
            }
            boolean asBoolean = line.asBoolean();
            this.handle.setEnabled(asBoolean);
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(485, 17, 8))) {
            if (line.bare) {
                return MdMath.builder("").append(this.dictSize).toString();
            }
            this.dictSize = line.asInt();
            return "";
        }
        if (line.matchesKey(TripleFormatter2.formatFourth(502, 11, 56))) {
            if (line.bare) {
                return MdMath.builder("").append(this.fastBytes).toString();
            }
            this.fastBytes = line.asInt();
            return "";
        }
        // Set-only: decodes the value the way fillBuffer does and hands the bytes to the signer as
        // its context.
        if (!line.bare && line.matchesKey(TripleFormatter2.formatFourth(513, 12, 2))) {
            String str2 = line.value;
            ByteBuffer2 modifyCiphertext = new ByteBuffer2();
            fillBuffer(str2, modifyCiphertext);
            ProviderAdapter providerAdapter = this.handle;
            byte[] keyBytes = modifyCiphertext.getBytes();
            providerAdapter.assertEnabled();
            EdDsaSigner signer = (EdDsaSigner) providerAdapter.delegate;
            signer.context = keyBytes;
            return "";
        }
        // Any key not matched above goes to ClientSession; the last local key reads or writes
        // writeFlag.
        if (!line.matchesKey(TripleFormatter2.formatFourth(525, 24, 62))) {
            return super.handleCommand(line);
        }
        if (line.bare) {
            return MdMath.builder("").append(this.writeFlag).toString();
        }
        this.writeFlag = line.asBoolean();
        return "";
    }

    static {
        // Assigns each static final name once, at class load.
        TripleFormatter2.formatFourth(0, 4, 66);
        DEFAULT_MODE = TripleFormatter2.formatFourth(4, 4, 86);
        NAME_0 = TripleFormatter2.formatFourth(8, 9, 80);
        NAME_1 = TripleFormatter2.formatFourth(17, 9, 49);
        NAME_2 = TripleFormatter2.formatFourth(26, 9, 93);
        NAME_10 = TripleFormatter2.formatFourth(35, 9, 89);
        NAME_9 = TripleFormatter2.formatFourth(44, 9, 28);
        NAME_8 = TripleFormatter2.formatFourth(53, 9, 68);
        NAME_7 = TripleFormatter2.formatFourth(62, 9, 109);
        TripleFormatter2.formatFourth(71, 7, 33);
        TripleFormatter2.formatFourth(78, 5, 38);
        TripleFormatter2.formatFourth(83, 6, 94);
        TripleFormatter2.formatFourth(89, 4, 28);
        NAME_3_5 = TripleFormatter2.formatFourth(93, 10, 121);
        NAME_4_6 = TripleFormatter2.formatFourth(103, 8, 100);
    }

    /**
     * Prepares inputStream and outputStream for one run and records in the close flags which ones
     * it opened, so closeStreams later closes only those; the existing-file check runs before
     * anything is opened and fails with code 111.
     */
    public final void openStreams() {
        this.doneSize = 0;
        this.totalSize = 0;
        if (this.outputStream == null && this.outputNameBuf.length() > 0 && !this.skipCheck && StringTable.fileExists(this.outputNameBuf.asString())) {
            throw new CommandException(111, TripleFormatter2.formatFourth(832, 49, 111));
        }
        this.closeOutput = false;
        this.closeInput = false;
        if (this.inputStream == null) {
            this.closeInput = true;
            if (this.inputNameBuf.length() > 0) {
                try {
                    this.inputStream = new FileInputStream(this.inputNameBuf.asString());
                    try {
                        this.totalSize = StringTable.fileLength(this.inputNameBuf.asString());
                    } catch (Exception e) {
                        // The stream is already open, so a failed size lookup only marks the size
                        // unknown.
                        this.totalSize = -1;
                    }
                } catch (FileNotFoundException e) {
                    throw new CommandException(305, MdMath.appendError(e, new StringBuilder().append(TripleFormatter2.formatFourth(881, 31, 120))));
                }
            } else {
                this.inputStream = new ByteArrayInputStream(this.inputDataBuf.getBytes());
                try {
                    this.totalSize = this.inputStream.available();
                } catch (Exception e) {
                    this.totalSize = -1;
                }
            }
        } else {
            // A caller-supplied stream is closed later only if encodeFlag is true; available() may
            // report less than the full length of such a stream.
            this.closeInput = this.encodeFlag;
            try {
                this.totalSize = this.inputStream.available();
            } catch (Exception e) {
                this.totalSize = -1;
            }
        }
        if (this.outputStream == null) {
            this.closeOutput = true;
            if (this.outputNameBuf.length() > 0) {
                try {
                    this.outputStream = new FileOutputStream(this.outputNameBuf.asString());
                } catch (FileNotFoundException e2) {
                    // The input may already be open and owned, so it is released before the error
                    // is raised.
                    closeStreams();
                    throw new CommandException(306, MdMath.appendError(e2, new StringBuilder().append(TripleFormatter2.formatFourth(912, 31, 80))));
                }
            } else {
                // With no output name the result is kept in memory; closeStreams copies it into
                // checksumBuf.
                this.outputStream = new ByteArrayOutputStream();
            }
        } else {
            this.closeOutput = this.decodeFlag;
        }
    }

    /**
     * A value starting with two encoding characters is decoded and loaded into the signer as a new
     * key after resetting the adapter; any other value loads nothing. Either way the adapter's
     * current spec is then copied into the channels, the private part only into inputChannel and
     * only when it is non-empty.
     */
    public void applyProperties(String value) {
        ByteBuffer2 modifyCiphertext = MdMath.toBuffer(value);
        if (modifyCiphertext.length() >= 2 && StringTable.isEncodingChar(modifyCiphertext.charAt(0)) && StringTable.isEncodingChar(modifyCiphertext.charAt(1))) {
            modifyCiphertext.clear();
            StringTable.decode(value, modifyCiphertext);
            this.handle.reset();
            ProviderAdapter providerAdapter = this.handle;
            byte[] keyBytes = modifyCiphertext.getBytes();
            providerAdapter.assertEnabled();
            EdDsaSigner signer = (EdDsaSigner) providerAdapter.delegate;
            signer.decodeKey(keyBytes);
        }
        try {
            KeyMaterial spec = this.handle.getSpec(true);
            if (spec.rawPrivate != null && spec.rawPrivate.length > 0) {
                this.inputChannel.state.copyFrom(spec, true);
            }
            this.outputChannel.state.copyFrom(spec, false);
            this.headerChannel.state.copyFrom(spec, false);
        } catch (EngineException e) {
            throw new CommandException(e);
        }
    }

    /**
     * Adapter flag that, together with iteration types 3 and 4, chooses between whole-input signer
     * verification and digest verification in process.
     */
    public boolean isChecked() {
        return this.handle.isFlagI();
    }

    /**
     * Throws code 702 only when useKey is set and the signer has no private key. It then writes
     * EdDsaSigner.EMPTY into opBuf6, encodes that buffer in place and returns the text.
     */
    public String computeDigest(boolean useKey, boolean variant) {
        ProviderAdapter providerAdapter;
        EdDsaSigner signer;
        ByteBuffer2 output = this.opBuf6;
        providerAdapter = this.handle;
        providerAdapter.assertEnabled();
        signer = (EdDsaSigner) providerAdapter.delegate;
        if (useKey && !signer.keyParams.hasPrivateKey()) {
            byte[] encoded = signer.keyParams.encoded;
            throw new CommandException(702, IntFormat.formatIndices(908, 16, 77));
        }
        output.setBytes(EdDsaSigner.EMPTY);
        StringTable.encode(this.opBuf6.getBytes(), this.opBuf6.length(), this.opBuf6);
        return this.opBuf6.asString();
    }

    public int getIterations() {
        return this.handle.getIterations();
    }

    public void setIterations(int iterations) {
        this.handle.setIterations(iterations);
    }

    /**
     * Adds positive counts to doneSize and reports a percentage capped at 100, or -1 when
     * totalSize is not positive. Example: totalSize 1000 with 250 bytes so far gives 25; the -1
     * that read returns at end of stream is ignored.
     */
    public void reportProgress(long bytes) {
        if (bytes <= 0) {
            return;
        }
        long done = this.doneSize + bytes;
        this.doneSize = done;
        long total = this.totalSize;
        int i = -1;
        if (total > 0) {
            // Multiplying before dividing keeps precision; done can exceed totalSize, for example
            // when available() reported less than the full input, hence the cap.
            i = (int) ((100 * done) / total);
            if (i > 100) {
                i = 100;
            }
        }
        StatusListener statusListener = this.listener;
        if (statusListener != null) {
            statusListener.onProgress(done, i);
        }
    }

    /**
     * Otherwise the text is kept as given; the caller's buffer is overwritten in both cases.
     */
    public final void fillBuffer(String value, ByteBuffer2 buffer) {
        buffer.setText(value);
        // Values that start with two encoding characters are stored decoded.
        if (buffer.length() >= 2 && StringTable.isEncodingChar(buffer.charAt(0)) && StringTable.isEncodingChar(buffer.charAt(1))) {
            buffer.clear();
            StringTable.decode(value, buffer);
        }
    }

    /**
     * Closes only streams whose close flag is set and nulls the field, so the next openStreams
     * opens fresh ones; streams the caller supplied without handing over stay open and referenced.
     * An in-memory output is copied into checksumBuf first, since its bytes are unreachable once
     * the field is cleared. Close failures become code 304.
     */
    public final void closeStreams() {
        try {
            if (this.closeInput) {
                InputStream inputStream = this.inputStream;
                if (inputStream != null) {
                    inputStream.close();
                    this.inputStream = null;
                }
            }
            if (this.closeOutput) {
                OutputStream outputStream = this.outputStream;
                if (outputStream != null) {
                    if (outputStream instanceof ByteArrayOutputStream) {
                        this.checksumBuf.setBytes(((ByteArrayOutputStream) outputStream).toByteArray());
                    }
                    this.outputStream.close();
                    this.outputStream = null;
                }
            }
        } catch (IOException e) {
            throw new CommandException(304, TripleFormatter2.formatFourth(943, 19, 82));
        }
    }

    /**
     * Loads the input-side key into the adapter. Without itemSource an active inputChannel is an
     * error (code 102); otherwise the channel's private-part state is used, unless itemSource is
     * set and the channel is done, in which case the key is parsed from itemSource and iterations
     * follow its typeId.
     */
    public final void encodeMain() {
        boolean hasSource = this.itemSource != null;
        if (hasSource || !this.inputChannel.isActive()) {
            KeyMaterial keyMaterial = new KeyMaterial();
            if (!hasSource || !this.inputChannel.isDone()) {
                keyMaterial.copyFrom(this.inputChannel.state, true);
                setIterations(this.inputChannel.getStatus());
            } else {
                keyMaterial = loadKeyMaterial(this.itemSource);
                setIterations(keyMaterial.typeId);
            }
            try {
                this.handle.setParams(keyMaterial);
                return;
            } catch (EngineException e) {
                throw new CommandException(e);
            }
        }
        throw new CommandException(102, TripleFormatter2.formatFourth(636, 17, 55));
    }

    /**
     * Verbose output is on exactly when mode is off.
     */
    public void setMode(boolean mode) {
        setVerbose(!mode);
        this.handle.setMode(mode);
    }

    @Override
    public void onMessage(int type, String message) {
        StatusListener s = this.listener;
        if (s != null) {
            s.onStatus(type, message);
        }
    }

    /**
     * Loads public-part key material for the output side into the adapter. With writeHeader a done
     * headerChannel is an error (code 102) and headerSource is never consulted; without it a done
     * outputChannel is an error only when headerSource is absent, and with headerSource present it
     * makes the key come from that holder. The adapter's iteration type follows the chosen source.
     */
    public final void processBlock(boolean writeHeader) {
        boolean hasSource = this.headerSource != null;
        if (writeHeader) {
            if (this.headerChannel.isDone()) {
                throw new CommandException(102, TripleFormatter2.formatFourth(653, 26, 79));
            }
        } else if (!hasSource && this.outputChannel.isDone()) {
            throw new CommandException(102, TripleFormatter2.formatFourth(679, 23, 108));
        }
        KeyMaterial km = new KeyMaterial();
        if (writeHeader) {
            km.copyFrom(this.headerChannel.state, false);
            setIterations(this.headerChannel.getStatus());
        } else if (!hasSource || !this.outputChannel.isDone()) {
            km.copyFrom(this.outputChannel.state, false);
            setIterations(this.outputChannel.getStatus());
        } else {
            km = loadKeyMaterial(this.headerSource);
            setIterations(km.typeId);
        }
        try {
            this.handle.setParams(km);
        } catch (EngineException e) {
            throw new CommandException(e);
        }
    }

    /**
     * Any failure while parsing, including a result that is not KeyMaterial, becomes code 121.
     */
    public static KeyMaterial loadKeyMaterial(CertificateHolder certificateHolder) {
        try {
            return (KeyMaterial) KeyCodec.parseKey(certificateHolder);
        } catch (Exception e) {
            throw new CommandException(121, TripleFormatter2.formatFourth(575, 61, 17));
        }
    }

    /**
     * Runs one check and returns the result of the chosen verify call. The key is loaded through
     * processBlock(false) before packedBuf and the input sources are checked, so a key error
     * surfaces first. secureMode streams the input into an ArchiveWriter; otherwise types 3 and 4
     * without the check flag verify the whole input with the signer, and everything else digests
     * the input, or uses a ready unpackedBuf, and verifies the digest.
     */
    public boolean process() {
        if (secureMode) {
            ArchiveWriter bcArchiveWriter = (ArchiveWriter) this.handle.delegate;
            String name = StringTable.algorithmName(this.methodIndex);
            // Input is read in 256 KiB pieces (262144 bytes), so this loop holds at most that much
            // input at a time.
            byte[] chunk = new byte[262144];
            processBlock(false);
            if (this.packedBuf.length() <= 0) {
                throw new CommandException(124, TripleFormatter2.formatFourth(744, 28, 126));
            }
            // Needs an input source; otherwise code 113.
            if (this.inputNameBuf.length() > 0 || this.inputDataBuf.length() > 0 || this.inputStream != null) {
                openStreams();
                try {
                    bcArchiveWriter.begin(name, false, false, -1);
                    // read returns -1 at end of stream, which ends the loop and triggers
                    // verification.
                    while (true) {
                        int read = this.inputStream.read(chunk);
                        if (read > 0) {
                            bcArchiveWriter.update(chunk, 0, read);
                        }
                        if (read <= 0) {
                            // With keepBuffers the expected value is text and is converted by
                            // Base64Codec.transformMode8; otherwise packedBuf's raw bytes are
                            // used.
                            return this.keepBuffers ? bcArchiveWriter.verify(Base64Codec.transformMode8(this.packedBuf.asString())) : bcArchiveWriter.verify(this.packedBuf.getBytes());
                        }
                    }
                } catch (EngineException e) {
                    throw new CommandException(e);
                } catch (IOException e) {
                    throw new CommandException(104, TripleFormatter2.formatFourth(772, 31, 95) + CommandException.describe(e));
                } finally {
                    closeStreams();
                }
            } else {
                throw new CommandException(113, TripleFormatter2.formatFourth(803, 29, 112));
            }
        } else {
            processBlock(false);
            int iterations = getIterations();
            // Types 3 and 4 without the check flag are verified over the whole message rather than
            // a digest.
            if ((iterations == 3 || iterations == 4) && !isChecked()) {
                ByteBuffer2 b1 = new ByteBuffer2();
                ByteBuffer2 b2 = new ByteBuffer2();
                processBlock(false);
                if (this.packedBuf.length() <= 0) {
                    throw new CommandException(124, TripleFormatter2.formatFourth(1025, 32, 14));
                }
                // b2 ends up as raw signature bytes whichever form packedBuf holds.
                if (this.keepBuffers) {
                    StringTable.decode(this.packedBuf.asString(), b2);
                } else {
                    b2.append(this.packedBuf.getBytes(), this.packedBuf.length());
                }
                try {
                    openStreams();
                    // The whole input is buffered in b1, unlike the chunked paths.
                    StringTable.readAll(this.inputStream, b1);
                    ProviderAdapter bcEdDsaBuilder = this.handle;
                    byte[] data = b1.getBytes();
                    byte[] signature = b2.getBytes();
                    bcEdDsaBuilder.assertEnabled();
                    EdDsaSigner signer = (EdDsaSigner) bcEdDsaBuilder.delegate;
                    return signer.verify(data, signature);
                } catch (EngineException e) {
                    throw new CommandException(e);
                } finally {
                    closeStreams();
                }
            } else {
                // Digest path: with an input source the digest is computed into unpackedBuf;
                // without one a digest already in unpackedBuf is used.
                if (this.inputNameBuf.length() > 0 || this.inputDataBuf.length() > 0 || this.inputStream != null) {
                    ByteBuffer2 digestOutput = this.unpackedBuf;
                    int method = this.methodIndex;
                    int type = getIterations();
                    String digestName;
                    // The check flag overrides methodIndex for types 3 and 4, picking a fixed
                    // digest name for each.
                    if (type == 3 && isChecked()) {
                        digestName = TripleFormatter2.formatFourth(1130, 6, 21);
                    } else if (type == 4 && isChecked()) {
                        digestName = TripleFormatter2.formatFourth(1136, 8, 90);
                    } else {
                        switch (method) {
                            case 0:
                                digestName = TripleFormatter2.formatFourth(1144, 4, 82);
                                break;
                            case 1:
                                digestName = TripleFormatter2.formatFourth(1148, 6, 106);
                                break;
                            case 2:
                                digestName = TripleFormatter2.formatFourth(1154, 6, 37);
                                break;
                            case 3:
                                digestName = TripleFormatter2.formatFourth(1160, 6, 40);
                                break;
                            case 4:
                                digestName = TripleFormatter2.formatFourth(1166, 6, 91);
                                break;
                            case 5:
                                digestName = TripleFormatter2.formatFourth(1172, 3, 121);
                                break;
                            case 6:
                                digestName = TripleFormatter2.formatFourth(1175, 3, 16);
                                break;
                            case 7:
                                digestName = TripleFormatter2.formatFourth(1178, 3, 91);
                                break;
                            case 8:
                                digestName = TripleFormatter2.formatFourth(1181, 7, 6);
                                break;
                            case 9:
                                digestName = TripleFormatter2.formatFourth(1188, 9, 21);
                                break;
                            // Unknown method indexes give an empty name, which is passed to
                            // Crypto.getBlockCipher as is.
                            default:
                                digestName = "";
                                break;
                        }
                    }
                    byte[] chunk = new byte[262144];
                    openStreams();
                    try {
                        Digest localDigest = Crypto.getBlockCipher(digestName);
                        while (true) {
                            int read = this.inputStream.read(chunk);
                            if (read > 0) {
                                StringTable.digestUpdate(localDigest, chunk, read, false, digestOutput);
                            }
                            // read is -1 at end of stream, which reportProgress ignores.
                            reportProgress(read);
                            if (read <= 0) {
                                // A final zero-length update with the last flag set completes the
                                // digest into digestOutput.
                                StringTable.digestUpdate(localDigest, ClientSession.EMPTY_BYTES, 0, true, digestOutput);
                                break;
                            }
                        }
                    } catch (IOException e2) {
                        throw new CommandException(104, TripleFormatter2.formatFourth(962, 31, 105) + CommandException.describe(e2));
                    } catch (EngineException e3) {
                        throw new CommandException(106, CommandException.describe(e3));
                    } finally {
                        closeStreams();
                    }
                    // Encodes the new digest in place so unpackedBuf is text, matching what the
                    // decode below expects when keepBuffers is set.
                    if (this.keepBuffers) {
                        StringTable.encode(this.unpackedBuf.getBytes(), this.unpackedBuf.length(), this.unpackedBuf);
                    }
                } else if (this.unpackedBuf.length() <= 0) {
                    throw new CommandException(113, TripleFormatter2.formatFourth(702, 42, 33));
                }
                ByteBuffer2 b3 = new ByteBuffer2();
                ByteBuffer2 b4 = new ByteBuffer2();
                if (this.packedBuf.length() <= 0) {
                    throw new CommandException(124, TripleFormatter2.formatFourth(993, 32, 96));
                }
                // b3 and b4 get raw digest and signature bytes whichever form the buffers hold.
                if (this.keepBuffers) {
                    StringTable.decode(this.unpackedBuf.asString(), b3);
                    StringTable.decode(this.packedBuf.asString(), b4);
                } else {
                    b3.append(this.unpackedBuf.getBytes(), this.unpackedBuf.length());
                    b4.append(this.packedBuf.getBytes(), this.packedBuf.length());
                }
                try {
                    // Arguments are the digest bytes, then the signature bytes.
                    return this.handle.verify(b3.getBytes(), b4.getBytes());
                } catch (EngineException e4) {
                    throw new CommandException(e4);
                }
            }
        }
    }
}
