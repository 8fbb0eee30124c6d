/*
 * Collects single bytes in a 1000-byte array and passes them to an optional OutputStream in bulk.
 * A block write or a flush first drains the pending bytes, so bytes reach the stream in call
 * order. With no stream set, a full buffer is simply reset.
 */
package app.format;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public class BufferedOutput
{
  public BufferedOutput (OutputStream stream)
  {
    new Vector<>();
    new Vector<>();
    buffer = new byte[1000];
    count = 0;
    finished = false;
    out = stream;
  }

  public void flush ()
    throws IOException
  {
    // A null array with length zero only drains pending bytes, because writeBlock skips the stream
    // write when len is 0.
    writeBlock ((byte []) null, 0, 0);
    if (out != null)
      out.flush ();
  }

  public void writeByte (int b)
    throws IOException
  {
    if (count == buffer.length)
      {
        if (out != null)
          out.write (buffer, 0, buffer.length);
        count = 0;
      }
    buffer[count++] = (byte) b;
  }

  public void writeBlock
    (byte b[], int off, int len)
    throws IOException
  {
    if (count != 0)
    {
      if (out != null)
      out.write (buffer, 0, count);
      count = 0;
    }
    if (len != 0 && out != null)
      out.write (b, off, len);
  }

  public byte[] buffer;
  public int count;
  public boolean finished;
  public OutputStream out;
}
