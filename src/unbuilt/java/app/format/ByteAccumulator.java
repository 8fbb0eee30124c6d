package app.format;

import errors.CodecException;
import strings.StringDecoder;

/**
 * A growable byte buffer with helpers for setting, appending, copying and
 * comparing bytes.
 */

public class ByteAccumulator
{
  public byte[] buffer;
  public int capacity;
  public int count;
  public String charset;

  public ByteAccumulator(int initialCapacity)
  {
    buffer = new byte[initialCapacity];
    capacity = initialCapacity;
  }

  public ByteAccumulator()
  {
    this(256);
  }

  @Override
  public String toString()
  {
    return AppHelpers.newStringRange(buffer, 0, count);
  }

  public static int indexOf(byte[] data,byte[] pattern,int beginIndex,int endIndex)
  {
    // An empty pattern never matches
    if (pattern.length == 0)
      return -1;

    int lastIndex = endIndex - pattern.length + 1;

    if (lastIndex < 0) return -1;

    byte firstByte = pattern[0];

    for (int dataIndex = beginIndex; dataIndex < lastIndex; ++dataIndex)
    {
      if (data[dataIndex] != firstByte)
        continue;

      boolean ok = true;

      for (int patternIndex = 1; patternIndex < pattern.length; ++patternIndex)
      {
        if (data[dataIndex + patternIndex] != pattern[patternIndex])
        {
          ok = false;

          break;
        }
      }

      if (ok)
        return dataIndex;
    }

    return -1;
  }

  public static boolean contentEquals(byte[] a,byte[] b)
  {
    if (a == null || b == null || a.length != b.length)
      return false;

    for (int index = 0; index < a.length; ++index)
    {
      if (a[index] != b[index])
        return false;
    }

    return true;
  }

  public byte byteAt(int index)
  {
    return buffer[index];
  }

  public ByteAccumulator setBytes(byte[] newBytes)
  {
    return count == 0 ? set(newBytes) : append(newBytes);
  }

  public ByteAccumulator setBytesRange(byte[] newBytes,int offset,int parseCount)
  {
    return count == 0 ? setRange(newBytes, offset, parseCount) :
                        appendRange(newBytes, offset, offset + parseCount);
  }

  public void resize()
  {
    count = 0;

    if (buffer.length != capacity)
      buffer = new byte[capacity];
  }

  public ByteAccumulator writeByte(byte dataByte)
  {
    ensureCapacity(1);

    buffer[count++] = dataByte;

    return this;
  }

  public ByteAccumulator writeInt(int value)
  {
    return append(AppHelpers.intToMinBytes(value));
  }

  public ByteAccumulator deleteRange(int firstIndex,int lastIndex)
  {
    if (firstIndex < 0 || firstIndex >= lastIndex || lastIndex > count)
      return this;

    System.arraycopy(buffer, lastIndex, buffer, firstIndex, count - lastIndex);

    count -= lastIndex - firstIndex;

    return this;
  }

  public ByteAccumulator append(byte[] buf2)
  {
    return appendRange(buf2, 0, buf2.length);
  }

  public ByteAccumulator appendRange(byte[] buf2,int offset,int end)
  {
    if (buf2 != null)
    {
      int appendCount = end - offset;

      ensureCapacity(appendCount);

      System.arraycopy(buf2, offset, buffer, count, appendCount);

      count += appendCount;
    }

    return this;
  }

  public byte[] toByteArray()
  {
    byte[] result = new byte[count];

    System.arraycopy(buffer, 0, result, 0, count);

    return result;
  }

  public void setCapacity(int newCapacity)
  {
    capacity = newCapacity;

    resize();
  }

  public String decode() throws CodecException
  {
    return AppHelpers.decodeWithCharset(buffer, 0, count, charset);
  }

  public ByteAccumulator set(byte[] newBytes)
  {
    return setRange(newBytes, 0, newBytes.length);
  }

  public ByteAccumulator setRange(byte[] newBytes,int offset,int parseCount)
  {
    if (buffer.length > parseCount)
      System.arraycopy(newBytes, offset, buffer, 0, parseCount);
    else
      buffer = AppHelpers.subBytes(newBytes, offset, parseCount);

    count = parseCount;

    return this;
  }
 
  public byte[] copyRange(int beginIndex,int endIndex)
  {
    int copyCount = endIndex - beginIndex;
    byte[] result = new byte[copyCount];

    System.arraycopy(buffer, beginIndex, result, 0, copyCount);
 
    return result;
  }

  public void clear()
  {
    count = 0;
  }

  public byte[] copyFrom(int startIndex)
  {
    return copyRange(startIndex, count);
  }

  public final void ensureCapacity(int appendCount)
  {
    int requiredSize = count + appendCount;

    if (buffer.length < requiredSize)
    {
      try
      {
        // Grow to a quarter beyond the required size.
        byte[] newBuffer = new byte[requiredSize + requiredSize / 4];

        System.arraycopy(buffer, 0, newBuffer, 0, count);

        buffer = newBuffer;
      }
      catch (OutOfMemoryError error)
      {
        throw new CodecException(StringDecoder.decodeXor("", 0, 30, 76));
      }
    }
  }
}
