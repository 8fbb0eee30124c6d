/*
 * Record whose kind and mode select display names from fixed string tables, and which carries
 * text, two byte buffers, a payload and a HandshakeContext of extras. fillItems flattens the
 * record into a Vector of labelled items and uses encodeHeader to render the extras as a JSON
 * object. readEntries walks indexed JSON entries and writes status and state bytes back into a
 * HandshakeContext, using the same four status codes 0, 1, 2 and 10 that encodeHeader accepts. The
 * constructor runs reset3, which can also be called to reuse an instance.
 */
package app.format;

import app.error.CodedException;
import app.text.AppHelpers;
import java.util.Vector;

public class ConfigRecord extends RecordBuilder {
    public static final String nameSlot0 = TripleFormatter.decode(0, 6, 85);
    public static final String nameSlot1 = TripleFormatter.decode(6, 8, 91);
    public static final String nameSlot2 = TripleFormatter.decode(14, 12, 102);
    public static final String nameSlot3 = TripleFormatter.decode(26, 6, 23);
    public static final String nameSlot4 = TripleFormatter.decode(32, 6, 117);
    public static final String nameSlot5 = TripleFormatter.decode(38, 6, 27);
    public static final String nameSlot6 = TripleFormatter.decode(44, 3, 67);
    public static final String nameSlot7 = TripleFormatter.decode(47, 7, 28);
    public static final String nameSlot8 = TripleFormatter.decode(54, 14, 50);
    public static final String nameSlot9 = TripleFormatter.decode(68, 14, 59);
    public static final String nameSlot10 = TripleFormatter.decode(82, 14, 47);
    public static final String nameSlot11 = TripleFormatter.decode(96, 9, 39);
    public static final String nameSlot12 = TripleFormatter.decode(105, 9, 21);
    public static final String nameSlot13 = TripleFormatter.decode(114, 9, 116);
    public static final String nameSlot14 = TripleFormatter.decode(123, 18, 56);
    public static final String nameSlot15 = TripleFormatter.decode(141, 18, 73);
    public static final String nameSlot16 = TripleFormatter.decode(159, 18, 13);
    public static final String modeSlot0 = TripleFormatter.decode(177, 13, 94);
    public static final String modeSlot1 = TripleFormatter.decode(190, 13, 31);
    public static final String modeSlot2 = TripleFormatter.decode(203, 13, 18);
    public static final String modeSlot3 = TripleFormatter.decode(216, 7, 39);
    public static final String modeSlot4 = TripleFormatter.decode(223, 7, 57);
    public static final String modeSlot5 = TripleFormatter.decode(230, 7, 21);
    /**
     * Index into nameSlot0..nameSlot16; the kind predicates split 0..16 into the groups 0-2, 3-5,
     * 6, 7-10, 11-13 and 14-16, each value falling in exactly one group.
     */
    public int kind;
    /**
     * Index into modeSlot0..modeSlot5; it also picks the default block size in getBlockSize.
     */
    public int mode;
    public ByteBuffer2 text = new ByteBuffer2();
    public ByteBuffer2 dataA = new ByteBuffer2();
    public ByteBuffer2 dataB = new ByteBuffer2();
    public HandshakeContext extras = new HandshakeContext();
    public Accumulator payload = new Accumulator();
    public int flags;
    /**
     * When positive, this overrides the mode-derived value from getBlockSize; reset3 sets it back
     * to 0.
     */
    public int cachedSize;

    public ConfigRecord() {
        reset3();
    }

    public String getText() {
        return text.getString();
    }

    public void setText(String value) {
        this.text.set(value);
    }

    public void setFlags(int value) {
        this.flags = value;
    }

    public void reset3() {
        // Base-class state is reset first, then each local buffer is cleared and the numeric
        // fields are zeroed, so a reused record starts with kind and mode 0.
        reset();
        this.text.clear();
        this.dataA.clear();
        this.dataB.clear();
        this.extras.clear();
        this.payload.clear();
        this.flags = 0;
        this.kind = 0;
        this.mode = 0;
        this.cachedSize = 0;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int value) {
        this.mode = value;
    }

