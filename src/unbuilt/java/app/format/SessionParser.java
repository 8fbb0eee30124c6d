/*
 * Parses a text block into a header line plus fourteen tagged fields stored in a Hashtable, then
 * builds a CertificateBlock handler that shares that table. Everything after the first line is
 * decoded into bytes and parsed as a sequence that must hold exactly fourteen children, read in
 * fixed order. The decoded name field decides how the handler is built. Any failure is rethrown as
 * an AppException with code 202.
 */
package app.format;

import java.util.Hashtable;

import app.errors.AppException;

public class SessionParser
{
    /**
     * Each constant is the key for one entry in attributes.
     */
    public static final String KEY_HEADER = TripleFormatter2.formatCode(18959, 15, 60);
    public static final String KEY_ID = TripleFormatter2.formatCode(18974, 14, 11);
    public static final String KEY_FIELD_1 = TripleFormatter2.formatCode(18988, 16, 120);
    public static final String KEY_FIELD_2 = TripleFormatter2.formatCode(19004, 22, 39);
    public static final String KEY_FIELD_3 = TripleFormatter2.formatCode(19026, 23, 37);
    public static final String KEY_FIELD_4 = TripleFormatter2.formatCode(19049, 23, 45);
    public static final String KEY_FIELD_5 = TripleFormatter2.formatCode(19072, 18, 87);
    public static final String KEY_FIELD_6 = TripleFormatter2.formatCode(19090, 28, 12);
    public static final String KEY_FIELD_7 = TripleFormatter2.formatCode(19118, 18, 116);
    public static final String KEY_FIELD_8 = TripleFormatter2.formatCode(19136, 20, 99);
    public static final String KEY_NAME = TripleFormatter2.formatCode(19156, 21, 115);
    public static final String KEY_FIELD_9 = TripleFormatter2.formatCode(19177, 13, 92);
    public static final String KEY_CHECKSUM = TripleFormatter2.formatCode(19190, 16, 20);
    public static final String KEY_SIZE = TripleFormatter2.formatCode(19206, 25, 36);
    public static final String KEY_EXPIRY = TripleFormatter2.formatCode(19231, 24, 9);
    /**
     * session is set only on the prefixed-name branch and otherwise stays null.
     */
    public RawBlock session = null;
    public CertificateBlock handler = null;
    /**
     * The same table is reused across parse calls and handed to each handler. A later parse
     * overwrites entries an earlier handler sees, even when that parse fails midway.
     */
    public Hashtable attributes = new Hashtable();
    public SessionParser()
    {

    }
    public void parse(String content) throws AppException
    {
        try
        {
            // Converting CRLF first and lone CR second turns every line ending into LF; for
            // example "a\r\nb\rc" becomes "a\nb\nc".
            content = content.replace("\r\n", "\n").replace("\r", "\n");
            // Content with no line break has no header and is rejected.
            int startPos = content.indexOf("\n");
            // Gets the header.
            if(startPos < 0) throw new AppException(202, TripleFormatter2.formatCode(19255, 67, 111));
            String header = content.substring(0, startPos);
            // Decodes the body.
            byte[] body = KeyCodec.findEntryBytes(Base64Codec.substringRange(content, startPos + 1, content.length()), TripleFormatter2.formatCode(19322, 12, 98));
            // Parses the fields.
            TlvBuffer parser = new TlvBuffer(body);
            parser.parseAll();
            // Any other child count aborts before attributes is touched.
            if(parser.childCount() != 14) throw new AppException(202, TripleFormatter2.formatCode(19334, 33, 29));
            // Stores the fields in the attributes.
            this.attributes.put(SessionParser.KEY_HEADER, header);
            // startIndex advances on each read, so these puts must stay in this order to match
            // children 0 through 13.
            int startIndex = 0;                                     // The index of field.
            // Child 0 is an integer, and children 1 to 8 are kept as raw byte arrays.
            this.attributes.put(SessionParser.KEY_ID, parser.getChild(startIndex++).readInt());
            this.attributes.put(SessionParser.KEY_FIELD_1, parser.getChild(startIndex++).readBytes());
            this.attributes.put(SessionParser.KEY_FIELD_2, parser.getChild(startIndex++).readBytes());
            this.attributes.put(SessionParser.KEY_FIELD_3, parser.getChild(startIndex++).readBytes());
            this.attributes.put(SessionParser.KEY_FIELD_4, parser.getChild(startIndex++).readBytes());
            this.attributes.put(SessionParser.KEY_FIELD_5, parser.getChild(startIndex++).readBytes());
            this.attributes.put(SessionParser.KEY_FIELD_6, parser.getChild(startIndex++).readBytes());
            this.attributes.put(SessionParser.KEY_FIELD_7, parser.getChild(startIndex++).readBytes());
            this.attributes.put(SessionParser.KEY_FIELD_8, parser.getChild(startIndex++).readBytes());
            // Child 9 is decoded as UTF-8 text, and it also selects the handler branch below.
            String nam = Base64Codec.decodeUtf8(parser.getChild(startIndex++).readBytes());
            this.attributes.put(SessionParser.KEY_NAME, nam);
            this.attributes.put(SessionParser.KEY_FIELD_9, parser.getChild(startIndex++).readBytes());
            this.attributes.put(SessionParser.KEY_CHECKSUM, Base64Codec.toStringTrimNul(parser.getChild(startIndex++).readBytes()));
            // Children 12 and 13 hold decimal text; for example "42" becomes 42L. Non-numeric text
            // throws NumberFormatException, which is caught below.
            this.attributes.put(SessionParser.KEY_SIZE, Long.parseLong(Base64Codec.decodeUtf8(parser.getChild(startIndex++).readBytes()), 10));
            this.attributes.put(SessionParser.KEY_EXPIRY, Long.parseLong(Base64Codec.decodeUtf8(parser.getChild(startIndex++).readBytes()), 10));
            // Creates the handler.
            if(nam.startsWith(TripleFormatter2.formatCode(19367, 27, 111)))
            {
                // The name goes back to UTF-8 bytes so a section can be cut out by its marker, and
                // the RawBlock's own handler is reused.
                byte[] cubby = Base64Codec.getUtf8Bytes(nam);
                byte[] sharedInfo = Base64Codec.extractSection(cubby, TripleFormatter2.formatCode(19394, 11, 83));
                this.session = new RawBlock(sharedInfo);
                this.handler = this.session.handler;
            }
            else
            {
                this.handler = new CertificateBlock();
                // Names without the prefix are loaded directly into a new handler.
                KeyCodec.loadKeyFromString(this.handler, nam);
            }
            // Attaches the attributes to the handler.
            this.handler.attributes = this.attributes;
        }
        catch(Exception e)
        {
            // Every failure, including the AppExceptions thrown above, is wrapped again with code
            // 202 and the nested stack trace text.
            throw new AppException(202, TripleFormatter2.formatCode(19405, 36, 85) + AppException.getStackTraceText(e));
        }
    }
}
