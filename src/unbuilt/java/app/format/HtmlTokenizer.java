/*
 * Tokenizes markup that arrives in chunks through appendInput, using a character-driven state
 * machine in tokenize. The machine keeps offsets into one growing StringBuilder and reports text,
 * tags, attributes, comments, declarations, '?' markup and bracketed sections to an optional
 * StatusListener2 handler. Start and end tags go through emitStartTag and emitEndTag. In strict
 * mode these resolve prefixes against a NamespaceContext and check nesting against openTags and
 * elementStack; with buildTree set they grow a DerNode tree that findNode and setCurrentNode walk
 * by slash-separated paths. finishTag stores each attribute in pendingAttributes before its tag is
 * emitted, and settings are read and written through handleCommand.
 */
package app.format;

import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

import markup.MarkupException;
import ne0.StringUtils;

/**
 * Extends ClientSession: keys that handleCommand does not match are passed to the superclass, and
 * onMessage overrides the inherited version.
 */
public class HtmlTokenizer extends ClientSession {
    /**
     * Used only for '?' markup in tokenize. It is matched against the text after the first space,
     * and groups 1 and 3 of each match become an attribute name and value.
     */
    public static RegexSearcher ATTR_PATTERN = new RegexSearcher(INum.decode(0, 54, 42), 0);
    /**
     * Compared case-insensitively with a start tag's name. While such an element is open
     * (inRawText), '<' followed by a name stays text; end tags, '!' markup and '?' markup are
     * still recognized.
     */
    public static final String RAW_TEXT_TAG = INum.decode(54, 6, 8);
    /**
     * In strict mode, finishTag treats an attribute whose name starts with this as a namespace
     * declaration, with the text after ':' as the prefix.
     */
    public static final String NAMESPACE_PREFIX = INum.decode(60, 5, 14);
    /**
     * Start of the message for error 201, which is raised when an end tag has no matching open
     * element; the tag name is appended to it.
     */
    public static final String SCOPE_ERROR_MSG;
    // bit 1: whitespace, bit 2: name start character, bit 4: name character
    public static final byte[] CHAR_FLAGS;
    /**
     * Start of the part of input not yet consumed by a report. With coalesce off, appendInput
     * deletes everything before it.
     */
    public int tokenStart;
    /**
     * End of the token just recognized; the emit methods copy it to tokenStart to mark the token
     * consumed.
     */
    public int tokenEnd;
    /**
     * Number of characters deleted from the front of input, so offsetBase plus an offset gives the
     * position in the whole stream.
     */
    public int offsetBase;
    /**
     * textStart and textEnd bound the pending character data that flushText reports.
     */
    public int textStart;
    public int textEnd;
    /**
     * nameStart and nameEnd bound the name or value being scanned: a tag name, attribute name or
     * value, comment body, declaration or section keyword.
     */
    public int nameStart;
    public int nameEnd;
    /**
     * Bounds of the entity name between '&' and its terminator, excluding both.
     */
    public int entityStart;
    public int entityEnd;
    /**
     * Offset of the most recent '<', set when tag detection starts. It becomes a node's content
     * end and is returned by one handleCommand key.
     */
    public int lastEnd;
    /**
     * Result of the last findNode call. It is reused only when the same absolute path is asked for
     * again; appendInput clears cachedPath.
     */
    public DerNode cachedNode;
    public String cachedPath;
    /**
     * Starts as the shared table; it is swapped for a private copy before the xmlEntities setting
     * changes it.
     */
    public byte[] charFlags = HtmlTokenizer.CHAR_FLAGS;
    /**
     * Tokenizer state; 0 is character data, and tokenize lists the rest.
     */
    public int state = 0;
    /**
     * Interns tag and attribute names straight from input ranges; reset replaces it.
     */
    public StringInterner textCache = null;
    /**
     * Name of the most recent start tag. closeEmptyTag and emitEndTag(true) reuse it for the
     * implicit end of "<a/>".
     */
    public String tagName = null;
    /**
     * Attribute name waiting for its value; finishTag clears it.
     */
    public String pendingName = null;
    /**
     * Holds all text not yet deleted; every offset field indexes into it.
     */
    public StringBuilder input = null;
    /**
     * Enables namespace resolution and nesting checks, and makes isLenient false unless allowLoose
     * is set.
     */
    public boolean strictMode = false;
    /**
     * When set, start tags create DerNode objects and text is appended to the current node.
     */
    public boolean buildTree = false;
    /**
     * When set, input is never trimmed, so offsets stay absolute and node offsets stay valid.
     */
    public boolean coalesce = true;
    /**
     * With this set and isLenient false, a '<' that cannot start markup is an error.
     */
    public boolean checkLt = true;
    public boolean allowLoose = false;
    /**
     * In comments, allows extra '-' characters, and lets "--" followed by whitespace report the
     * comment so far.
     */
    public boolean allowDashDash = false;
    /**
     * Raw names of open elements in strict mode; each end tag must equal the last entry.
     */
    public Vector openTags = null;
    public Vector namespaceList = null;
    /**
     * When false, namespace declarations still reach nsContext but are not added to namespaceList.
     */
    public boolean recordNamespaces = true;
    /**
     * When set, setCurrentNode calls finish() on the node it moves to.
     */
    public boolean dropWhitespace = true;
    /**
     * Attributes collected for the current tag. It is replaced with a new Vector at each '<'
     * unless keepAttrs is set.
     */
    public Vector pendingAttributes = null;
    public DerNode rootNode = null;
    public DerNode currentNode = null;
    /**
     * Bit 1 is read by isXmlMode and bit 2 by isStrictMode; the default 3 sets both.
     */
    public int flags2 = 3;
    /**
     * When set, a '\n' in text makes flushText(3) report the line so far without its trailing
     * whitespace.
     */
    public boolean normalizeNewlines = true;
    public boolean inRawText = false;
    /**
     * Keeps whitespace after a tag as part of the following text and stops flushText(2) from
     * splitting off trailing whitespace.
     */
    public boolean inLiteral = false;
    public boolean selfClosingAllowed = false;
    /**
     * Index of the next character to read. The character being handled is at position - 1.
     */
    public int position = 0;
    /**
     * textBuffer gathers an attribute value once an entity appears in it; useBuffer tells takeText
     * to include it.
     */
    public StringBuffer textBuffer = new StringBuffer();
    public boolean useBuffer = false;
    /**
     * Receives every report; each call checks it for null first, so parsing works without one.
     */
    public StatusListener2 handler = null;
    /**
     * When set, tokenize calls flush() after each chunk.
     */
    public boolean finishOnEnd = true;
    public boolean xmlEntities = false;
    /**
     * When set, '&' is literal in text and in quoted attribute values. It is still decoded in
     * unquoted values.
     */
    public boolean rawEntities = false;
    /**
     * When false, prefixes are stripped from names reported outside strict mode and tree building.
     */
    public boolean encodeNames = true;
    /**
     * When set, decodeEntity does not offer its result to handler.reportList.
     */
    public boolean noDecode = false;
    /**
     * When set, finishTag does not collect attributes and pendingAttributes is not renewed per
     * tag.
     */
    public boolean keepAttrs = false;
    /**
     * A value of 1 makes decodeEntity decode predefined and numeric entities even without
     * buildTree.
     */
    public int depth = 0;
    /**
     * QNames of open elements in strict mode. pushOpenTag pushes and pops them, and a
     * handleCommand key patches their URIs.
     */
    public Stack<QName> elementStack = new Stack<>();
    public NamespaceContext nsContext;