    public String getName() {
        // Kinds outside 0..16, including negative ones, give an empty name rather than an error.
        switch (this.kind) {
            case 0: {
                return nameSlot0;
            }
            case 1: {
                return nameSlot1;
            }
            case 2: {
                return nameSlot2;
            }
            case 3: {
                return nameSlot3;
            }
            case 4: {
                return nameSlot4;
            }
            case 5: {
                return nameSlot5;
            }
            case 6: {
                return nameSlot6;
            }
            case 7: {
                return nameSlot7;
            }
            case 8: {
                return nameSlot8;
            }
            case 9: {
                return nameSlot9;
            }
            case 10: {
                return nameSlot10;
            }
            case 11: {
                return nameSlot11;
            }
            case 12: {
                return nameSlot12;
            }
            case 13: {
                return nameSlot13;
            }
            case 14: {
                return nameSlot14;
            }
            case 15: {
                return nameSlot15;
            }
            case 16: {
                return nameSlot16;
            }
            default: {
                return "";
            }
        }
    }

    public String getModeName() {
        // Modes outside 0..5 give an empty string, which fillItems treats as no mode and leaves
        // out.
        switch (this.mode) {
            case 0: {
                return modeSlot0;
            }
            case 1: {
                return modeSlot1;
            }
            case 2: {
                return modeSlot2;
            }
            case 3: {
                return modeSlot3;
            }
            case 4: {
                return modeSlot4;
            }
            case 5: {
                return modeSlot5;
            }
            default: {
                return "";
            }
        }
    }

    public void setPayload(byte[] data) {
        this.payload.set(data);
    }

