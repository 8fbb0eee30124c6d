/*
 * Reads and writes BER/DER-style tag-length-value data over byte arrays. As a reader, readHeader
 * decodes a one-byte tag and a short, long or indefinite length at pos. Each of readValue,
 * readInt, readOid and readBitString consumes one element; seekTo and hasNextElement walk
 * siblings, and descend, openValue and detach narrow onto an element's value. As a writer, made by
 * the no-argument constructor or by reset, the write methods append elements to content,
 * beginIndefinite and finishConstructed bracket nested elements through the openOffsets stack, and
 * encode or appendBuffer wrap content in tagByte. The static parseHeader and its instance twin
 * parseHeaderAt find element boundaries without moving pos, and parseChildren and parseAll use
 * them to build a tree of child buffers.
 */
package app.format;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

import errors.CodedException;

public class TlvBuffer
{
    /**
     * Source bytes for reading; the writer constructor and reset put ClientSession.EMPTY_BYTES
     * here.
     */
    public byte[] data;
    /**
     * Read cursor into data, advanced by readByte, readHeader and readValue.
     */
    public int pos;
    /**
     * indexPos and index cache the start offset and sibling number of the element last reached by
     * seekTo, so a forward seek resumes from there instead of from offset 0.
     */
    public int indexPos;
    public int index;
    /**
     * End of the readable region for readByte and hasNextElement; readValue and detach check
     * against data.length instead.
     */
    public int limit;
    /**
     * tag, length, indefinite and endOfContents describe the header most recently decoded by
     * readHeader; on an end-of-contents marker, length and indefinite keep their previous values.
     */
    public int tag;
    public int length;
    public boolean indefinite;
    /**
     * Copied from the parent's indefinite flag by the three-argument constructor; it lets
     * hasNextElement skip the bounds check and makes readValue step over the two-byte
     * end-of-contents marker.
     */
    public boolean inheritedIndefinite;
    public boolean endOfContents;
    /**
     * Tag used when encode or appendBuffer wraps this buffer's content as one element; 0 means the
     * content is emitted bare.
     */
    public int tagByte;
    /**
     * Writer output; it is null in buffers made by the reader constructors, so the write methods
     * need the no-argument constructor or reset first.
     */
    public ByteArrayOutputStream content;
    /**
     * Set only by the three-argument constructor; readValue copies the sub-reader's final position
     * back into it.
     */
    public TlvBuffer parent;
    /**
     * When false, encode emits the indefinite-length form even if pendingOffset is 0.
     */
    public boolean definiteLength;
    /**
     * Position inside content carried up from appended encodings with a nonzero offset; any
     * nonzero value makes encode use the indefinite form.
     */
    public int pendingOffset;
    /**
     * Stack of content offsets where beginIndefinite wrote a tag and a placeholder length byte,
     * popped last-in-first-out by finishConstructed.
     */
    public Vector openOffsets;
    /**
     * Child buffers filled by parseChildren for a constructed element; it stays null for primitive
     * elements and before parsing.
     */
    public Vector children;

    /**
     * Reader over buffer with tagByte set, so encode can rebuild the element around it; descend
     * and openValue build these around a value.
     */
    public TlvBuffer(byte[] buffer, int tag)
    {
        this.data = ClientSession.EMPTY_BYTES;
        this.pos = 0;
        this.indexPos = 0;
        this.index = 0;
        this.limit = 0;
        this.tag = 0;
        this.length = 0;
        this.indefinite = false;
        this.inheritedIndefinite = false;
        this.endOfContents = false;
        this.tagByte = 0;
        this.content = null;
        this.parent = null;
        this.definiteLength = true;
        this.pendingOffset = 0;
        this.openOffsets = new Vector();
        this.children = null;
        this.data = buffer;
        this.tagByte = tag;
        this.limit = buffer.length;
    }

    /**
     * Sub-reader sharing the parent's array, used by readValue to walk the pieces of an
     * indefinite-length element; inheritedIndefinite is taken from the parent at construction
     * time.
     */
    public TlvBuffer(byte[] buffer, int tagByte, TlvBuffer parent)
    {
        this.data = ClientSession.EMPTY_BYTES;
        this.pos = 0;
        this.indexPos = 0;
        this.index = 0;
        this.limit = 0;
        this.tag = 0;
        this.length = 0;
        this.indefinite = false;
        this.inheritedIndefinite = false;
        this.endOfContents = false;
        this.tagByte = 0;
        this.content = null;
        this.parent = null;
        this.definiteLength = true;
        this.pendingOffset = 0;
        this.openOffsets = new Vector();
        this.children = null;
        this.data = buffer;
        this.tagByte = tagByte;
        this.inheritedIndefinite = parent.indefinite;
        this.limit = buffer.length;
        this.parent = parent;
    }

    /**
     * Plain reader over the whole buffer with tagByte 0; pos starts at 0 and limit is
     * buffer.length.
     */
    public TlvBuffer(byte[] buffer)
    {
        this.data = ClientSession.EMPTY_BYTES;
        this.pos = 0;
        this.indexPos = 0;
        this.index = 0;
        this.limit = 0;
        this.tag = 0;
        this.length = 0;
        this.indefinite = false;
        this.inheritedIndefinite = false;
        this.endOfContents = false;
        this.tagByte = 0;
        this.content = null;
        this.parent = null;
        this.definiteLength = true;
        this.pendingOffset = 0;
        this.openOffsets = new Vector();
        this.children = null;
        this.data = buffer;
        this.limit = buffer.length;
    }

