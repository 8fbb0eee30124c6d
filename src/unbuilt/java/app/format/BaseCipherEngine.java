/*
 * Decodes and encodes an integer element whose content is a big-endian two's-complement value of
 * one to four bytes.
 */
package app.format;

import app.errors.AppException;

public class BaseCipherEngine extends TlvReader
{
    public int value;
    public BaseCipherEngine()
    {
        // Only elements tagged 0x02 are read into this object.
        super.expectedTag = 0x02;
    }

    public void encodeTo(TlvBuffer sb) throws AppException
    {

        sb.writeIntWithTag(this.value, this.expectedTag);
    }

    public void onEnd()
    {
        // Limits the integer size.
        if(super.contentLength > 4) throw new AppException(446, TripleFormatter2.formatSixthTriple(147, 15, 4));
        // The first byte's sign bit seeds the total with all ones or all zeros, so negative values
        // keep their sign.
        int negativeMask = (content[0] & 0x80) != 0 ? 0xFFFFFFFF : 0;
        this.value = negativeMask;
        // Gets the integer value.
        for(int i = 0; i < super.contentLength; i++)
        {
            // For example, content FF 7F gives -1, then (-1 << 8) | 0x7F = -129.
            this.value = value << 8 | (content[i] & 0xFF);
        }
    }
}