    public void setDataB(byte[] data) {
        this.dataB.setBytes(data);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void fillItems(Vector vector) {
        // One scratch buffer is shared by all optional items, so it is cleared before each one is
        // written. The trailing number on each addItem call is 2 for the name, mode, text and byte
        // items, 0 for the encoded extras and 3 for the flags.
        ByteBuffer2 scratch = new ByteBuffer2();
        // The name item is always added, even when getName returns an empty string for an unknown
        // kind.
        addItem(vector, TripleFormatter.decode(237, 3, 15), this.getName(), 2);
        String modeName = this.getModeName();
        if (!Base64Codec.isEmpty(modeName)) {
            addItem(vector, TripleFormatter.decode(240, 3, 5), modeName, 2);
        }
        if (this.text.length() > 0) {
            addItem(vector, TripleFormatter.decode(243, 3, 42), this.text.getString(), 2);
        }
        // The extras are rendered through encodeHeader only while they are not done; an
        // unsupported status there throws CodedException out of fillItems.
        if (!this.extras.isDone()) {
            scratch.clear();
            ConfigRecord.encodeHeader(this.extras, scratch);
            addItem(vector, TripleFormatter.decode(246, 3, 62), scratch.getString(), 0);
        }
        if (this.dataA.length() > 0) {
            scratch.clear();
            AppHelpers.inflateTo(this.dataA.getBytes(), 0, this.dataA.length(), scratch);
            addItem(vector, TripleFormatter.decode(249, 3, 76), scratch.getString(), 2);
        }
        if (this.dataB.length() > 0) {
            scratch.clear();
            AppHelpers.inflateTo(this.dataB.getBytes(), 0, this.dataB.length(), scratch);
            addItem(vector, TripleFormatter.decode(252, 3, 89), scratch.getString(), 2);
        }
        // Only positive flags are listed; zero and negative values are skipped.
        if (this.flags > 0) {
            scratch.clear();
            scratch.appendInt(this.flags);
            addItem(vector, TripleFormatter.decode(255, 3, 102), scratch.getString(), 3);
        }
        if (this.payload.length() > 0) {
            scratch.clear();
            AppHelpers.inflateTo(this.payload.toByteArray(), 0, this.payload.length(), scratch);
            addItem(vector, TripleFormatter.decode(258, 3, 34), scratch.getString(), 2);
        }
    }

    public boolean isBasic() {
        // Modes 0, 1 and 2 form the basic group and isMode345 covers 3 to 5, so the two predicates
        // together split the named modes 0..5.
        return this.mode == 0 || this.mode == 1 || this.mode == 2;
    }

    public boolean isExtended() {
        return this.kind == 14 || this.kind == 15 || this.kind == 16;
    }

    public boolean isPadded() {
        return this.kind == 7 || this.kind == 8 || this.kind == 9 || this.kind == 10;
    }

    public boolean isMode345() {
        return this.mode == 3 || this.mode == 4 || this.mode == 5;
    }

    public boolean isBaseType() {
        return this.kind == 0 || this.kind == 1 || this.kind == 2;
    }

    public boolean isTypeSix() {
        return this.kind == 6;
    }

    public boolean isRangeThreeToFive() {
        return this.kind == 3 || this.kind == 4 || this.kind == 5;
    }

    public boolean isSecureType() {
        return this.kind == 11 || this.kind == 12 || this.kind == 13;
    }

    public int getBlockSize() {
        // A positive cached value wins regardless of mode. Otherwise mode 0 or 5 gives 32, mode 1
        // gives 48, mode 2 gives 64 and mode 4 gives 24, while mode 3 or any unknown mode falls
        // through to 16.
        if (this.cachedSize > 0) {
            return this.cachedSize;
        }
        switch (this.mode) {
            case 0:
            case 5: {
                return 32;
            }
            case 1: {
                return 48;
            }
            case 2: {
                return 64;
            }
            case 4: {
                return 24;
            }
        }
        return 16;
    }

    public static void writeEntry(String rootName, HandshakeContext ctx) {
        // The writer is set to kind 3 with the given root name and name validation, and it must be
        // loaded and its core opened on "$" before readEntries reads from it.
        JsonWriter json = new JsonWriter(null, new Object());
        json.setKind(3);
        json.rootName = rootName;
        json.setValidateNames(true);
        json.load();
        json.core.beginArray("$");
        ConfigRecord.readEntries(json, ctx);
    }

    public static void readEntries(JsonWriter json, HandshakeContext context) {
        // The writer's last name is saved here and restored after the loop, so walking the entries
        // leaves the caller's name setting as it was.
        ByteBuffer2 saved = new ByteBuffer2();
        saved.set(json.getLastName());
        ByteBuffer2 scratch = new ByteBuffer2();
        ByteBuffer2 pathBuf = new ByteBuffer2();
        ByteBuffer2 keyBuf = new ByteBuffer2();
        ByteBuffer2 valBuf = new ByteBuffer2();
        // idx is incremented before each rebuild of pathBuf, so the first entry uses the fixed
        // starting path and later ones use a prefix followed by 2, 3, 4 and so on, then a closing
        // bracket. The loop ends at the first path the writer does not know.
        int idx = 1;
        pathBuf.set(TripleFormatter.decode(308, 3, 84));
        boolean hasMore = json.isKnown(pathBuf.getString());
        for (; hasMore; hasMore = json.isKnown(pathBuf.getString())) {
            byte[] b;
            ++idx;
            keyBuf.set(json.getEncoding());
            valBuf.set(json.getResult());
            // A non-empty value under this key stops the walk early; an empty value lets it
            // continue.
            if (keyBuf.equals(TripleFormatter.decode(311, 3, 15))) {
                if (!valBuf.equals("")) {
                    break;
                }
            } else if (keyBuf.equals(TripleFormatter.decode(314, 3, 14))) {
                // The four recognised values map to status codes 0, 1, 2 and 10, the same codes
                // that encodeHeader renders; an unrecognised value leaves the status unchanged.
                if (valBuf.equals(TripleFormatter.decode(317, 5, 125))) {
                    context.setStatus(0);
                } else if (valBuf.equals(TripleFormatter.decode(322, 5, 121))) {
                    context.setStatus(1);
                } else if (valBuf.equals(TripleFormatter.decode(327, 5, 16))) {
                    context.setStatus(2);
                } else if (valBuf.equals(TripleFormatter.decode(332, 9, 102))) {
                    context.setStatus(10);
                }
            } else if (keyBuf.equals("")) {
                // For an empty key the value is written through AppHelpers.writeString, and only
                // the first length() bytes of the scratch array are copied into state.first.
                scratch.clear();
                AppHelpers.writeString(valBuf.getString(), scratch);
                b = scratch.getBytes();
                int l = scratch.length();
                context.state.first = Base64Codec.subBytes(b, 0, l);
            } else if (keyBuf.equals("")) {
                scratch.clear();
                AppHelpers.writeString(valBuf.getString(), scratch);
                b = scratch.getBytes();
                int l = scratch.length();
                context.state.second = Base64Codec.subBytes(b, 0, l);
            } else if (keyBuf.equals("")) {
                scratch.clear();
                AppHelpers.writeString(valBuf.getString(), scratch);
                b = scratch.getBytes();
                int l = scratch.length();
                context.state.third = Base64Codec.subBytes(b, 0, l);
            }
            pathBuf.set(TripleFormatter.decode(341, 4, 117));
            pathBuf.appendInt(idx);
            pathBuf.appendChar(']');
        }
        json.setLastName(saved.getString());
        valBuf.release();
        scratch.release();
    }

    public static void encodeHeader(HandshakeContext context, ByteBuffer2 scratch) {
        // Only statuses 0, 1, 2 and 10 have a text; any other value throws CodedException with
        // code 101 before any JSON is built.
        int status = context.getStatus();
        String statusTxt;
        if (status == 0) {
            statusTxt = TripleFormatter.decode(261, 5, 86);
        } else if (status == 1) {
            statusTxt = TripleFormatter.decode(266, 5, 108);
        } else if (status == 2) {
            statusTxt = TripleFormatter.decode(271, 5, 36);
        } else if (status == 10) {
            statusTxt = TripleFormatter.decode(276, 9, 68);
        } else {
            throw new CodedException(101, TripleFormatter.decode(285, 17, 21));
        }
        JsonWriter json = new JsonWriter(null, new Object());
        json.beginObject();
        json.writeNamedValue(TripleFormatter.decode(302, 3, 92), "", 2);
        json.writeNamedValue(TripleFormatter.decode(305, 3, 64), statusTxt, 2);
        ByteBuffer2 decoded = new ByteBuffer2();
        // Null state arrays are replaced through nullToEmpty before inflateTo, and each result is
        // written as an unnamed token followed by its value.
        byte[] raw = Base64Codec.nullToEmpty(context.state.first);
        AppHelpers.inflateTo(raw, 0, raw.length, decoded);
        String s1 = decoded.getString();
        json.writeToken("", 4);
        json.writeValue(s1, 2);
        raw = Base64Codec.nullToEmpty(context.state.second);
        decoded.clear();
        AppHelpers.inflateTo(raw, 0, raw.length, decoded);
        s1 = decoded.getString();
        json.writeToken("", 4);
        json.writeValue(s1, 2);
        // The third state array is written only when the context is not active, so active contexts
        // produce two unnamed values and inactive ones produce three.
        if (!context.isActive()) {
            raw = Base64Codec.nullToEmpty(context.state.third);
            decoded.clear();
            AppHelpers.inflateTo(raw, 0, raw.length, decoded);
            s1 = decoded.getString();
            json.writeToken("", 4);
            json.writeValue(s1, 2);
        }
        json.endObject();
        // The finished JSON text is appended rather than assigned, so callers clear scratch first,
        // as fillItems does.
        scratch.append(json.getText());
    }

    public static void normalizeInput(String input, ByteBuffer2 out) {
        out.set(input);
        // If either prefix matches, the first five characters are dropped and the rest is
        // rewritten into out through AppHelpers.writeString; otherwise out holds the input
        // unchanged.
        if (out.startsWith(TripleFormatter.decode(345, 5, 108)) || out.startsWith(TripleFormatter.decode(350, 5, 126))) {
            ByteBuffer2 tmp = new ByteBuffer2();
            tmp.set(out.substring(5));
            out.clear();
            AppHelpers.writeString(tmp.getString(), out);
        }
    }
}