    /**
     * Writer with an empty content stream and no source data.
     */
    public TlvBuffer()
    {
        this.data = ClientSession.EMPTY_BYTES;
        this.pos = 0;
        this.indexPos = 0;
        this.index = 0;
        this.limit = 0;
        this.tag = 0;
        this.length = 0;
        this.indefinite = false;
        this.inheritedIndefinite = false;
        this.endOfContents = false;
        this.tagByte = 0;
        this.content = null;
        this.parent = null;
        this.definiteLength = true;
        this.pendingOffset = 0;
        this.openOffsets = new Vector();
        this.children = null;
        this.content = new ByteArrayOutputStream();
    }

    /**
     * Returns the buffer to an empty writer state with a new content stream; pendingOffset,
     * definiteLength, children and the header flags keep their values.
     */
    public void reset()
    {
        this.content = new ByteArrayOutputStream();
        this.data = ClientSession.EMPTY_BYTES;
        this.tagByte = 0;
        this.parent = null;
        this.pos = 0;
        this.indexPos = 0;
        this.index = 0;
        this.limit = 0;
        this.tag = 0;
        this.length = 0;
        this.openOffsets.removeAllElements();
    }

    /**
     * Only sets the wrapping tag to 0x30, the universal SEQUENCE tag, so a later encode or
     * appendBuffer wraps content in it; nothing is written here.
     */
    public void setSequence()
    throws CodedException
    {
        this.tagByte = 48;
    }

    /**
     * Opens a nested SEQUENCE in content, which a finishConstructed call must close.
     */
    public void beginSequence()
    {
        this.beginIndefinite(48);
    }

    // Writes the tag with a placeholder length; finishConstructed patches it later.
    public void beginIndefinite(int tag)
    {
        int offset = this.content.size();
        // The offset is the tag's position, so finishConstructed finds the length byte at offset +
        // 1.
        this.openOffsets.add(Integer.valueOf(offset));

        try
        {
            // 0x80 is the indefinite-length byte; it remains only if the element is closed with
            // emptyMarker true.
            this.content.write(new byte[] {
                (byte) tag, (byte) -128
            });
        }
        catch(Exception e)
        {
            throw new CodedException(e);
        }
    }

    /**
     * Closes the innermost open element with a definite length; endConstructed does the same.
     */
    public void closeConstructed()
    {
        this.finishConstructed(false);
    }

    public void endConstructed()
    {
        this.finishConstructed(false);
    }

    /**
     * Pops the innermost open element. With emptyMarker true it keeps the indefinite form and
     * appends the 00 00 end-of-contents marker; otherwise it patches the placeholder into a
     * definite length covering everything written after that header. Only the innermost element is
     * patched, and any insertion happens after its header, so the offsets still on the stack,
     * which all lie earlier, stay valid.
     */
    public void finishConstructed(boolean emptyMarker)
    {
        // Closing with nothing open raises code 445.
        if(this.openOffsets.size() <= 0)
        {
            throw new CodedException(445, TripleFormatter2.formatSecond(494, 19, 52));
        }

        int start = ((Integer) this.openOffsets.lastElement()).intValue();
        this.openOffsets.removeElementAt(this.openOffsets.size() - 1);

        if(emptyMarker)
        {
            try
            {
                this.content.write(new byte[] {
                    0, 0
                });
            }
            catch(Exception e)
            {
                throw new CodedException(e);
            }

            return;
        }

        int bodyStart = start + 2;
        int bodyLength = this.content.size() - bodyStart;
        byte[] encoded = this.content.toByteArray();

        // Short form: a body under 128 bytes fits in the placeholder byte itself, so a 5-byte body
        // gives 30 05.
        if(bodyLength < 128)
        {
            encoded[start + 1] = (byte) bodyLength;
        }
        else
        {
            // Long form is 0x80 | n followed by n big-endian length bytes, which are inserted
            // after the header and push the body right. For 200 bytes n is 1, the header becomes
            // 30 81 C8 and content grows by one byte.
            int lengthDigits = 0;
            byte[] lengthBytes = new byte[4];

            // Fills lengthBytes from the end, so its last lengthDigits entries hold the big-endian
            // length.
            for(int length = bodyLength; length > 0; length >>= 8)
            {
                lengthBytes[3 - lengthDigits] = (byte)(length & 255);
                lengthDigits++;
            }

            encoded[start + 1] = (byte)(128 | lengthDigits);
            byte[] updated = new byte[encoded.length + lengthDigits];
            // Copies the bytes up to and including the header, then the length bytes, then the
            // body moved lengthDigits bytes to the right.
            System.arraycopy(encoded, 0, updated, 0, bodyStart);
            System.arraycopy(lengthBytes, 4 - lengthDigits, updated, bodyStart, lengthDigits);
            System.arraycopy(encoded, bodyStart, updated, bodyStart + lengthDigits, encoded.length - start - 2);
            encoded = updated;
        }

        // The stream cannot be edited in place, so it is cleared and rewritten with the patched
        // array.
        this.content.reset();

        try
        {
            this.content.write(encoded);
        }
        catch(Exception e)
        {
            throw new CodedException(e);
        }
    }

