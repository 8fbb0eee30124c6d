/*
 * Reads and writes one attribute whose tag byte's low four bits select its form: 0 is an embedded
 * PacketCodec, 1, 2 and 6 are content kept as a string, and 7 is four bytes shown as a dotted
 * decimal string. readTlv hands parsing to an inner KeyParams and stores the decoded string in
 * value. encodeTo rebuilds the content from value under the tag held in expectedTag.
 */
package app.format;

import errors.CodedException;

public class ParsedAttribute extends KeyParams
{

    public String value = "";
    public int type = 0;

    public ParsedAttribute()
    {
        super();
        expectedTag = 160; // 0xA0
    }

    @Override
    public int readTlv(byte[] b, int p)
    {
        // At or past the end of the buffer nothing is read and p comes back unchanged, as it also
        // does below when the inner parse is incomplete.
        if (p >= b.length)
        {
            return p;
        }
        int tag = b[p] & 0xF;
        type = tag;
        KeyParams inner;
        switch (tag)
        {
        case 0:
            inner = new PacketCodec();
            break;

        case 1:
        case 2:
        case 6:
            inner = new IntegerAttribute();
            break;

        case 7:
            inner = new BaseAsnStructure();
            break;

        default:
            throw new CodedException("Unsupported attribute type " + tag);
        }
        // This object's tag becomes the low nibble with 0x80 set, while the inner parser is told
        // to expect the exact byte found, so its tag check matches whatever full byte is present.
        expectedTag = tag | 0x80;
        inner.expectedTag = 0xff & b[p];
        // A tag nibble other than 0, 1, 2, 6 or 7 has already been rejected by the switch above.
        int end = inner.readTlv(b, p);
        if (!inner.complete)
        {
            return p;
        }
        if (tag == 0 && ((PacketCodec) inner).header.id.equals(AlgorithmNames.TEXT_NAME_TYPE))
        {
            // text ends at the first zero byte
            byte text[] = ((PacketCodec) inner).body.element.content;
            int i;
            for (i = 0; i < text.length && text[i] != 0; i++) { }
            value = Base64Codec.newStringRange(text, 0, i);
        } else
        if (tag == 7)
        {
            if (inner.content.length != 4)
            {
                throw new CodedException(446, TripleFormatter.format(845, 15, 78));
            }
            // Exactly four content bytes are required, each masked to 0 to 255; bytes 10 0 0 1
            // become 10.0.0.1.
            value = (0xff & inner.content[0]) + "." + (0xff & inner.content[1]) + "." + (0xff & inner.content[2]) + "." + (0xff & inner.content[3]);
        } else
        {
            value = Base64Codec.newString(inner.content);
        }
        headerLength = inner.headerLength;
        contentLength = inner.contentLength;
        return readEndOfContents(b, end);
    }

    @Override
    public void encodeTo(TlvBuffer be)
        throws CodedException
    {
        TlvBuffer be2 = new TlvBuffer();
        be2.tagByte = expectedTag;
        // Type 0 shares the default branch, so only types 1, 2, 6 and 7 can be encoded.
        type = be2.tagByte & 0xf;
        switch (type)
        {
        case 0:
        default:
            throw new CodedException(TripleFormatter.format(815, 15, 96) + expectedTag + TripleFormatter.format(830, 15, 50));

        case 1:
        case 2:
        case 6:
            be2.writeRawBytes(value.getBytes());
            break;

        case 7:
            String parts[] = Base64Codec.splitDefault(value, ".");
            if (parts.length != 4)
            {
                throw new CodedException(value + TripleFormatter.format(801, 14, 69));
            }
            be2.writeRawBytes(new byte[] {
                (byte)(0xff & Integer.parseInt(parts[0])), (byte)(0xff & Integer.parseInt(parts[1])), (byte)(0xff & Integer.parseInt(parts[2])), (byte)(0xff & Integer.parseInt(parts[3]))
            });
            break;
        }
        be.appendEncoded(be2.encode());
    }
}