    static {
        SCOPE_ERROR_MSG = INum.decode(65, 24, 75);
        // 65536 entries cover every char value, so charFlags[ch] never goes out of range. Space,
        // tab, LF, CR and FF get bit 1. ':', '_', letters and the listed ranges get 6 (may start
        // and continue a name). The ranges match the XML name start character production within
        // the 16-bit range.
        CHAR_FLAGS = new byte[65536];
        byte[] bArr = CHAR_FLAGS;
        bArr[32] = (byte) (bArr[32] | 1);
        byte[] bArr2 = CHAR_FLAGS;
        bArr2[9] = (byte) (bArr2[9] | 1);
        byte[] bArr3 = CHAR_FLAGS;
        bArr3[10] = (byte) (bArr3[10] | 1);
        byte[] bArr4 = CHAR_FLAGS;
        bArr4[13] = (byte) (bArr4[13] | 1);
        byte[] bArr5 = CHAR_FLAGS;
        bArr5[12] = (byte) (bArr5[12] | 1);
        byte[] bArr6 = CHAR_FLAGS;
        bArr6[58] = (byte) (bArr6[58] | 6);
        byte[] bArr7 = CHAR_FLAGS;
        bArr7[95] = (byte) (bArr7[95] | 6);
        for (int i = 65; i <= 90; i++) {
            byte[] bArr8 = CHAR_FLAGS;
            bArr8[i] = (byte) (bArr8[i] | 6);
        }
        for (int i2 = 97; i2 <= 122; i2++) {
            byte[] bArr9 = CHAR_FLAGS;
            bArr9[i2] = (byte) (bArr9[i2] | 6);
        }
        for (int i3 = 192; i3 <= 214; i3++) {
            byte[] bArr10 = CHAR_FLAGS;
            bArr10[i3] = (byte) (bArr10[i3] | 6);
        }
        for (int i4 = 216; i4 <= 246; i4++) {
            byte[] bArr11 = CHAR_FLAGS;
            bArr11[i4] = (byte) (bArr11[i4] | 6);
        }
        for (int i5 = 248; i5 <= 767; i5++) {
            byte[] bArr12 = CHAR_FLAGS;
            bArr12[i5] = (byte) (bArr12[i5] | 6);
        }
        for (int i6 = 880; i6 <= 893; i6++) {
            byte[] bArr13 = CHAR_FLAGS;
            bArr13[i6] = (byte) (bArr13[i6] | 6);
        }
        for (int i7 = 895; i7 <= 8191; i7++) {
            byte[] bArr14 = CHAR_FLAGS;
            bArr14[i7] = (byte) (bArr14[i7] | 6);
        }
        for (int i8 = 8204; i8 <= 8205; i8++) {
            byte[] bArr15 = CHAR_FLAGS;
            bArr15[i8] = (byte) (bArr15[i8] | 6);
        }
        for (int i9 = 8304; i9 <= 8591; i9++) {
            byte[] bArr16 = CHAR_FLAGS;
            bArr16[i9] = (byte) (bArr16[i9] | 6);
        }
        for (int i10 = 11264; i10 <= 12271; i10++) {
            byte[] bArr17 = CHAR_FLAGS;
            bArr17[i10] = (byte) (bArr17[i10] | 6);
        }
        for (int i11 = 12289; i11 <= 55295; i11++) {
            byte[] bArr18 = CHAR_FLAGS;
            bArr18[i11] = (byte) (bArr18[i11] | 6);
        }
        for (int i12 = 63744; i12 <= 64975; i12++) {
            byte[] bArr19 = CHAR_FLAGS;
            bArr19[i12] = (byte) (bArr19[i12] | 6);
        }
        for (int i13 = 65008; i13 <= 65533; i13++) {
            byte[] bArr20 = CHAR_FLAGS;
            bArr20[i13] = (byte) (bArr20[i13] | 6);
        }
        byte[] bArr21 = CHAR_FLAGS;
        // Characters from here on only get bit 4: '-', '.', digits, U+00B7 and combining ranges
        // may continue a name but not start one, so "<1" or "<-" is not a tag opening.
        bArr21[45] = (byte) (bArr21[45] | 4);
        byte[] bArr22 = CHAR_FLAGS;
        bArr22[46] = (byte) (bArr22[46] | 4);
        byte[] bArr23 = CHAR_FLAGS;
        bArr23[183] = (byte) (bArr23[183] | 4);
        for (int i14 = 48; i14 <= 57; i14++) {
            byte[] bArr24 = CHAR_FLAGS;
            bArr24[i14] = (byte) (bArr24[i14] | 4);
        }
        for (int i15 = 768; i15 <= 879; i15++) {
            byte[] bArr25 = CHAR_FLAGS;
            bArr25[i15] = (byte) (bArr25[i15] | 4);
        }
        for (int i16 = 8255; i16 <= 8256; i16++) {
            byte[] bArr26 = CHAR_FLAGS;
            bArr26[i16] = (byte) (bArr26[i16] | 4);
        }
    }

    /**
     * obj becomes the handler only if it is a StatusListener2; otherwise reports are dropped. obj2
     * goes to the superclass. The collections are created before reset(), because reset clears
     * them.
     */
    public HtmlTokenizer(Object obj, Object obj2) {
        super(obj2);
        if (obj instanceof StatusListener2) {
            this.handler = (StatusListener2) obj;
        }
        this.openTags = new Vector<>();
        this.nsContext = new NamespaceContext();
        this.pendingAttributes = new Vector<>();
        this.namespaceList = new Vector<>();
        reset();
    }