    /**
     * True when the bytes start with one complete element according to parseHeader; without
     * allowTrailing, that element must end exactly at the end of the array. For 30 03 02 01 05 the
     * element ends at 5, so it passes either way, while appending a 00 lets only the allowTrailing
     * form pass. Arrays shorter than two bytes fail.
     */
    public static boolean isValidEncoding(byte[] encoded, boolean allowTrailing)
    {
        int[] tag = new int[] {
            0
        };
        int[] valueStart = new int[] {
            0
        };
        int[] valueEnd = new int[] {
            0
        };
        int[] headerStart = new int[] {
            0
        };
        int[] headerEnd = new int[] {
            0
        };

        if(!parseHeader(encoded, 0, encoded.length, tag, valueStart, valueEnd, headerStart, headerEnd))
        {
            return false;
        }

        return allowTrailing ? headerStart[0] == 0 && headerEnd[0] <= encoded.length : headerStart[0] == 0 && headerEnd[0] == encoded.length;
    }

    public static boolean isValid(byte[] encoded)
    {
        return isValidEncoding(encoded, false);
    }

    /**
     * Produces the final bytes and an offset. With tagByte 0 the content is returned bare, along
     * with pendingOffset. Otherwise the content is wrapped in tagByte: in indefinite form with a
     * trailing 00 00 when pendingOffset is nonzero or definiteLength is false, and with a definite
     * length from writeTagAndLength in all other cases.
     */
    public ByteCursor encode()
    throws CodedException
    {
        ByteCursor result = new ByteCursor();

        if(this.tagByte == 0)
        {
            result.data = this.content.toByteArray();
            result.offset = this.pendingOffset;
            return result;
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        try
        {
            // The + 2 moves pendingOffset past the two header bytes written here, so the offset
            // counts from the start of result.data.
            if(this.pendingOffset > 0 || !this.definiteLength)
            {
                output.write(this.tagByte);
                output.write(128);
                result.offset = this.pendingOffset + 2;
            }
            else
            {
                writeTagAndLength(output, this.tagByte, this.content.size());
            }

            output.write(this.content.toByteArray());

            // The indefinite branch always sets the offset to at least 2, so that form always gets
            // the 00 00 trailer.
            if(result.offset != 0)
            {
                output.write(new byte[2]);
            }

            result.data = output.toByteArray();
        }
        catch(IOException e)
        {
            throw new CodedException(e);
        }

        return result;
    }

    /**
     * True when no further element can be read at pos, as decided by hasNextElement.
     */
    public boolean isEnd()
    throws CodedException
    {
        return !this.hasNextElement();
    }

    /**
     * Appends the bytes of an encode result. A nonzero item.offset is rebased by the current
     * content size so it points at the same byte once embedded: offset 2 appended after 10 bytes
     * becomes pendingOffset 12. An offset of 0 leaves pendingOffset unchanged.
     */
    public void appendEncoded(ByteCursor item)
    throws CodedException
    {
        if(item.offset > 0)
        {
            this.pendingOffset = this.content.size() + item.offset;
        }

        try
        {
            this.content.write(item.data);
        }
        catch(IOException e)
        {
            throw new CodedException(e);
        }
    }

    /**
     * Embeds another writer's content: a nonzero tagByte wraps it as a definite-length element,
     * and tagByte 0 copies its bytes in unchanged. The child's pendingOffset and open offsets are
     * not carried over.
     */
    public void appendBuffer(TlvBuffer child)
    throws CodedException
    {
        try
        {
            if(child.tagByte != 0)
            {
                writeTagAndLength(this.content, child.tagByte, child.content.size());
            }

            this.content.write(child.content.toByteArray());
        }
        catch(IOException e)
        {
            throw new CodedException(e);
        }
    }

    /**
     * Takes each run of decimal digits as one component and skips any other characters, so
     * "1.2.840" gives {1, 2, 840} and a digit-free string gives an empty array. At most 255
     * components fit the scratch array, and each run is parsed as a long and narrowed to int.
     */
    public static int[] parseOid(String oid)
    {
        int[] nodes = new int[255];
        int count = 0;
        int start = 0;
        int length = oid.length();

        while(start < length)
        {
            while(start < length && !Character.isDigit(oid.charAt(start)))
            {
                start++;
            }

            int end = start;

            while(end < length && Character.isDigit(oid.charAt(end)))
            {
                end++;
            }

            if(start != end)
            {
                nodes[count++] = (int) Long.parseLong(oid.substring(start, end));
                start = end;
            }
            else
            {
                start = end;
            }
        }

        int[] result = new int[count];
        System.arraycopy(nodes, 0, result, 0, count);
        return result;
    }

    /**
     * Writes a one-byte tag and a DER length. Lengths under 128 take one byte; larger ones take
     * 0x80 | n followed by the n significant bytes, most significant first. For 300 (0x012C) n is
     * 2, giving 82 01 2C.
     */
    public static void writeTagAndLength(ByteArrayOutputStream output, int tag, int length)
    throws IOException
    {
        output.write(tag);

        if(length < 128)
        {
            output.write(length);
            return;
        }

        int digits = 0;

        // Leaves digits as one more than the index of the highest nonzero byte among the four
        // bytes of length.
        for(int bit = 0; bit < 4; bit++)
        {
            if(length >>> bit * 8 != 0)
            {
                digits = bit + 1;
            }
        }

        output.write(digits | 128);

        for(int bit = digits; bit > 0; bit--)
        {
            output.write(length >>> bit * 8 - 8 & 255);
        }
    }

    /**
     * Moves to the sibling at index and returns a reader over that element's value, tagged so that
     * encode can rebuild the element.
     */
    public TlvBuffer descend(int index)
    throws CodedException
    {
        this.seekTo(index);

        return new TlvBuffer(this.readValue(), this.tag);
    }

    /**
     * Returns only the bytes; the offset from encode is dropped.
     */
    public byte[] getEncodedBytes()
    {
        return this.encode().data;
    }

    /**
     * Decodes an object identifier at pos. Each value is base-128, seven bits per byte, with the
     * high bit set on every byte but the last, and the first value is 40 * a + b. For 2A 86 48 the
     * values are 42 and 840 (6 * 128 + 72), giving {1, 2, 840}. The tag is not checked, and a
     * zero-length value returns {0}.
     */
    public int[] readOid()
    throws CodedException
    {
        // Slot 0 is kept free for the split of the first value, so at most 254 encoded values are
        // accepted.
        int[] nodes = new int[255];
        this.readHeader();
        int remaining = this.length;

        if(remaining == 0)
        {
            return new int[] {
                0
            };
        }

        int offset = 1;

        while(remaining > 0)
        {
            boolean complete = false;
            int value = 0;

            do
            {
                int current = this.readByte();

                // Rejects a value that would overflow 32 bits: if any of the top seven bits is
                // already set, the next 7-bit shift would lose them.
                if((value & -33554432) != 0)
                {
                    throw new CodedException(446, TripleFormatter2.formatSecond(131, 39, 8));
                }

                value <<= 7;
                value += current & 127;
                complete = (current & 128) == 0;
                remaining--;
            }
            while(!complete);

            if(offset == 255)
            {
                throw new CodedException(446, TripleFormatter2.formatSecond(170, 32, 118) + "255"
                                    + TripleFormatter2.formatSecond(202, 19, 77));
            }

            nodes[offset++] = value;
        }

        // the first encoded value holds the first two components
        int[] normalized = new int[offset];
        System.arraycopy(nodes, 0, normalized, 0, offset);
        int first = normalized[1];
        normalized[0] = first / 40;
        normalized[1] = first % 40;
        return normalized;
    }

    /**
     * Encodes dotted text under tag 6, the OBJECT IDENTIFIER tag; writeOidText does the same.
     */
    public void writeOid(String oid)
    throws CodedException
    {
        int[] nodes = parseOid(oid);
        this.writeOidArray(nodes, 6);
    }

    /**
     * Appends one element with the given tag and a definite length over value; a null value raises
     * code 445.
     */
    public void writeTlv(byte[] value, int tag)
    throws CodedException
    {
        if(value == null)
        {
            throw new CodedException(445, TripleFormatter2.formatSecond(328, 15, 71));
        }

        try
        {
            writeTagAndLength(this.content, tag, value.length);
            this.content.write(value);
        }
        catch(IOException e)
        {
            throw new CodedException(e);
        }
    }

    /**
     * Writes the bytes under the INTEGER tag 2 through writeUnsigned, which may add a leading
     * zero.
     */
    public void writeInteger(byte[] data)
    throws CodedException
    {
        this.writeUnsigned(data, 2);
    }

    /**
     * Stays 0 until parseChildren has parsed a constructed element.
     */
    public int childCount()
    {
        return this.children == null ? 0 : this.children.size();
    }

    public void writeOidText(String oid)
    throws CodedException
    {
        int[] nodes = parseOid(oid);
        this.writeOidArray(nodes, 6);
    }

    /**
     * Prefixes a zero unused-bits byte, so {AB} with tag 3 becomes 03 02 00 AB; null or empty
     * input is rejected.
     */
    public void writeBitString(byte[] data, int tag)
    throws CodedException
    {
        if(data == null || data.length == 0)
        {
            throw new CodedException(445, TripleFormatter2.formatSecond(358, 15, 85));
        }

        byte[] prefixed = new byte[data.length + 1];
        System.arraycopy(data, 0, prefixed, 1, data.length);
        this.writeTlv(prefixed, tag);
    }

    // The first byte already holds the count of unused bits.
    public void writePaddedBitString(byte[] data, int tag)
    throws CodedException
    {
        // The unused-bit count must be 0 to 7, and empty input has no count byte at all.
        if(data == null || data.length == 0 || data[0] > 7)
        {
            throw new CodedException(445, TripleFormatter2.formatSecond(373, 15, 47));
        }

        this.writeTlv(data, tag);
    }

    /**
     * Needs parseChildren to have filled children; for a primitive or unparsed element, children
     * is null.
     */
    public TlvBuffer getChild(int index)
    {
        return (TlvBuffer) this.children.get(index);
    }

    /**
     * Returns the first child with that tag, or null when none matches or no children were parsed.
     */
    public TlvBuffer findChild(int tag)
    {
        for(int i = 0; i < this.childCount(); i++)
        {
            if(this.getChild(i).tag == tag)
            {
                return this.getChild(i);
            }
        }

        return null;
    }

    /**
     * Parses the element spanning pos to limit, which must end exactly at limit, and stores its
     * tag. For a constructed tag (bit 0x20), each element inside the value becomes a child buffer
     * holding that element's header and value bytes, with its tag set; the children are not parsed
     * further here. Unparseable headers raise code 446.
     */
    public void parseChildren()
    {
        int[] tag = new int[] {
            0
        };
        int[] valueStart = new int[] {
            0
        };
        int[] valueEnd = new int[] {
            0
        };
        int[] headerStart = new int[] {
            0
        };
        int[] headerEnd = new int[] {
            0
        };

        if(!this.parseHeaderAt(this.pos, this.limit, tag, valueStart, valueEnd, headerStart, headerEnd))
        {
            throw new CodedException(446, TripleFormatter2.formatSecond(424, 13, 23));
        }

        if(headerEnd[0] != this.limit)
        {
            throw new CodedException(446, TripleFormatter2.formatSecond(437, 14, 67));
        }

        this.tag = tag[0];

        if((this.tag & 32) == 32)
        {
            this.children = new Vector();
            int position = valueStart[0];
            int limit = valueEnd[0];

            while(position < limit)
            {
                if(!this.parseHeaderAt(position, limit, tag, valueStart, valueEnd, headerStart, headerEnd))
                {
                    throw new CodedException(446, TripleFormatter2.formatSecond(451, 13, 93));
                }

                // Each child's data starts at its own header, so its pos of 0 and its limit suit a
                // later parseChildren call.
                TlvBuffer child = new TlvBuffer(Base64Codec.subBytes(this.data, headerStart[0],
                                                       headerEnd[0] - headerStart[0]));
                child.tag = tag[0];
                this.children.addElement(child);
                position = headerEnd[0];
            }
        }
    }

    /**
     * Parses the whole tree depth-first, this element before each child.
     */
    public void parseAll()
    {
        this.parseChildren();

        for(int i = 0; i < this.childCount(); i++)
        {
            this.getChild(i).parseAll();
        }
    }

    /**
     * Uses tag 4, OCTET STRING; writeTlv rejects null.
     */
    public void writeOctetString(byte[] data)
    throws CodedException
    {
        this.writeTlv(data, 4);
    }

    /**
     * Appends bytes with no header, so the caller must supply complete encodings.
     */
    public void writeRawBytes(byte[] data)
    throws CodedException
    {
        try
        {
            this.content.write(data);
        }
        catch(IOException e)
        {
            throw new CodedException(e);
        }
    }

    /**
     * Moves to the sibling at index and returns its value bytes; pos ends after the value, while
     * the seek cache stays on the element.
     */
    public byte[] readAt(int index)
    throws CodedException
    {
        this.seekTo(index);

        return this.readValue();
    }

    /**
     * Reads the element at pos and wraps its value in a reader carrying its tag, as descend does
     * without seeking.
     */
    public TlvBuffer openValue()
    throws CodedException
    {
        return new TlvBuffer(this.readValue(), this.tag);
    }

    /**
     * Returns the value bytes of the element at pos and leaves pos just after the element. A
     * definite length copies that many bytes, checked against data.length. An indefinite
     * constructed element is read through a sub-reader that joins the values of its nested
     * elements, and an indefinite primitive element raises code 446.
     */
    public byte[] readValue()
    throws CodedException
    {
        this.readHeader();

        if(!this.indefinite)
        {
            if(this.pos + this.length > this.data.length)
            {
                throw new CodedException(447, TripleFormatter2.formatSecond(73, 13, 92));
            }

            byte[] value = new byte[this.length];
            System.arraycopy(this.data, this.pos, value, 0, this.length);
            this.pos += this.length;
            return value;
        }
        else if((this.tag & 32) != 0)
        {
            // indefinite length: concatenate the values of the nested elements
            this.pos -= 2;
            // An indefinite header is always exactly two bytes (tag and 0x80), so stepping back 2
            // lands on it, and re-reading restores tag and the indefinite flag.
            this.readHeader();
            // The sub-reader shares data and starts after the header; it inherits indefinite as
            // true, and its limit stays at the end of data.
            TlvBuffer sub = new TlvBuffer(this.data, this.tag, this);
            sub.pos = this.pos;

            if(!this.indefinite)
            {
                sub.limit = this.pos + this.length;
            }

            ByteArrayBuilder out = new ByteArrayBuilder();

            // For 24 80 04 02 AA BB 04 01 CC 00 00 the loop collects AA BB and CC and stops at the
            // 00 00 marker, returning AA BB CC.
            while(!sub.isEnd())
            {
                out.append(sub.readValue());
            }

            if(!sub.isEnd())
            {
                throw new CodedException(446, TripleFormatter2.formatSecond(58, 15, 45));
            }

            // Steps over the 00 00 marker, then hands the final position back to this reader so
            // the next read starts after the whole element.
            if(sub.inheritedIndefinite)
            {
                sub.pos += 2;
            }

            if(sub.parent != null)
            {
                sub.parent.pos = sub.pos;
            }

            return out.toByteArray();
        }
        else
        {
            throw new CodedException(446, TripleFormatter2.formatSecond(86, 15, 1));
        }
    }

    // Peeks at the next header and restores the read position afterwards.
    public boolean hasNextElement()
    throws CodedException
    {
        boolean more = false;
        int saved = this.pos;
        int len = this.length;
        int tg = this.tag;

        try
        {
            if(this.pos < this.limit)
            {
                this.readHeader();

                // An element counts if it is not an end-of-contents marker and, unless the parent
                // was indefinite, its decoded length would end within data.
                if(!this.endOfContents && (this.inheritedIndefinite || this.pos + this.length - 1 < this.data.length))
                {
                    more = true;
                }
            }
        }
        catch(CodedException exc)
        {
            // Code 447 here comes from readByte running past limit, which only means there is no
            // next element; other codes propagate.
            if(exc.code != 447)
            {
                throw exc;
            }
        }

        // Only pos, length and tag are restored; indefinite and endOfContents keep the values from
        // the peeked header.
        this.pos = saved;
        this.length = len;
        this.tag = tg;
        return more;
    }

    /**
     * Drops the leading unused-bits count, so 03 03 00 AB CD returns AB CD. A count above 7 or an
     * empty value raises code 446, and a value holding only the count returns an empty array.
     */
    public byte[] readBitString()
    throws CodedException
    {
        byte[] value = this.readValue();

        if(this.length == 0 || value[0] > 7)
        {
            throw new CodedException(446, TripleFormatter2.formatSecond(116, 15, 70));
        }

        if(value.length == 1)
        {
            return ClientSession.EMPTY_BYTES;
        }

        byte[] data = new byte[value.length - 1];
        System.arraycopy(value, 1, data, 0, data.length);
        return data;
    }

    /**
     * Uses the INTEGER tag 2.
     */
    public void writeInt(int value)
    throws CodedException
    {
        this.writeIntWithTag(value, 2);
    }

    /**
     * Writes v under the given tag as a minimal two's-complement value of one to four bytes.
     */
    public void writeIntWithTag(int v, int tag)
    throws CodedException
    {
        int length = 4;

        // drop leading bytes that only repeat the sign bit
        while(((v & -8388608) == 0 || (v & -8388608) == -8388608) && length > 1)
        {
            // A byte is dropped while the top nine bits are all 0 or all 1, because the next
            // byte's top bit still carries the sign. So 127 gives 7F, 128 keeps two bytes as 00
            // 80, and -1 gives FF.
            length--;
            v <<= 8;
        }

        try
        {
            writeTagAndLength(this.content, tag, length);
        }
        catch(IOException e)
        {
            throw new CodedException(e);
        }

        while(length > 0)
        {
            // Emits the top byte each round and shifts the next one up.
            this.content.write((byte)((v & -16777216) >>> 24));
            length--;
            v <<= 8;
        }
    }

    /**
     * Reads an INTEGER-style element as a signed int, without checking the tag. Values longer than
     * four bytes pass only if the extra leading bytes are zero. The remaining bytes, four at most,
     * are sign-extended from their first byte, so 02 02 FF 7F gives -129 and 02 02 00 80 gives
     * 128.
     */
    public int readInt()
    throws CodedException
    {
        this.readHeader();

        if(this.length > 4)
        {
            for(int i = 0; i < this.length - 4; i++)
            {
                if(this.readByte() != 0)
                {
                    throw new CodedException(446, TripleFormatter2.formatSecond(13, 15, 97));
                }
            }
        }

        // Guards the peek at the first value byte; a value at the end of the readable bytes fails
        // here with code 447.
        if(this.pos >= this.limit)
        {
            throw new CodedException(447, TripleFormatter2.formatSecond(302, 13, 75));
        }

        // Starting from -1 when the first byte is negative fills the high bytes with ones as the
        // value bytes shift in.
        int value = (this.data[this.pos] & 128) != 0 ? -1 : 0;

        for(int i = 0; i < Math.min(this.length, 4); i++)
        {
            value = value << 8 | this.readByte();
        }

        return value;
    }

    /**
     * Writes buf under the given tag, prefixing 0x00 when buf has more than one byte and the first
     * has its top bit set, so the value reads as non-negative: {80 01} with tag 2 becomes 02 03 00
     * 80 01.
     */
    public void writeUnsigned(byte[] buf, int tag)
    throws CodedException
    {
        if(buf == null)
        {
            throw new CodedException(445, TripleFormatter2.formatSecond(343, 15, 4));
        }

        boolean leadingZero = buf.length > 1 && (buf[0] & 255) >= 128;

        try
        {
            writeTagAndLength(this.content, tag, buf.length + (leadingZero ? 1 : 0));
            if(leadingZero)
            {
                this.content.write(0);
            }
            this.content.write(buf);
        }
        catch(IOException e)
        {
            throw new CodedException(e);
        }
    }

    /**
     * Replaces data with a copy of the current element's value and rewinds every cursor, so the
     * buffer then reads that value's contents from offset 0; a value running past data raises code
     * 447.
     */
    public void detach()
    throws CodedException
    {
        this.readHeader();

        if(this.pos + this.length > this.data.length)
        {
            throw new CodedException(447, TripleFormatter2.formatSecond(0, 13, 40));
        }

        byte[] detached = new byte[this.length];
        System.arraycopy(this.data, this.pos, detached, 0, this.length);
        this.data = detached;
        this.limit = this.length;
        this.index = 0;
        this.indexPos = 0;
        this.pos = 0;
    }

    /**
     * Returns the next byte as 0 to 255, or raises code 447 at limit.
     */
    public int readByte()
    throws CodedException
    {
        if(this.pos >= this.limit)
        {
            throw new CodedException(447, TripleFormatter2.formatSecond(315, 13, 14));
        }

        return this.data[this.pos++] & 255;
    }

    /**
     * Puts pos at the start of the sibling with the given index. A forward move counts from the
     * cached index and indexPos; any other move counts from offset 0. Each skipped element costs
     * one readHeader plus its length, so seekTo(2) from a fresh reader skips two elements. The
     * cache then holds the target.
     */
    public void seekTo(int index)
    throws CodedException
    {
        if(index < this.index)
        {
            this.indexPos = 0;
            this.index = 0;
        }

        this.pos = this.indexPos;

        while(this.index < index)
        {
            this.readHeader();
            this.pos += this.length;
            this.index++;
        }

        this.indexPos = this.pos;
    }

    /**
     * Decodes the tag and length at pos and leaves pos on the first value byte. Only one-byte tags
     * are supported: the high-tag-number form, with the low five bits all set, raises code 305.
     * Long lengths may use up to four bytes, and a result that turns negative is rejected.
     */
    public void readHeader()
    throws CodedException
    {
        this.tag = this.readByte();

        if((this.tag & 31) == 31)
        {
            throw new CodedException(305, TripleFormatter2.formatSecond(252, 20, 59));
        }

        int length = this.readByte();
        // Bit 0x20 is ignored in both bytes, so 20 00, 00 20 and 20 20 count as end-of-contents as
        // well as 00 00.
        this.endOfContents = (this.tag & -33) == 0 && (length & -33) == 0;

        if(this.endOfContents)
        {
            return;
        }

        if((length & 128) > 0)
        {
            // count is the number of length bytes; 0 means indefinite length, with no length bytes
            // and length left unchanged.
            byte count = (byte)(length & -129);
            this.indefinite = count == 0;

            if(this.indefinite)
            {
                return;
            }

            if(count > 4)
            {
                throw new CodedException(446, TripleFormatter2.formatSecond(272, 15, 89));
            }

            this.length = 0;

            for(int i = 0; i < count; i++)
            {
                this.length = this.length << 8 | this.readByte();
            }
        }
        else
        {
            this.indefinite = false;
            this.length = length;
        }

        if(this.length < 0)
        {
            throw new CodedException(446, TripleFormatter2.formatSecond(287, 15, 46));
        }
    }

    // Finds where the value and the whole element starting at start end;
    // indefinite lengths are resolved by searching for the end-of-contents marker.
    public static boolean parseHeader(byte[] data, int start, int limit, int[] tag, int[] valueStart, int[] valueEnd,
                               int[] headerStart, int[] headerEnd)
    {
        // headerStart is the element's start, and headerEnd is the offset just past the whole
        // element; valueStart and valueEnd bound its value. For 30 03 02 01 05 at offset 0 they
        // are 0, 5, 2 and 5.
        int pos = headerStart[0] = start;

        // A tag byte and a length byte must both fit before limit.
        if(start < 0 || start > limit - 2)
        {
            return false;
        }

        tag[0] = data[pos++] & 255;
        int length = data[pos++] & 255;
        boolean indefiniteLength = false;
        int c;

        // A 00 00 marker is reported as an empty element two bytes long, which the indefinite loop
        // below uses to find the end.
        if(tag[0] == 0 && length == 0)
        {
            valueStart[0] = pos;
            valueEnd[0] = pos;
            headerEnd[0] = pos;
            return true;
        }
        else
        {
            if((length & 128) > 0)
            {
                byte lenLen = (byte)(length & 127);

                // More than four length bytes, or a length field cut off by limit, makes the
                // header unusable, so false is returned.
                if(lenLen > 4)
                {
                    return false;
                }

                if(lenLen == 0)
                {
                    indefiniteLength = true;
                    length = 0;
                }
                else
                {
                    if(lenLen > limit - pos)
                    {
                        return false;
                    }

                    length = 0;

                    for(c = 0; c < lenLen; pos++)
                    {
                        length = length << 8 | data[pos] & 255;
                        ++c;
                    }
                }
            }

            if(length < 0)
            {
                return false;
            }
            else
            {
                valueStart[0] = pos;

                if(indefiniteLength)
                {
                    // A constructed indefinite value is walked element by element, recursing into
                    // nested ones, so a 00 00 inside a nested element's contents is not taken for
                    // the end.
                    if((tag[0] & 32) == 32)
                    {
                        int[] tempTag = new int[] {
                            0
                        };
                        int[] tempStart = new int[] {
                            0
                        };
                        int[] tempEnd = new int[] {
                            0
                        };
                        int[] tempHeaderStart = new int[] {
                            0
                        };
                        int[] tempHeaderEnd = new int[] {
                            0
                        };

                        while(pos < limit
                                && parseHeader(data, pos, limit, tempTag, tempStart, tempEnd, tempHeaderStart, tempHeaderEnd))
                        {
                            if(tempTag[0] == 0 && tempHeaderEnd[0] - tempHeaderStart[0] == 2)
                            {
                                valueEnd[0] = tempHeaderEnd[0] - 2;
                                headerEnd[0] = tempHeaderEnd[0];
                                return true;
                            }

                            pos = tempHeaderEnd[0];
                        }

                        return false;
                    }
                    else
                    {
                        // A primitive indefinite value has no structure, so the first two
                        // consecutive bytes that are each 00 or 20 are taken as the marker.
                        while(pos < limit - 1)
                        {
                            if((data[pos] & -33) == 0 && (data[pos + 1] & -33) == 0)
                            {
                                valueEnd[0] = pos;
                                headerEnd[0] = pos + 2;
                                return true;
                            }

                            pos++;
                        }

                        return false;
                    }
                }
                else if(length > limit - pos)
                {
                    // A definite value running past limit fails.
                    return false;
                }
                else
                {
                    valueEnd[0] = pos + length;
                    headerEnd[0] = pos + length;
                    return true;
                }
            }
        }
    }

    /**
     * Joins readOid's components with dots, printing each int as an unsigned 32-bit number so
     * large components never appear negative.
     */
    public String readOidString()
    throws CodedException
    {
        int[] oid = this.readOid();
        StringBuffer out = new StringBuffer();
        int count = oid.length;

        for(int i = 0; i < count; i++)
        {
            out.append((long)oid[i] & 4294967295L);

            if(i < count - 1)
            {
                out.append('.');
            }
        }

        return out.toString();
    }

    /**
     * Encodes components as an object identifier under the given tag. The first two combine into
     * one byte as 40 * a + b, and each further component is written base-128, most significant
     * group first, with the high bit set on every byte but the last. With fewer than two
     * components a single 0 byte is written and encoding resumes at index 1.
     */
    public final void writeOidArray(int[] components, int tag)
    throws CodedException
    {
        int count = components.length;
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        int offset;

        if(count < 2)
        {
            encoded.write(0);
            offset = 1;
        }
        else
        {
            // {1, 2, 840} starts with 42, or 0x2A.
            encoded.write(components[0] * 40 + components[1]);
            offset = 2;
        }

        while(offset < count)
        {
            int component = components[offset++];

            // Negative values are taken as unsigned 32-bit numbers and follow the multi-byte path.
            if(component < 0 || component >= 127)
            {
                int highestMask = 127;
                int maxBits = 0;
                int bits = 0;

                // Finds the highest seven-bit group holding a set bit, together with its shift.
                // The fifth mask keeps only the top four bits, because 127 << 28 loses the rest in
                // an int. For 840 the highest group is bits 7 to 13, with shift 7.
                for(int mask = 127; mask != 0; mask <<= 7)
                {
                    if((component & mask) != 0)
                    {
                        highestMask = mask;
                        maxBits = bits;
                    }

                    bits += 7;
                }

                while(highestMask != 127)
                {
                    // below the four-bit top group the full seven-bit mask is restored
                    if(highestMask == 31457280)
                    {
                        highestMask = 266338304;
                    }

                    // For 840 this writes (840 & 0x3F80) >>> 7 | 0x80 = 0x86, and the final byte
                    // after the loop is 840 & 127 = 0x48.
                    encoded.write((component & highestMask) >>> maxBits | 128);
                    highestMask >>>= 7;
                    maxBits -= 7;
                }

                encoded.write(component & highestMask);
                continue;
            }

            encoded.write(component);
        }

        byte[] payload = encoded.toByteArray();

        try
        {
            writeTagAndLength(this.content, tag, payload.length);
            this.content.write(payload);
        }
        catch(IOException e)
        {
            throw new CodedException(e);
        }
    }

    /**
     * Finds boundaries as parseHeader does, but over this.data and without moving pos. A length
     * field of more than four bytes or a negative length raises code 446 here instead of returning
     * false.
     */
    public final boolean parseHeaderAt(int start, int limit, int[] tag, int[] valueStart, int[] valueEnd,
                                  int[] headerStart, int[] headerEnd)
    {
        int pos = headerStart[0] = start;

        if(start < 0 || start > limit - 2)
        {
            return false;
        }

        tag[0] = this.data[pos++] & 255;
        int length = this.data[pos++] & 255;
        boolean indefiniteLength = false;
        int c;

        if(tag[0] == 0 && length == 0)
        {
            valueStart[0] = pos;
            valueEnd[0] = pos;
            headerEnd[0] = pos;
            return true;
        }
        else
        {
            if((length & 128) > 0)
            {
                byte lenLen = (byte)(length & 127);

                if(lenLen > 4)
                {
                    throw new CodedException(446, TripleFormatter2.formatSecond(464, 15, 69));
                }

                if(lenLen == 0)
                {
                    indefiniteLength = true;
                    length = 0;
                }
                else
                {
                    if(lenLen > limit - pos)
                    {
                        return false;
                    }

                    length = 0;

                    for(c = 0; c < lenLen; pos++)
                    {
                        length = length << 8 | this.data[pos] & 255;
                        ++c;
                    }
                }
            }

            if(length < 0)
            {
                throw new CodedException(446, TripleFormatter2.formatSecond(479, 15, 39));
            }
            else
            {
                valueStart[0] = pos;

                if(indefiniteLength)
                {
                    if((tag[0] & 32) == 32)
                    {
                        int[] tempTag = new int[] {
                            0
                        };
                        int[] tempStart = new int[] {
                            0
                        };
                        int[] tempEnd = new int[] {
                            0
                        };
                        int[] tempHeaderStart = new int[] {
                            0
                        };
                        int[] tempHeaderEnd = new int[] {
                            0
                        };

                        while(pos < limit
                                && this.parseHeaderAt(pos, limit, tempTag, tempStart, tempEnd, tempHeaderStart, tempHeaderEnd))
                        {
                            if(tempTag[0] == 0 && tempHeaderEnd[0] - tempHeaderStart[0] == 2)
                            {
                                valueEnd[0] = tempHeaderEnd[0] - 2;
                                headerEnd[0] = tempHeaderEnd[0];
                                return true;
                            }

                            pos = tempHeaderEnd[0];
                        }

                        return false;
                    }
                    else
                    {
                        while(pos < limit - 1)
                        {
                            if((this.data[pos] & -33) == 0 && (this.data[pos + 1] & -33) == 0)
                            {
                                valueEnd[0] = pos;
                                headerEnd[0] = pos + 2;
                                return true;
                            }

                            pos++;
                        }

                        return false;
                    }
                }
                else if(length > limit - pos)
                {
                    return false;
                }
                else
                {
                    valueEnd[0] = pos + length;
                    headerEnd[0] = pos + length;
                    return true;
                }
            }
        }
    }
}
