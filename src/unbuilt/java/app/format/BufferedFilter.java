/*
 * Decodes and encodes a tagged byte value that is kept in the inherited value array, reading input
 * in steps. processInput copies a primitive value in one step. For the constructed and
 * indefinite-length forms it joins the contents of the nested segments. When the outer content, or
 * in the indefinite form a segment, is not yet fully present, it returns the offset reached so far
 * so it can be called again with more input. writeTo emits a primitive TLV, or for an empty value
 * only an indefinite-length constructed header.
 */
package app.format;

import errors.StatusException;

public class BufferedFilter extends BaseAsnStructure
{
  public int blockCount;

  public BufferedFilter()
  {
    blockCount = 0;
    tag = 4;
  }

  public BufferedFilter(AsnSource source)
  {
    tag = 4;
    blockCount = 0;
  }

  @Override
  public void writeTo(TlvBuffer buf)
    throws StatusException
  {
    // An empty value is written as a bare header: definiteLength false, with tag | 0x20 setting
    // the constructed bit.
    if (value.length == 0) {
      TlvBuffer tbe = new TlvBuffer();
      tbe.definiteLength = false;
      tbe.tagByte = tag | 0x20;
      buf.appendEncoded(tbe.encode());
    }
    else
      buf.writeTlv(value, tag);
  }

  @Override
  public int processInput(byte[] input, int offset)
  {
    if (!indefinite)
    {
      if (!parsed) {
        return offset;
      }
      // end bounds the outer content. readHeader overwrites contentLength for each nested segment,
      // so the loop advances by that segment's length, not the outer one.
      int end = offset + contentLength;

      if (end > input.length) {
        return offset;
      }
      boolean infinite = (identifier & 0x20) == 32;

      if (infinite)
      {
        // constructed value: concatenate the contents of the nested parts
        int subStart;
        for (; !complete && offset < end; offset = subStart + contentLength) {
          parsed = false;
          subStart = readHeader(input, offset);
          if (complete || subStart > end) {
            break;
          }

          if (!parsed)
          {
            parsed = true;
            break;
          }

          if ((identifier <= 0) || (contentLength + subStart > input.length)) {
            break;
          }

          byte[] prior = Base64Codec.copyBytes(value);
          value = new byte[prior.length + contentLength];

          System.arraycopy(prior, 0, value, 0, prior.length);
          System.arraycopy(input, subStart, value, prior.length, contentLength);
        }

        complete = true;
        return end;
      }
      value = Base64Codec.subBytes(input, offset, contentLength);
      offset += contentLength;
    }
    else {
      while (!complete) {
        int newStart;
        byte[] fbuf;
        parsed = false;

        newStart = readHeader(input, offset);

        indefinite = true;
        if (complete) {
          break;
        }

        if (!parsed)
        {
          parsed = true;
          return offset;
        }

        // Uses >=, so a segment that ends exactly at the end of the input is left for a later
        // call.
        if ((complete) || (identifier <= 0) || (contentLength + newStart >= input.length))
        {
          if (complete) {
            break;
          }
          return offset;
        }

        fbuf = Base64Codec.copyBytes(value);
        byte[] temp = new byte[fbuf.length + contentLength];
        value = temp;
        System.arraycopy(fbuf, 0, temp, 0, fbuf.length);
        System.arraycopy(input, newStart, temp, fbuf.length, contentLength);
        offset = contentLength + newStart;
      }

    }

    return finishParse(input, offset);
  }
}