    @Override
    public String handleCommand(ConfigLine configLine) throws MarkupException {
        String str2 = "";
        if (configLine.matchesKey(INum.decode(89, 26, 39))) {
            if (configLine.bare) {
                return StringUtils.newBuilder("").append((flags2 & 1) != 0).toString();
            }
            // OR with 1 sets bit 1 and AND with -2 clears only that bit, e.g. 3 becomes 2.
            flags2 = configLine.asBoolean() ? flags2 | 1 : flags2 & (-2);
        } else if (configLine.matchesKey(INum.decode(115, 24, 97))) {
            if (configLine.bare) {
                return StringUtils.newBuilder("").append((flags2 & 2) != 0).toString();
            }
            // AND with -3 clears only bit 2, e.g. 3 becomes 1.
            flags2 = configLine.asBoolean() ? flags2 | 2 : flags2 & (-3);
        } else if (configLine.matchesKey(INum.decode(139, 12, 75))) {
            if (configLine.bare) {
                return StringUtils.newBuilder("").append(coalesce).toString();
            }
            coalesce = configLine.asBoolean();
        } else if (configLine.matchesKey(INum.decode(151, 22, 118))) {
            if (configLine.bare) {
                return StringUtils.newBuilder("").append(noDecode).toString();
            }
            noDecode = configLine.asBoolean();
        } else if (configLine.matchesKey(INum.decode(173, 12, 6))) {
            if (configLine.bare) {
                return StringUtils.newBuilder("").append(allowDashDash).toString();
            }
            allowDashDash = configLine.asBoolean();
        } else if (configLine.matchesKey(INum.decode(185, 17, 69))) {
            if (configLine.bare) {
                return StringUtils.newBuilder("").append(dropWhitespace).toString();
            }
            dropWhitespace = configLine.asBoolean();
        } else if (configLine.matchesKey(INum.decode(202, 15, 97))) {
            if (configLine.bare) {
                return "";
            }
            // The value has the form "prefix:uri" and is split at the first ':', e.g. "p:urn:x"
            // gives prefix "p" and URI "urn:x". A value without ':' is ignored.
            String str3 = configLine.value;
            int iIndexOf = str3.indexOf(":");
            if (iIndexOf > -1) {
                String strSubstring = str3.substring(0, iIndexOf);
                String strSubstring2 = str3.substring(iIndexOf + 1);
                NameValuePair nameValuePair = new NameValuePair(strSubstring2, strSubstring);
                if (recordNamespaces) {
                    namespaceList.add(nameValuePair);
                }
                // While elements are open, the declaration only fills the URI of stack entries
                // with this prefix whose URI is still empty. With nothing open it is declared in
                // nsContext for later lookups.
                int size = elementStack.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        QName qName = elementStack.get(i);
                        if (qName.prefix.equals(strSubstring) && qName.namespaceUri.equals("")) {
                            qName.namespaceUri = strSubstring2;
                        }
                    }
                } else {
                    nsContext.declare(nameValuePair);
                }
            }
        } else if (configLine.matchesKey(INum.decode(217, 18, 62))) {
            if (configLine.bare) {
                return StringUtils.newBuilder("").append(inLiteral).toString();
            }
            inLiteral = configLine.asBoolean();
        } else if (configLine.matchesKey(INum.decode(235, 16, 9))) {
            if (configLine.bare) {
                return StringUtils.newBuilder("").append(selfClosingAllowed).toString();
            }
            selfClosingAllowed = configLine.asBoolean();
        } else {
            if (configLine.matchesKey(INum.decode(251, 8, 4)) && !configLine.bare) {
                StringBuilder builder = StringUtils.newBuilder("");
                String str4 = configLine.value;
                // Returns "true" only for a non-empty path other than "." that findNode resolves;
                // the lookup also updates findNode's cache.
                return builder.append(str4 != null && !str4.equals("") && !str4.equals(".") && rootNode != null && findNode(str4) != null).toString();
            }
            if (configLine.matchesKey(INum.decode(259, 21, 97))) {
                if (configLine.bare) {
                    return StringUtils.newBuilder("").append(finishOnEnd).toString();
                }
                finishOnEnd = configLine.asBoolean();
            } else if (configLine.matchesKey(INum.decode(280, 17, 72))) {
                if (configLine.bare) {
                    return StringUtils.newBuilder("").append(xmlEntities).toString();
                }
                boolean zAsBoolean = configLine.asBoolean();
                if (zAsBoolean) {
                    // copy before changing so the shared table stays untouched
                    if (charFlags == CHAR_FLAGS) {
                        charFlags = new byte[CHAR_FLAGS.length];
                        System.arraycopy(CHAR_FLAGS, 0, charFlags, 0, CHAR_FLAGS.length);
                    }
                    // Adding bit 2 to '0'..'9' lets digits start names, so e.g. "<1" now opens a
                    // tag. Setting the option to false later leaves these bits set in the private
                    // copy.
                    for (int i2 = 48; i2 < 58; i2++) {
                        byte[] bArr = charFlags;
                        bArr[i2] = (byte) (bArr[i2] | 2);
                    }
                }
                xmlEntities = zAsBoolean;
            } else {
                if (configLine.matchesKey(INum.decode(297, 9, 67)) && configLine.bare) {
                    DerNode node = this.currentNode;
                    // The node's content slice is returned only with coalesce, since node offsets
                    // are otherwise relative to a trimmed buffer; without coalesce the result is
                    // "".
                    if (node != null && coalesce) {
                        int i3 = node.contentStart;
                        int i4 = node.contentEnd;
                        str2 = Base64Codec.sliceBuilder(this.input, i3, i4);
                    }
                    return str2;
                }
                if (configLine.matchesKey(INum.decode(306, 7, 62)) && configLine.bare) {
                    // Raw text of the current token, from tokenStart to tokenEnd.
                    return input.substring(tokenStart, tokenEnd);
                }
                if (configLine.matchesKey(INum.decode(313, 23, 37))) {
                    if (configLine.bare) {
                        return StringUtils.newBuilder("").append(depth).toString();
                    }
                    // A depth of 1 turns on entity decoding in decodeEntity without buildTree.
                    depth = configLine.asInt();
                } else {
                    if (configLine.matchesKey(INum.decode(336, 20, 19)) && configLine.bare) {
                        // Without coalesce, lastEnd is relative to the trimmed buffer, so
                        // offsetBase is added, e.g. offsetBase 100 and lastEnd 7 give 107. With
                        // coalesce it is already absolute.
                        if (!coalesce) {
                            return StringUtils.newBuilder("").append(offsetBase + lastEnd).toString();
                        }
                        return StringUtils.newBuilder("").append(lastEnd).toString();
                    }
                    if (configLine.matchesKey(INum.decode(356, 20, 114))) {
                        if (configLine.bare) {
                            return StringUtils.newBuilder("").append(checkLt).toString();
                        }
                        checkLt = configLine.asBoolean();
                    } else if (configLine.matchesKey(INum.decode(376, 23, 62))) {
                        if (configLine.bare) {
                            // Returns one of two fixed strings from INum.decode instead of the
                            // boolean text the other keys return.
                            return allowLoose ? INum.decode(399, 4, 72) : INum.decode(403, 5, 82);
                        }
                        allowLoose = configLine.asBoolean();
                    } else {
                        if (!configLine.matchesKey(INum.decode(408, 17, 0))) {
                            return super.handleCommand(configLine);
                        }
                        if (configLine.bare) {
                            return StringUtils.newBuilder("").append(rawEntities).toString();
                        }
                        rawEntities = configLine.asBoolean();
                    }
                }
            }
        }
        return "";
    }

    @Override
    public void release(boolean flag) {
        openTags = null;
        nsContext = null;
        pendingAttributes = null;
        namespaceList = null;
        textCache = null;
        rootNode = null;
        currentNode = null;
        input = null;
    }

    /**
     * Splits the name at the first ':' only when that ':' is past index 0, so ":a" has no prefix.
     * An unprefixed name is looked up with "", which lets a default namespace apply. An unresolved
     * prefix throws 202 when flags2 bit 2 is clear; when it is set the prefix is only reported
     * through onMessage and the URI stays "". E.g. "p:item" with p declared gives prefix "p" and
     * local name "item".
     */
    public final QName openElement(String str) throws MarkupException {
        String str2;
        String str3;
        String str4 = "";
        int iIndexOf = str.indexOf(58);
        if (iIndexOf > 0) {
            str3 = str.substring(iIndexOf + 1);
            str2 = str.substring(0, iIndexOf);
        } else {
            str2 = "";
            str3 = str;
        }
        NameValuePair nameValuePairA = nsContext.find(str2);
        if (nameValuePairA == null) {
            String strF = INum.decode(955, 46, 112);
            if (!isStrictMode()) {
                throw new MarkupException(202, strF);
            }
            onMessage(202, strF);
        } else {
            str4 = nameValuePairA.value;
        }
        return new QName(str2, str3, str4, str);
    }

    /**
     * True outside strict mode or with allowLoose. The syntax checks in tokenize and decodeEntity
     * throw only when this is false.
     */
    public final boolean isLenient() {
        return !strictMode || allowLoose;
    }

    /**
     * Returns the pending character data from textStart to textEnd, or "" when that range is empty
     * or inverted.
     */
    public String currentText() {
        int i = this.textEnd;
        int i2 = this.textStart;
        return i <= i2 ? "" : Base64Codec.sliceBuilder(this.input, i2, i);
    }

    /**
     * Attribute-name counterpart of openElement. An unprefixed name gets no lookup and an empty
     * URI, since attributes take no default namespace here. An unresolved prefix throws 203 only
     * when flags2 bit 1 is clear; otherwise onMessage reports it.
     */
    public final QName resolveQName(String str) throws MarkupException {
        int iLastIndexOf = str.indexOf(58);
        String str4 = "";
        String str2;
        String strSubstring;
        if (iLastIndexOf > 0) {
            str2 = str.substring(0, iLastIndexOf);
            if (str2.equals(INum.decode(1049, 3, 46))) {
                INum.decode(1052, 36, 119);
            }
            strSubstring = str.substring(iLastIndexOf + 1);
        } else {
            strSubstring = str;
            str2 = "";
        }
        // Only a real prefix is looked up; a name starting with ':' counts as unprefixed.
        if (str2.length() != 0) {
            NameValuePair nameValuePairA = nsContext.find(str2);
            if (nameValuePairA == null) {
                String strF = INum.decode(1001, 48, 118);
                if (!isXmlMode()) {
                    throw new MarkupException(203, strF);
                }
                onMessage(203, strF);
            } else {
                str4 = nameValuePairA.value;
            }
        }
        return new QName(str2, strSubstring, str4, str);
    }

    /**
     * Returns an attribute value. With useBuffer it is the decoded parts already in textBuffer
     * plus the raw tail from nameStart to nameEnd; otherwise just that raw range, or "" when
     * empty. The buffered path appends to textBuffer, so it runs once per value, and finishTag
     * then clears useBuffer.
     */
    public String takeText() {
        if (this.useBuffer) {
            int i = this.nameStart;
            int i1 = this.nameEnd;
            if (i < i1) {
                this.textBuffer.append(Base64Codec.sliceBuilder(this.input, i, i1));
            }
            return this.textBuffer.toString();
        }
        int i2 = this.nameEnd;
        int i3 = this.nameStart;
        return i2 <= i3 ? "" : Base64Codec.sliceBuilder(this.input, i3, i2);
    }

    /**
     * Moves currentNode to the node at a path (see findNode) and adopts that node's attribute and
     * namespace lists, so later additions go into them. null, "" and "." change nothing; with no
     * tree it throws 210, and an unknown path throws 207.
     */
    public void setCurrentNode(String str) throws MarkupException {
        if (str != null && !str.equals("") && !str.equals(".")) {
            if (!str.equals("") && !str.equals(".")) {
                if (rootNode == null) {
                    throw new MarkupException(210, INum.decode(855, 56, 19));
                }
                DerNode derNodeFindNode2 = findNode(str);
                if (derNodeFindNode2 != null) {
                    currentNode = derNodeFindNode2;
                    pendingAttributes = derNodeFindNode2.attributes;
                    namespaceList = derNodeFindNode2.namespaces;
                    if (dropWhitespace) {
                        derNodeFindNode2.finish();
                    }
                }
                if (derNodeFindNode2 != null) {
                    return;
                }
            }
            throw new MarkupException(207, INum.decode(841, 14, 13));
        }
    }

    /**
     * Turning tree building on also forces strictMode and coalesce, keeping recorded node offsets
     * valid. Turning it off clears coalesce but leaves strictMode as it was.
     */
    public void setFragmentMode(boolean z) {
        this.buildTree = z;
        if (z) {
            this.strictMode = true;
            this.coalesce = true;
        } else {
            this.coalesce = false;
        }
    }

    /**
     * Handles "<a/>" by reporting a start and an immediate end. The true flag makes emitEndTag
     * reuse tagName and give the node an empty content range.
     */
    public final void closeEmptyTag() throws MarkupException {
        emitStartTag(true);
        emitEndTag(true);
    }

    /**
     * Reports pending text first so events keep their input order, then passes the comment body
     * (nameStart to nameEnd) to reportInfo and marks the token consumed.
     */
    public final void emitComment() {
        flushText(0);
        String strCurrentName = currentName();
        if (this.handler != null) {
            this.handler.reportInfo(strCurrentName);
        }
        this.tokenStart = this.tokenEnd;
    }

    /**
     * Reports the pending range textStart..textEnd in one of four modes: 0 as text; 1 as
     * whitespace through reportOne; 2 as text with trailing whitespace split off to reportOne; 3
     * as text with trailing whitespace held back. With an empty range it only moves textStart to
     * position, except in state 8 outside inLiteral, where textStart stays as it is.
     */
    public final void flushText(int i) {
        int i2 = this.textStart;
        int i3 = this.textEnd;
        if (i2 >= i3) {
            if (this.inLiteral || this.state != 8) {
                this.textStart = this.position;
            }
            return;
        }
        String strReplace;
        switch (i) {
            case 0:
                // Text goes to the handler and, when a tree is built, is also appended to the
                // current node's text.
                strReplace = currentText();
                emitText(strReplace);
                if (this.buildTree && this.currentNode != null) {
                    this.currentNode.textValue = StringUtils.appendTo(new StringBuilder(), currentNode.textValue, strReplace);
                }
                break;
            case 1:
                strReplace = currentText();
                if (this.handler != null) {
                    this.handler.reportOne(strReplace);
                }
                break;
            case 2:
                // E.g. "ab  " before a '<' reports "ab" as text and "  " through reportOne. With
                // inLiteral the trim is skipped and the whole run is text.
                if (!this.inLiteral) {
                    while (i3 > this.textStart && (this.charFlags[this.input.charAt(i3 - 1)] & 1) != 0) {
                        i3--;
                    }
                }
                if (i3 > this.textStart) {
                    strReplace = Base64Codec.sliceBuilder(this.input, this.textStart, i3);
                    emitText(strReplace);
                    if (this.buildTree && this.currentNode != null) {
                        this.currentNode.textValue = StringUtils.appendTo(new StringBuilder(), currentNode.textValue, strReplace);
                    }
                }
                int i4 = this.textEnd;
                if (i3 < i4) {
                    String strSliceBuilder = Base64Codec.sliceBuilder(this.input, i3, i4);
                    if (this.handler != null) {
                        this.handler.reportOne(strSliceBuilder);
                    }
                }
                break;
            case 3:
                // Trims trailing whitespace including the '\n' just read. E.g. "ab \n" emits "ab"
                // and sets textStart before " \n", so that whitespace stays pending and joins the
                // next range flushed. An all-whitespace line emits nothing.
                while (i3 > this.textStart && (charFlags[this.input.charAt(i3 - 1)] & 1) != 0) {
                    i3--;
                }
                if (i3 > this.textStart) {
                    strReplace = Base64Codec.sliceBuilder(this.input, this.textStart, i3);
                    emitText(strReplace);
                    this.tokenStart = this.tokenEnd;
                    if (this.buildTree && this.currentNode != null) {
                        this.currentNode.textValue = StringUtils.appendTo(new StringBuilder(), currentNode.textValue, strReplace);
                    }
                }
                this.textStart = i3;
                return;
            default:
                break;
        }
        // Marks the token and range consumed; mode 3 returns before this because it keeps part of
        // its range.
        this.tokenStart = this.tokenEnd;
        this.textStart = this.textEnd;
    }

    /**
     * Turns the entity name between entityStart and entityEnd into text. Predefined names and
     * numeric references are decoded only with buildTree or depth 1. Anything else, or a number
     * that fails to parse, is kept as written: '&', the name, and ';' only when the terminator c
     * was ';'. Unless noDecode is set, the handler may then replace the result.
     */
    public final String decodeEntity(char c) throws MarkupException {
        StringBuffer stringBuffer = new StringBuffer(16);
        if (this.buildTree || this.depth == 1) {
            StringBuilder sb = this.input;
            int i = this.entityStart;
            int i1 = this.entityEnd;
            int i2 = i1 - i;
            // Predefined names are compared character by character in place, e.g. "&lt;" has a
            // name of length 2 with 'l','t' and yields '<'.
            if (i2 == 2 && sb.charAt(i) == 'l' && sb.charAt(i + 1) == 't') {
                stringBuffer.append('<');
            } else if (i2 == 2 && sb.charAt(i) == 'g' && sb.charAt(i + 1) == 't') {
                stringBuffer.append('>');
            } else if (i2 == 3 && sb.charAt(i) == 'a' && sb.charAt(i + 1) == 'm' && sb.charAt(i + 2) == 'p') {
                stringBuffer.append('&');
            } else if (i2 == 4 && sb.charAt(i) == 'a' && sb.charAt(i + 1) == 'p' && sb.charAt(i + 2) == 'o' && sb.charAt(i + 3) == 's') {
                stringBuffer.append('\'');
            } else if (i2 == 4 && sb.charAt(i) == 'q' && sb.charAt(i + 1) == 'u' && sb.charAt(i + 2) == 'o' && sb.charAt(i + 3) == 't') {
                stringBuffer.append('\"');
            } else if (i2 > 0 && sb.charAt(i) == '#') {
                int i3 = i + 1;
                try {
                    if (sb.charAt(i3) == 'x') {
                        stringBuffer.append((char) ((int) Base64Codec.parseHexInt(Base64Codec.sliceBuilder(sb, i + 2, i1))));
                    } else {
                        stringBuffer.append((char) Integer.parseInt(Base64Codec.sliceBuilder(sb, i3, i1)));
                    }
                } catch (Exception unused) {
                    // a malformed character reference is kept as written
                }
            }
        }
        if (stringBuffer.length() == 0) {
            String strSliceBuffer = sliceBuffer(this.entityStart, this.entityEnd);
            // Outside lenient mode, an '&' with no name after it is an error. The message quotes
            // the character at entityStart - 1, which is that '&'.
            if (!isLenient() && Base64Codec.isEmpty(strSliceBuffer)) {
                throw new MarkupException(204, INum.decode(911, 20, 90) + this.input.charAt(this.entityStart - 1) + INum.decode(931, 11, 27));
            }
            stringBuffer.append('&');
            stringBuffer.append(strSliceBuffer);
            // A missing ';' is not added, so "&foo " stays "&foo" and the space is scanned next as
            // text.
            if (c == ';') {
                stringBuffer.append(c);
            }
        }
        if (!this.noDecode) {
            String strSliceBuffer2 = sliceBuffer(this.entityStart, this.entityEnd);
            if (this.handler != null) {
                // The one-element array works as an out slot: whatever the handler leaves in
                // strArr[0] becomes the result.
                String[] strArr = {stringBuffer.toString()};
                this.handler.reportList(strSliceBuffer2, strArr);
                stringBuffer.setLength(0);
                stringBuffer.append(strArr[0]);
            }
        }
        return stringBuffer.toString();
    }

    public String sliceBuffer(int i, int i2) {
        return Base64Codec.sliceBuilder(this.input, i, i2);
    }

    @Override
    public void onMessage(int i, String str) {
        if (this.handler != null) {
            this.handler.reportCode(i, str);
        }
    }

    /**
     * With z true, resolves the name and pushes it. With z false (an end tag), pops and returns
     * the top only if its raw qualified name matches; otherwise the name is resolved afresh and
     * the stack is left alone. On an empty stack peek throws, and that becomes error 201.
     */
    public final QName pushOpenTag(String str, boolean z) throws MarkupException {
        QName qName;
        if (z) {
            qName = openElement(str);
            this.elementStack.push(qName);
        } else {
            try {
                qName = this.elementStack.peek();
            } catch (Exception e) {
                throw new MarkupException(201, StringUtils.appendTo(new StringBuilder(), SCOPE_ERROR_MSG, str));
            }
            if (qName.qualifiedName.equals(str)) {
                this.elementStack.pop();
            } else {
                qName = openElement(str);
            }
        }
        return qName;
    }

    /**
     * Returns the raw input from nameStart to nameEnd; callers set both first, e.g. for comment
     * bodies and section keywords.
     */
    public String currentName() {
        return Base64Codec.sliceBuilder(this.input, this.nameStart, this.nameEnd);
    }

    /**
     * Adds a chunk and scans it at once. tokenize stops at position + length, which is the new end
     * of input because every call scans to the end; e.g. position 2 after "ab", then "cd" is
     * scanned up to 4. Clearing cachedPath stops findNode from reusing an older result.
     */
    public void appendInput(String str) throws MarkupException {
        this.cachedPath = "";
        if (!this.coalesce) {
            int iLength;
            // In the text state, data from textStart on is still unreported, so deletion stops
            // there, tokenStart is pulled back to it, and offsetBase grows by the deleted count.
            if (this.state == 0 && (iLength = this.textStart) < this.tokenStart) {
                this.input.delete(0, iLength);
                this.tokenStart = this.textStart;
                this.offsetBase += this.tokenStart;
            } else if (this.tokenStart > 0) {
                int i = this.tokenStart;
                if (i < this.input.length()) {
                    iLength = this.tokenStart;
                } else {
                    iLength = this.input.length();
                }
                this.input.delete(0, iLength);
                this.offsetBase += iLength;
            }
            // Every offset is moved down by shift so it still points at the same character; an
            // offset inside the deleted part is clamped to 0. E.g. shift 10 turns textStart 14
            // into 4 and nameStart 3 into 0.
            int shift = this.tokenStart;
            if (shift > 0) {
                this.nameStart = this.nameStart < shift ? 0 : this.nameStart - shift;
                this.nameEnd = this.nameEnd < shift ? 0 : this.nameEnd - shift;
                this.textStart = this.textStart < shift ? 0 : this.textStart - shift;
                this.textEnd = this.textEnd < shift ? 0 : this.textEnd - shift;
                this.tokenEnd = this.tokenEnd < shift ? 0 : this.tokenEnd - shift;
                this.position = this.position < shift ? 0 : this.position - shift;
                this.lastEnd = this.lastEnd < shift ? 0 : this.lastEnd - shift;
                this.entityStart = this.entityStart < shift ? 0 : this.entityStart - shift;
                this.entityEnd = this.entityEnd < shift ? 0 : this.entityEnd - shift;
                // A still-open node that keeps literal content needs its content start moved too,
                // since emitEndTag reads that range later.
                if (this.inLiteral && this.buildTree && currentNode != null && currentNode.contentEnd == 0 && currentNode.contentStart >= shift) {
                    currentNode.contentStart -= shift;
                }
                this.tokenStart = 0;
            }
            this.input.append(str);
        } else {
            this.input.append(str);
        }
        tokenize(this.position + str.length());
    }

    /**
     * Resolves a slash-separated path. A leading '/' starts at rootNode; otherwise the search
     * starts at currentNode, or at rootNode when there is none. The result, null included, is
     * cached, but reused only for a repeated absolute path. A path with no segments, such as "/",
     * returns the starting node itself.
     */
    public DerNode findNode(String str) {
        if (str.equals(this.cachedPath) && this.cachedPath.startsWith("/")) {
            return this.cachedNode;
        }
        boolean zStartsWith = str.startsWith("/");
        this.cachedPath = str;
        String strSubstring = zStartsWith ? str.substring(1) : str;
        DerNode derNode = currentNode;
        if (zStartsWith || derNode == null) {
            derNode = this.rootNode;
        }
        StringTokenizer stringTokenizer = new StringTokenizer(strSubstring, "/");
        if (stringTokenizer.hasMoreTokens() && derNode != null) {
            derNode = derNode.findChild(stringTokenizer, zStartsWith);
        }
        this.cachedNode = derNode;
        return derNode;
    }

    /**
     * Reads bit 2 of flags2 rather than the strictMode field; openElement uses it to choose
     * between throwing and only reporting.
     */
    public boolean isStrictMode() {
        return (this.flags2 & 2) != 0;
    }

    /**
     * Reports a start tag from tagName; z true marks "<a/>". It runs after every attribute of the
     * tag has passed through finishTag, so in strict mode the element name is resolved with
     * namespaces declared on the element itself.
     */
    public final void emitStartTag(boolean z) throws MarkupException {
        // The length test skips the string comparison for most names.
        if (this.tagName.length() == 6 && Base64Codec.equalsIgnoreCaseStr(RAW_TEXT_TAG, this.tagName)) {
            this.inRawText = true;
        }
        if (this.buildTree || this.strictMode) {
            QName qName;
            if (this.strictMode) {
                qName = pushOpenTag(this.tagName, true);
            } else {
                // Outside strict mode no namespace is resolved; the QName is built from the raw or
                // prefix-stripped name.
                qName = new QName(this.encodeNames ? this.tagName : stripPrefix(this.tagName));
            }
            String string = qName.namespaceUri;
            String str = qName.localName;
            if (this.handler != null) {
                this.handler.reportDetails(string, str, this.tagName, z);
            }
            if (this.buildTree) {
                // The new node is given currentNode, the collected attribute and namespace lists,
                // lastEnd (this tag's '<') and position (just past its '>'). A node whose parent
                // is null becomes rootNode; any other is added to its parent.
                this.currentNode = new DerNode(this.currentNode, qName, this.pendingAttributes, this.namespaceList, this.lastEnd, this.position);
                if (this.currentNode.parent == null) {
                    this.rootNode = this.currentNode;
                } else {
                    this.currentNode.parent.addChild(this.currentNode);
                }
                // A failed lookup cached earlier is forgotten, so the same path is searched again
                // now that the tree has grown.
                if (this.cachedNode == null && this.cachedPath != null && this.cachedPath.length() > 0) {
                    this.cachedPath = "";
                }
            }
        } else {
            // Without a tree or strict mode the handler gets an empty namespace URI.
            String str4 = this.encodeNames ? this.tagName : stripPrefix(this.tagName);
            String str5 = this.tagName;
            if (this.handler != null) {
                this.handler.reportDetails("", str4, str5, z);
            }
        }
        this.tokenStart = this.tokenEnd;
    }

    /**
     * Called when an attribute ends, with its name in pendingName and its value range in
     * nameStart..nameEnd (plus textBuffer when useBuffer is set). In strict mode, a name with
     * NAMESPACE_PREFIX declares a namespace: the prefix is the text after ':', or "" for the
     * default, and the URI is the raw value range. Any other attribute is resolved and stored with
     * its value.
     */
    public final void finishTag() {
        if (this.strictMode && this.pendingName.startsWith(NAMESPACE_PREFIX)) {
            int iIndexOf = this.pendingName.indexOf(":");
            String strSubstringFrom = iIndexOf > 0 ? Base64Codec.substringFrom(this.pendingName, iIndexOf + 1) : "";
            String strCurrentName = currentName();
            NameValuePair nameValuePair = new NameValuePair(strCurrentName, strSubstringFrom);
            if (this.recordNamespaces) {
                this.namespaceList.add(nameValuePair);
            }
            this.nsContext.declare(nameValuePair);
            // Attributes already collected on this tag may use the new prefix, so their URIs are
            // filled in now.
            for (int i = 0; i < this.pendingAttributes.size(); i++) {
                QualifiedAttribute qualifiedAttribute = (QualifiedAttribute) this.pendingAttributes.get(i);
                if (qualifiedAttribute != null && strSubstringFrom.equals(qualifiedAttribute.prefix)) {
                    qualifiedAttribute.namespaceUri = strCurrentName;
                }
            }
            if (this.handler != null) {
                this.handler.reportMessage(strSubstringFrom, strCurrentName);
            }
        } else if (this.keepAttrs) {
            // With keepAttrs set the value is read but not stored.
            takeText();
        } else {
            QName qName;
            try {
                qName = resolveQName(this.pendingName);
            } catch (MarkupException unused) {
                qName = new QName(this.pendingName);
            }
            this.pendingAttributes.add(new QualifiedAttribute(qName.localName, qName.namespaceUri, qName.prefix, takeText()));
        }
        // Clears the per-attribute state so the next attribute starts fresh; nameStart moves past
        // this value.
        this.pendingName = "";
        this.nameStart = this.position;
        this.useBuffer = false;
    }

    /**
     * Scans input from position up to end, one character per step, dispatching on state. States: 0
     * text, 1 tag name, 2 after '<', 3-7 attributes, 8 after markup, 11/12 quoted values, 13/29
     * end tag, 14-17 entities, 18 junk after an end tag, 19/20/30/31 comments, 21 '?' markup,
     * 22-28 "<!" markup. Reaching end mid-token leaves state and offsets intact, so the next
     * appendInput resumes there.
     */
    public final void tokenize(int end) throws MarkupException {
        scan: while (true) {
            // ch is taken from index and position already points past it; branches that must
            // handle ch again move position back by one.
            int pos = this.position;
            if (pos == end) {
                break;
            }
            char ch = this.input.charAt(pos);
            int index = this.position;
            int next = index + 1;
            this.position = next;
            int currentState = this.state;
            // Next state after an end tag; it becomes 18 when something other than '>' follows the
            // name.
            int endState = 8;
            textState: {
                tagNameState: {
                    switch (currentState) {
                        case 0:
                            break textState;
                        case 1:
                            break tagNameState;
                        case 2: {
                            // lastEnd records the '<' at index - 1 for use as a node's content
                            // end.
                            int tagOpen = this.lastEnd = index - 1;
                            // Only a name-start char, '/', '?' or '!' can follow '<' in markup.
                            // Otherwise the '<' becomes text: textStart moves back to it and ch is
                            // read again in state 0.
                            if ((this.charFlags[ch] & 2) == 0 && ch != '/' && ch != '?' && ch != '!') {
                                this.textStart = tagOpen;
                                this.state = 0;
                                this.position = index;
                                // In non-lenient mode with checkLt, such a bare '<' is an error;
                                // after the rewind the character at position - 1 is that '<'.
                                if (!isLenient() && this.checkLt && this.input.charAt(this.position - 1) == '<') {
                                    throw new MarkupException(204, INum.decode(1141, 32, 68));
                                }
                                continue;
                            }
                            this.state = 1;
                            break tagNameState;
                        }
                        case 3: {
                            // Skips whitespace and stray '/' between attributes, keeping textStart
                            // just past them. A '/' right before '>' is later seen as self-closing
                            // by looking two characters back.
                            while ((this.charFlags[ch] & 1) != 0 || ch == '/') {
                                int p = this.position;
                                this.textStart = p;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            if (ch == '>') {
                                int closePos = this.position;
                                this.tokenEnd = closePos;
                                this.textStart = closePos;
                                // E.g. in "<a b='1'/>", '>' is at closePos - 1 and '/' at closePos
                                // - 2, so closeEmptyTag runs.
                                if (this.input.charAt(closePos - 2) == '/') {
                                    closeEmptyTag();
                                } else {
                                    emitStartTag(false);
                                }
                                this.state = 8;
                                continue;
                            }
                            // A new attribute name must start with a name-start character unless
                            // lenient.
                            if (!isLenient() && (this.charFlags[ch] & 2) == 0) {
                                throw new MarkupException(204, INum.decode(1173, 18, 39) + ch + INum.decode(1191, 27, 43));
                            }
                            // ch is the first name character and has already been read, so the
                            // name starts one before position.
                            this.nameStart = this.position - 1;
                            this.state = 4;
                            continue;
                        }
                        case 4:
                            // Attribute name: runs until whitespace, '>', '=' or '/'. Each exit
                            // interns the name into pendingName and moves nameStart past the
                            // terminator.
                            while (this.state == 4) {
                                boolean isSpace = (this.charFlags[ch] & 1) != 0;
                                boolean isClose = ch == '>';
                                boolean isEquals = ch == '=';
                                if (!isSpace && !isClose && !isEquals && ch != '/') {
                                    if (!isLenient() && (this.charFlags[ch] & 4) == 0) {
                                        throw new MarkupException(204, INum.decode(1218, 18, 64) + ch + INum.decode(1236, 27, 104));
                                    }
                                    int p = this.position;
                                    if (p == end) {
                                        break scan;
                                    }
                                    StringBuilder buf = this.input;
                                    this.position = p + 1;
                                    ch = buf.charAt(p);
                                } else {
                                    // E.g. in "<a href=x>" the name ends at '=', pendingName is
                                    // "href" and nameStart lands on 'x'.
                                    int attrNameEnd = this.nameEnd = this.position - 1;
                                    this.pendingName = this.textCache.intern(this.input, this.nameStart, attrNameEnd);
                                    int p = this.position;
                                    this.nameStart = p;
                                    if (isSpace) {
                                        this.state = 5;
                                        this.nameStart = p;
                                        continue;
                                    }
                                    if (isEquals) {
                                        this.state = 6;
                                        continue;
                                    }
                                    // For '>' or '/' the attribute has no value: nameEnd ends up
                                    // below nameStart, so takeText yields "".
                                    p--;
                                    this.nameEnd = p;
                                    finishTag();
                                    if (isClose) {
                                        int closePos = this.textStart = this.position;
                                        if (this.input.charAt(closePos - 2) == '/') {
                                            closeEmptyTag();
                                        } else {
                                            emitStartTag(false);
                                        }
                                        this.state = 8;
                                        continue;
                                    }
                                    // A '/' not followed by '>' is handled like whitespace after a
                                    // name.
                                    this.state = 5;
                                }
                            }
                            continue;
                        case 5: {
                            // After an attribute name and whitespace, '=' starts the value and '>'
                            // ends the tag. Anything else starts another attribute, and the
                            // previous one is stored with an empty value (nameStart == nameEnd).
                            while ((this.charFlags[ch] & 1) != 0) {
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            int cur = this.position;
                            int prev = cur - 1;
                            this.nameStart = prev;
                            if (ch != '=') {
                                if (ch != '>') {
                                    this.nameEnd = prev;
                                    finishTag();
                                    // ch is the first character of the next name, so the name
                                    // starts one before position.
                                    this.nameStart = this.position - 1;
                                    this.state = 4;
                                    continue;
                                }
                                this.tokenEnd = cur;
                                this.nameEnd = prev;
                                finishTag();
                                if (this.input.charAt(this.position - 2) == '/') {
                                    closeEmptyTag();
                                } else {
                                    emitStartTag(false);
                                }
                                this.state = 8;
                                continue;
                            }
                            this.state = 6;
                            continue;
                        }
                        case 6: {
                            // After '=' whitespace is skipped, and the first other character picks
                            // the value form: '"' goes to 12, '\'' to 11, '&' to an entity at the
                            // start of an unquoted value (15), '>' gives an empty value, anything
                            // else an unquoted value (7).
                            while ((this.charFlags[ch] & 1) != 0) {
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            if (ch != '\"') {
                                if (ch != '>') {
                                    if (ch != '&') {
                                        if (ch != '\'') {
                                            this.nameStart = this.position - 1;
                                            this.state = 7;
                                            continue;
                                        }
                                        this.state = 11;
                                        this.nameStart = this.position;
                                        continue;
                                    }
                                    this.state = 15;
                                    this.entityStart = this.position;
                                    this.useBuffer = true;
                                    this.textBuffer.setLength(0);
                                    continue;
                                }
                                // An empty value before '>', as in "<a b=>", is an error when
                                // strictMode is set; otherwise the attribute gets "".
                                if (this.strictMode) {
                                    throw new MarkupException(204, INum.decode(1263, 19, 8));
                                }
                                this.nameEnd = (this.tokenEnd = this.position) - 1;
                                finishTag();
                                if (this.input.charAt(this.position - 2) == '/') {
                                    closeEmptyTag();
                                } else {
                                    emitStartTag(false);
                                }
                                this.state = 8;
                                continue;
                            }
                            this.state = 12;
                            this.nameStart = this.position;
                            continue;
                        }
                        case 7:
                            // Unquoted value: ends at whitespace or '>'. A '&' moves the raw part
                            // so far into textBuffer and starts an entity (state 15).
                            while (this.state == 7) {
                                boolean z4 = ch == '>';
                                if (ch == '&') {
                                    if (!this.useBuffer) {
                                        this.useBuffer = true;
                                        this.textBuffer.setLength(0);
                                    }
                                    this.nameEnd = this.position - 1;
                                    this.state = 15;
                                    this.entityStart = this.position;
                                    continue;
                                }
                                if ((this.charFlags[ch] & 1) == 0 && !z4) {
                                    int p = this.position;
                                    if (p == end) {
                                        break scan;
                                    }
                                    StringBuilder buf = this.input;
                                    this.position = p + 1;
                                    ch = buf.charAt(p);
                                } else {
                                    int p = this.position;
                                    this.nameEnd = p - 1;
                                    // In "x/>" the '/' counts as self-closing, not as value text,
                                    // so nameEnd moves back one; e.g. "<a b=x/>" gives the value
                                    // "x".
                                    boolean z5 = this.input.charAt(p - 2) == '/';
                                    if (z4 && z5) {
                                        this.nameEnd = this.position - 2;
                                    }
                                    this.tokenEnd = this.position;
                                    finishTag();
                                    if (z4) {
                                        this.textStart = this.position;
                                        if (z5) {
                                            closeEmptyTag();
                                        } else {
                                            emitStartTag(false);
                                        }
                                        this.state = 8;
                                        continue;
                                    }
                                    // A value ended by whitespace leads back to looking for more
                                    // attributes.
                                    this.state = 3;
                                }
                            }
                            continue;
                        case 8: {
                            // After a tag or markup, whitespace is skipped. The run is reported
                            // through flushText(1), unless inLiteral is set and the next character
                            // is not '<'; then it stays at the front of the pending text. E.g.
                            // "<a>  x" has textStart 3 and reports "  " as 3..5, then 'x' is
                            // handled in state 0.
                            while ((this.charFlags[ch] & 1) != 0) {
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            if (ch == '<' || !this.inLiteral) {
                                int p = this.position - 1;
                                this.tokenEnd = p;
                                this.textEnd = p;
                                this.nameStart = p;
                                flushText(1);
                            }
                            this.state = 0;
                            break textState;
                        }
                        case 11:
                            // Single-quoted value: the closing quote stores the attribute and
                            // returns to state 3. A '&' (unless rawEntities) moves the raw part
                            // before it into textBuffer through state 16.
                            while (this.state == 11) {
                                if (ch != '&') {
                                    if (ch == '\'') {
                                        this.nameEnd = this.position - 1;
                                        finishTag();
                                        this.state = 3;
                                        continue;
                                    }
                                } else if (!this.rawEntities) {
                                    if (!this.useBuffer) {
                                        this.useBuffer = true;
                                        this.textBuffer.setLength(0);
                                    }
                                    int p = this.position;
                                    this.nameEnd = p - 1;
                                    this.entityStart = p;
                                    this.state = 16;
                                    continue;
                                }
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            continue;
                        case 12:
                            // Double-quoted counterpart of state 11, using state 17 for entities.
                            while (this.state == 12) {
                                if (ch != '\"') {
                                    if (ch != '&' || this.rawEntities) {
                                        int p = this.position;
                                        if (p == end) {
                                            break scan;
                                        }
                                        StringBuilder buf = this.input;
                                        this.position = p + 1;
                                        ch = buf.charAt(p);
                                    } else {
                                        if (!this.useBuffer) {
                                            this.useBuffer = true;
                                            this.textBuffer.setLength(0);
                                        }
                                        int p = this.position;
                                        this.nameEnd = p - 1;
                                        this.entityStart = p;
                                        this.state = 17;
                                    }
                                } else {
                                    this.nameEnd = this.position - 1;
                                    finishTag();
                                    this.state = 3;
                                }
                            }
                            continue;
                        case 13: {
                            StringBuilder buf = this.input;
                            // index - 1 is the '/' of "</". If no name-start character follows,
                            // scanning leaves the end tag: textStart moves back one, state 0
                            // resumes and ch is read again.
                            index--;
                            if (buf.charAt(index) == '/' && (this.charFlags[ch] & 2) == 0) {
                                this.textStart--;
                                this.state = 0;
                                this.position--;
                                continue;
                            }
                            // Consumes the end-tag name; the character after it is handled by the
                            // code after the switch, as state 29.
                            while ((this.charFlags[ch] & 4) != 0) {
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf2 = this.input;
                                this.position = p + 1;
                                ch = buf2.charAt(p);
                            }
                            this.state = 29;
                            this.nameEnd = this.position - 1;
                            break;
                        }
                        case 14:
                            // Entity in text: name characters and '#' extend it, and any other
                            // character ends it. Text before the '&' is flushed first, then the
                            // decoded entity goes through reportError and, with a tree, onto the
                            // node's text. E.g. "&amp<" decodes "amp" and then handles '<' as the
                            // start of a tag.
                            while (this.state == 14) {
                                if ((this.charFlags[ch] & 4) == 0 && ch != '#') {
                                    this.entityEnd = (this.tokenEnd = this.position) - 1;
                                    flushText(0);
                                    String strDecodeEntity = decodeEntity(ch);
                                    this.textEnd = this.position;
                                    // Only a non-empty result is reported; the handler can make it
                                    // empty through reportList.
                                    if (strDecodeEntity.length() > 0) {
                                        if (this.handler != null) {
                                            this.handler.reportError(strDecodeEntity);
                                        }
                                        if (this.buildTree && this.currentNode != null) {
                                            this.currentNode.textValue = StringUtils.appendTo(new StringBuilder(), currentNode.textValue, strDecodeEntity);
                                        }
                                        this.tokenStart = this.tokenEnd;
                                        this.textStart = this.textEnd;
                                    }
                                    this.state = 0;
                                    // The terminator is not part of the entity, so position and
                                    // textStart step back one to read it again as text.
                                    if (ch != ';') {
                                        this.textStart--;
                                        this.position--;
                                        break;
                                    }
                                    continue;
                                }
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            continue;
                        case 15:
                            while (this.state == 15) {
                                // Entity inside an unquoted value: the raw part nameStart..nameEnd
                                // and then the decoded entity are appended to textBuffer, and
                                // scanning returns to state 7.
                                if ((this.charFlags[ch] & 4) == 0 && ch != '#') {
                                    this.entityEnd = (this.tokenEnd = this.position) - 1;
                                    String strDecodeEntity = decodeEntity(ch);
                                    int valueEnd = this.nameEnd;
                                    int valueStart = this.nameStart;
                                    if (valueEnd > valueStart) {
                                        this.textBuffer.append(sliceBuffer(valueStart, valueEnd));
                                    }
                                    this.textBuffer.append(strDecodeEntity);
                                    this.state = 7;
                                    if (ch != ';') {
                                        this.position--;
                                        break;
                                    }
                                    // After ';' the raw part restarts past it.
                                    this.nameStart = this.position;
                                    continue;
                                }
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            continue;
                        case 16:
                            while (this.state == 16) {
                                // Same for single-quoted values. E.g. 'a&amp;b' appends "a" and
                                // the result for "amp", restarts the raw part after ';', and
                                // takeText later adds "b"; with decoding on that gives "a&b".
                                if ((this.charFlags[ch] & 4) == 0 && ch != '#') {
                                    this.entityEnd = (this.tokenEnd = this.position) - 1;
                                    String strDecodeEntity3 = decodeEntity(ch);
                                    this.textBuffer.append(sliceBuffer(this.nameStart, this.nameEnd));
                                    this.textBuffer.append(strDecodeEntity3);
                                    // The raw part restarts at the terminator, which is read again
                                    // as value text when it is not ';'.
                                    this.nameStart = this.nameEnd = this.entityEnd;
                                    this.state = 11;
                                    if (ch != ';') {
                                        this.position--;
                                        break;
                                    }
                                    this.nameStart = this.position;
                                    continue;
                                }
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            continue;
                        case 17:
                            while (this.state == 17) {
                                // Double-quoted counterpart of state 16, returning to state 12.
                                if ((this.charFlags[ch] & 4) == 0 && ch != '#') {
                                    this.entityEnd = (this.tokenEnd = this.position) - 1;
                                    String strDecodeEntity4 = decodeEntity(ch);
                                    this.textBuffer.append(sliceBuffer(this.nameStart, this.nameEnd));
                                    this.textBuffer.append(strDecodeEntity4);
                                    this.nameStart = this.nameEnd = this.entityEnd;
                                    this.state = 12;
                                    if (ch != ';') {
                                        this.position--;
                                        break;
                                    }
                                    this.nameStart = this.position;
                                    continue;
                                }
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            continue;
                        case 18:
                            // Text between an end-tag name and '>', as in "</a b>", is an error
                            // when strictMode is set; otherwise it is skipped up to '>'.
                            if (this.strictMode) {
                                throw new MarkupException(204, INum.decode(1282, 19, 5));
                            }
                            if (ch == '>') {
                                this.state = 0;
                            }
                            continue;
                        case 19:
                            // After "<!-", a second '-' opens a comment whose body starts at next;
                            // anything else is handled as a declaration (state 23).
                            if (ch == '-') {
                                this.nameStart = next;
                                this.state = 20;
                                continue;
                            }
                            this.state = 23;
                            continue;
                        case 20:
                            // Comment body: waits for a '-', and state 30 then checks for a second
                            // one.
                            while (this.state == 20) {
                                if (ch == '-') {
                                    this.state = 30;
                                    break;
                                }
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            continue;
                        case 21:
                            while (this.state == 21) {
                                // '?' markup runs to "?>". nameStart is just after the opening '?'
                                // and nameEnd just before the closing one. Pending text is flushed
                                // before the content is reported through reportWarning.
                                if (ch == '>' && this.input.charAt(this.position - 2) == '?') {
                                    this.nameEnd = (this.tokenEnd = this.position) - 2;
                                    flushText(0);
                                    int from = this.nameStart;
                                    int to = this.nameEnd;
                                    String strSliceBuffer;
                                    if (from < to) {
                                        strSliceBuffer = sliceBuffer(from, to);
                                    } else {
                                        strSliceBuffer = "";
                                    }
                                    // The text after the first space goes to ATTR_PATTERN, e.g. "t
                                    // a=1" matches on "a=1". Each match is added to
                                    // pendingAttributes before reportWarning and cleared after it
                                    // unless keepAttrs is set.
                                    int iIndexOf2 = strSliceBuffer.indexOf(" ");
                                    if (iIndexOf2 > -1) {
                                        String strSubstring = strSliceBuffer.substring(iIndexOf2 + 1);
                                        // The first match comes from matcher(); find() moves on to
                                        // each later one.
                                        MatchCursor matchCursorMatcher = ATTR_PATTERN.matcher(strSubstring);
                                        if (matchCursorMatcher.found) {
                                            do {
                                                String strGroup = matchCursorMatcher.group(1);
                                                String strGroup2 = matchCursorMatcher.group(3);
                                                strGroup.equalsIgnoreCase(INum.decode(942, 8, 27));
                                                if (!this.keepAttrs) {
                                                    this.pendingAttributes.add(new QualifiedAttribute(strGroup, "", "", strGroup2));
                                                }
                                            } while (matchCursorMatcher.find());
                                        }
                                    }
                                    if (this.handler != null) {
                                        this.handler.reportWarning(strSliceBuffer);
                                    }
                                    if (!this.keepAttrs) {
                                        this.pendingAttributes.clear();
                                    }
                                    this.tokenStart = this.tokenEnd;
                                    this.nameStart = this.position;
                                    this.state = 8;
                                    break;
                                }
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            continue;
                        case 22:
                            // After "<!": '-' may start a comment, '>' ends an empty "<!>" with
                            // nothing reported, '[' starts a bracketed section whose keyword
                            // begins at next, and anything else is a declaration.
                            if (ch != '-') {
                                if (ch != '>') {
                                    if (ch != '[') {
                                        this.state = 23;
                                        continue;
                                    }
                                    this.nameStart = next;
                                    this.state = 25;
                                    continue;
                                }
                                this.textStart = next;
                                this.state = 8;
                                continue;
                            }
                            this.state = 19;
                            continue;
                        case 23:
                            // Declaration body: quoted parts and a "[...]" part are skipped by
                            // states 27, 26 and 28, so a '>' inside them does not end it. The body
                            // from just after "<!" to before '>' goes to reportStart.
                            while (this.state == 23) {
                                if (ch != '\"') {
                                    if (ch != '\'') {
                                        if (ch != '>') {
                                            if (ch != '[') {
                                                int p = this.position;
                                                if (p == end) {
                                                    break scan;
                                                }
                                                StringBuilder buf = this.input;
                                                this.position = p + 1;
                                                ch = buf.charAt(p);
                                            } else {
                                                this.state = 28;
                                            }
                                        } else {
                                            this.nameEnd = (this.tokenEnd = this.position) - 1;
                                            flushText(0);
                                            String strCurrentName = currentName();
                                            if (this.handler != null) {
                                                this.handler.reportStart(strCurrentName);
                                            }
                                            this.tokenStart = this.tokenEnd;
                                            this.state = 8;
                                        }
                                    } else {
                                        this.state = 26;
                                    }
                                } else {
                                    this.state = 27;
                                }
                            }
                            continue;
                        case 24:
                            while (this.state == 24) {
                                // A section body ends at "]]>"; its text runs from textStart to
                                // just before "]]".
                                if (ch == '>' && this.input.charAt(this.position - 2) == ']' && this.input.charAt(this.position - 3) == ']') {
                                    this.textEnd = (this.tokenEnd = this.position) - 3;
                                    emitCdata();
                                    this.state = 0;
                                    break;
                                }
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            continue;
                        case 25:
                            while (this.state == 25) {
                                // Section keyword: a '[' ends the keyword (nameStart..nameEnd) and
                                // starts the body at position, e.g. "<![K[x]]>" gives keyword "K"
                                // and body "x". "]>" ends a section with no body.
                                if (ch == '[') {
                                    this.state = 24;
                                    this.nameEnd = (this.textStart = this.position) - 1;
                                    break;
                                }
                                if (ch == '>' && this.input.charAt(this.position - 2) == ']') {
                                    this.nameEnd = (this.tokenEnd = this.position) - 2;
                                    emitCdata();
                                    this.state = 0;
                                    break;
                                }
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            continue;
                        case 26:
                            while (this.state == 26) {
                                // Skips to the closing single quote, then returns to the
                                // declaration.
                                if (ch == '\'') {
                                    this.state = 23;
                                    continue;
                                }
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            continue;
                        case 27:
                            while (this.state == 27) {
                                // Skips to the closing double quote, then returns to the
                                // declaration.
                                if (ch == '\"') {
                                    this.state = 23;
                                    continue;
                                }
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            continue;
                        case 28:
                            while (this.state == 28) {
                                // Skips to ']', then returns to the declaration.
                                if (ch == ']') {
                                    this.state = 23;
                                    continue;
                                }
                                int p = this.position;
                                if (p == end) {
                                    break scan;
                                }
                                StringBuilder buf = this.input;
                                this.position = p + 1;
                                ch = buf.charAt(p);
                            }
                            continue;
                        case 29:
                            // Whitespace after an end-tag name keeps this state; every character
                            // is checked by the code after the switch.
                            break;
                        case 30:
                            // One '-' seen in a comment: a second one leads to state 31, and
                            // anything else returns to the body.
                            if (ch == '-') {
                                this.state = 31;
                                continue;
                            }
                            this.state = 20;
                            continue;
                        case 31:
                            // After "--" the comment must end with '>', otherwise it is error 204.
                            // With allowDashDash, a further '-' goes back to the dash states, and
                            // whitespace right after "--" reports the comment so far while the
                            // state stays 31.
                            if (this.allowDashDash) {
                                if (ch == '-') {
                                    this.state = 30;
                                    continue;
                                }
                                if (Character.isWhitespace(ch)) {
                                    if (this.input.charAt(this.position - 3) == '-' && this.input.charAt(this.position - 2) == '-') {
                                        this.nameEnd = (this.tokenEnd = this.position) - 3;
                                        emitComment();
                                    }
                                    continue;
                                }
                            }
                            if (ch != '>') {
                                throw new MarkupException(204, INum.decode(1088, 53, 106));
                            }
                            // E.g. for "<!--hi-->", nameStart is just after "<!--" and position
                            // just past '>', so nameEnd = position - 3 gives "hi".
                            this.nameEnd = (this.tokenEnd = this.position) - 3;
                            emitComment();
                            this.textStart = this.position;
                            this.state = 8;
                            continue;
                        default:
                            continue;
                    }
                    // end tag name is complete; wait for the closing '>'
                    if ((this.charFlags[ch] & 1) == 0) {
                        this.tokenEnd = this.position;
                        emitEndTag(false);
                        if (ch != '>') {
                            // The end tag has already been reported; anything other than '>' after
                            // the name is handled by state 18.
                            endState = 18;
                        }
                        this.state = endState;
                    }
                    continue;
                }
                // Tag name after '<': name characters are consumed, and the first other character
                // decides the markup. '!' goes to 22, '?' to 21, and '/' right after '<' starts an
                // end tag; anything else ends a start-tag name, which is interned into tagName.
                while (this.state == 1) {
                    if ((this.charFlags[ch] & 4) != 0) {
                        int p = this.position;
                        if (p == end) {
                            break scan;
                        }
                        StringBuilder buf = this.input;
                        this.position = p + 1;
                        ch = buf.charAt(p);
                    } else {
                        int p = this.position;
                        this.tokenEnd = p;
                        if (ch != '!') {
                            if (ch != '/') {
                                if (ch == '?') {
                                    this.nameStart = p;
                                    flushText(0);
                                    this.state = 21;
                                    continue;
                                }
                            } else {
                                StringBuilder buf = this.input;
                                // p - 2 is the character before '/'. A '/' after a name, as in
                                // "<a/>", is instead the self-closing slash of a start tag.
                                p -= 2;
                                if (buf.charAt(p) == '<') {
                                    this.state = 13;
                                    this.nameStart = this.position;
                                    continue;
                                }
                            }
                            // Inside a raw text element start tags are not recognized; rewinding
                            // makes the '<' and name part of the text.
                            if (this.inRawText) {
                                this.textStart--;
                                this.state = 0;
                                this.position--;
                                continue;
                            }
                            int tagNameEnd = this.nameEnd = this.position - 1;
                            String name = this.tagName = this.textCache.intern(this.input, this.nameStart, tagNameEnd);
                            this.nameStart = this.position;
                            this.pendingName = "";
                            // Strict mode starts a namespace level and records the raw name for
                            // the nesting check in emitEndTag.
                            if (this.strictMode) {
                                NamespaceContext namespaceContext = this.nsContext;
                                namespaceContext.current = null;
                                namespaceContext.depth++;
                                this.openTags.addElement(name);
                            }
                            // E.g. "<a>" ends here at once; "<a/>" reaches '>' with '/' just
                            // before it and is self-closed.
                            if (ch == '>') {
                                int closePos = this.textStart = this.position;
                                if (this.input.charAt(closePos - 2) == '/') {
                                    closeEmptyTag();
                                } else {
                                    emitStartTag(false);
                                }
                                this.state = 8;
                                continue;
                            }
                            this.state = 3;
                            continue;
                        }
                        // '!' markup: its content begins at p, and pending text is reported first.
                        this.nameStart = p;
                        flushText(0);
                        this.state = 22;
                    }
                }
                continue;
            }
            // Character data: ordinary characters only extend the pending range. '<' ends the
            // range (flushText(2)) and starts tag detection; '&' ends it before the '&' and starts
            // an entity; '\n' with normalizeNewlines flushes the line.
            while (true) {
                if (this.state != 0) {
                    continue scan;
                }
                if (ch != '\n') {
                    if (ch != '&') {
                        if (ch == '<') {
                            int p = this.position;
                            this.textEnd = this.tokenEnd = p - 1;
                            this.nameStart = p;
                            flushText(2);
                            this.state = 2;
                            if (!this.keepAttrs) {
                                // A new list per tag unless keepAttrs is set; in that case
                                // finishTag does not collect attributes either.
                                this.pendingAttributes = new Vector<>();
                            }
                            continue;
                        }
                    } else if (!this.rawEntities) {
                        int p = this.position;
                        this.textEnd = p - 1;
                        this.entityStart = p;
                        this.state = 14;
                        continue;
                    }
                } else if (this.normalizeNewlines) {
                    // textEnd includes the '\n' so that flushText(3) trims it together with the
                    // other trailing whitespace.
                    this.textEnd = this.tokenEnd = this.position;
                    flushText(3);
                }
                int p = this.position;
                if (p == end) {
                    break;
                }
                StringBuilder buf = this.input;
                this.position = p + 1;
                ch = buf.charAt(p);
            }
            break;
        }
        // flush() runs after every chunk when finishOnEnd is set.
        if (this.finishOnEnd) {
            flush();
        }
    }

    /**
     * Reports an end tag. With z true it is the implicit end of "<a/>" and reuses tagName;
     * otherwise the name is the scanned range nameStart..nameEnd. Pending text is flushed first so
     * it lands in the node being closed. In strict mode the name must equal the last open tag, or
     * error 201 is thrown, and the element's namespace level is then closed.
     */
    public final void emitEndTag(boolean z) throws MarkupException {
        boolean z3 = false;
        flushText(0);
        String str2 = z ? this.tagName : this.textCache.intern(this.input, this.nameStart, this.nameEnd);
        // Leaving the raw text element makes '<' followed by a name a tag again.
        if (this.inRawText && str2.equalsIgnoreCase(RAW_TEXT_TAG)) {
            this.inRawText = false;
        }
        if (this.buildTree || this.strictMode) {
            QName qNamePushOpenTag;
            if (this.strictMode) {
                qNamePushOpenTag = pushOpenTag(str2, false);
            } else {
                qNamePushOpenTag = new QName(this.encodeNames ? str2 : stripPrefix(str2));
            }
            if (this.buildTree && this.currentNode != null) {
                // Content ends at this end tag's '<' (lastEnd); a self-closed node gets an empty
                // range.
                this.currentNode.endPosition = this.position;
                if (z) {
                    this.currentNode.contentEnd = this.currentNode.contentStart;
                } else {
                    this.currentNode.contentEnd = this.lastEnd;
                }
                // With inLiteral, a node with no text whose content is only whitespace keeps that
                // whitespace as its text, e.g. "<a>  </a>" gives "  ".
                if (this.inLiteral && this.currentNode.getText().length() == 0) {
                    int i = this.currentNode.contentEnd;
                    int i2 = this.currentNode.contentStart;
                    if (i > i2) {
                        boolean z2 = true;
                        while (z2 && i2 < this.currentNode.contentEnd) {
                            if ((this.charFlags[this.input.charAt(i2)] & 1) == 0) {
                                z2 = false;
                            }
                            i2++;
                        }
                        String strSliceBuilder = Base64Codec.sliceBuilder(this.input, this.currentNode.contentStart, this.currentNode.contentEnd);
                        if (z2) {
                            this.currentNode.textValue = strSliceBuilder;
                        }
                    }
                }
            }
            DerNode derNode;
            // The parent is read before reporting and becomes currentNode afterwards. At the root
            // it is null, so the root stays current and getOutput can read its text.
            if (this.currentNode == null) {
                derNode = null;
            } else {
                derNode = this.currentNode.parent;
            }
            if (this.handler != null) {
                this.handler.reportEnd(qNamePushOpenTag.namespaceUri, qNamePushOpenTag.localName, str2, z);
            }
            if (this.buildTree && derNode != null) {
                this.currentNode = derNode;
            }
            if (this.strictMode) {
                // The check uses the raw names in openTags, e.g. "<a></b>" throws 201 with "b".
                if (this.openTags.isEmpty() || !str2.equals(this.openTags.lastElement())) {
                    throw new MarkupException(201, StringUtils.appendTo(new StringBuilder(), SCOPE_ERROR_MSG, str2));
                }
                this.openTags.removeElementAt(this.openTags.size() - 1);
                // As the element closes, the URIs of the namespaces in the current scope are
                // reported through reportNotice.
                List<NameValuePair> declared = this.nsContext.current;
                if (declared != null) {
                    for (int i3 = 0; i3 < declared.size(); i3++) {
                        String str4 = declared.get(i3).value;
                        if (this.handler != null) {
                            this.handler.reportNotice(str4);
                        }
                    }
                }
                NamespaceContext namespaceContext = this.nsContext;
                // nsContext.depth goes up for each start tag in state 1 and down here. While it
                // stays above zero the method returns early and keeps the scope list. When it
                // reaches zero no scope is removed; when it was already zero the last scope is
                // removed. current then points at the last remaining scope, or null.
                int nestedDepth = namespaceContext.depth;
                if (nestedDepth > 0) {
                    if ((namespaceContext.depth = nestedDepth - 1) != 0) {
                        this.nameStart = this.position;
                        this.tokenStart = this.tokenEnd;
                        return;
                    }
                    z3 = true;
                }
                int size = namespaceContext.scopes.size();
                if (!z3 && size > 0) {
                    size--;
                    namespaceContext.scopes.remove(size);
                }
                namespaceContext.current = size > 0 ? namespaceContext.scopes.get(size - 1) : null;
            }
        } else {
            String str5 = this.encodeNames ? str2 : stripPrefix(str2);
            if (this.handler != null) {
                this.handler.reportEnd("", str5, str2, z);
            }
        }
        this.nameStart = this.position;
        this.tokenStart = this.tokenEnd;
    }

    /**
     * Reports a bracketed section through reportPair: the trimmed keyword (nameStart..nameEnd) and
     * the body (textStart..textEnd, or "" when empty). The body joins the node text only when the
     * untrimmed keyword equals the INum constant.
     */
    public final void emitCdata() {
        String strCurrentName = currentName();
        String strCurrentText = this.textEnd > this.textStart ? currentText() : "";
        String strTrim = strCurrentName.trim();
        if (this.handler != null) {
            this.handler.reportPair(strTrim, strCurrentText);
        }
        if (this.buildTree && strCurrentName.equals(INum.decode(950, 5, 89)) && this.currentNode != null) {
            this.currentNode.textValue = StringUtils.appendTo(new StringBuilder(), currentNode.textValue, strCurrentText);
        }
        // Moves every start offset past the section so scanning resumes in text.
        this.tokenStart = this.tokenEnd;
        this.textStart = this.position;
        this.nameStart = this.textStart;
    }

    /**
     * Returns to the text state with empty input, zero offsets, no open tags, no namespace scopes,
     * no tree, empty lists and a new interner. It clears the existing collections, so it needs the
     * ones the constructor created.
     */
    public final void reset() {
        this.state = 0;
        this.inRawText = false;
        this.tagName = "";
        this.pendingName = "";
        this.position = 0;
        this.lastEnd = 0;
        this.tokenStart = 0;
        this.tokenEnd = 0;
        this.offsetBase = 0;
        this.textStart = 0;
        this.textEnd = 0;
        this.nameStart = 0;
        this.nameEnd = 0;
        this.entityStart = 0;
        this.entityEnd = 0;
        this.openTags.clear();
        this.nsContext.scopes.clear();
        this.nsContext.current = null;
        this.nsContext.depth = 0;
        this.rootNode = null;
        this.currentNode = null;
        this.pendingAttributes.clear();
        this.namespaceList.clear();
        this.textCache = new StringInterner();
        this.input = new StringBuilder();
        setValue(INum.decode(425, 5, 77));
    }

    /**
     * Every piece of text, decoded entities from state 14 included, reaches the handler through
     * reportError.
     */
    public void emitText(String content) {
        if (this.handler != null) {
            this.handler.reportError(content);
        }
    }

    /**
     * Reads bit 1 of flags2; when it is set, resolveQName reports an unknown prefix instead of
     * throwing.
     */
    public boolean isXmlMode() {
        return (this.flags2 & 1) != 0;
    }

    /**
     * Returns the text collected on currentNode. After the root closes this is the root's own
     * text, since currentNode stays at the root.
     */
    public String getOutput() {
        if (this.currentNode == null) {
            return "";
        }
        return this.currentNode.textValue.toString();
    }

    /**
     * Drops the part up to the first ':' when that ':' is past index 0, e.g. "p:a" gives "a" while
     * ":a" stays ":a".
     */
    public final String stripPrefix(String str) {
        int iIndexOf = str.indexOf(58);
        if (iIndexOf > 0) {
            str = str.substring(iIndexOf + 1);
        }
        return str;
    }
}
