package app.format;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import errors.CodecException;
import text.StringUtils;

/**
 * An output stream that writes to a sequence of files.  Once the current
 * file reaches the maximum size, it is closed and the next file is opened.
 */
public class RotatingFileOutputStream extends OutputStream
{
  public long bytesWritten;
  public int fileIndex;
  public OutputStream out;
  public long maxBytes;
  public String baseName;
  public boolean overwrite;

  /**
   * Creates the stream and opens the first file.
   * @param fileName The file name.  When a maximum size is set, a run of
   * question marks (not at the start of the name) is replaced by the file
   * number, padded with zeroes to the count of question marks.
   * @param rotationSize the maximum size of a file, in bytes; 0 or less means no limit.
   * @param overwritable whether existing files may be overwritten.
   * @throws CodecException if a file exists and may not be overwritten, or
   * cannot be opened for writing.
   */
  public RotatingFileOutputStream(String fileName, long rotationSize, boolean overwritable)
      throws CodecException
  {
    out = null;
    bytesWritten = 0;
    fileIndex = 0;

    // Initialize our attributes
    maxBytes = rotationSize;
    baseName = fileName;
    overwrite = overwritable;

    // Open the initial file
    openFile(fileName);
  }

  /**
   * Closes the current output file, and opens a new one after deriving
   * its name from the base name pattern.
   */
  public final void openFile(String fileName) throws CodecException
  {
    try
    {
      // Close the current output file
      if (out != null)
        out.close();
    }
    catch (IOException error)
    {
      throw new CodecException(304, IntFormatter.encodeTripleAlt(1343, 20, 78)  + fileName + "\".");
    }

    // Reset the number of bytes written in the current file
    bytesWritten = 0;

    // Try finding how many digits make up the sequence number
    if (maxBytes > 0 && fileName.indexOf("?") > 0)
    {
      int qIndex = fileName.indexOf("?");
      int digitCount = 0;

      for (int index = qIndex; index < fileName.length(); ++index)
      {
        if (fileName.charAt(index) == '?')
          ++digitCount;
        else
          break;
      }

      // Build the sequence number
      String hexName = StringUtils.builderOf("").append(fileIndex).toString();

      // Pad it with zeroes on the left
      while (digitCount > hexName.length())
        hexName = StringUtils.prefixWith("0", hexName);

      // Create the new name
      fileName = fileName.substring(0, qIndex) + hexName + fileName.substring(qIndex + digitCount);
      ++fileIndex;
    }

    File checkFile = new File(fileName);
    boolean isThere = checkFile.exists();

    if (overwrite == false && isThere)
      throw new CodecException(8, IntFormatter.encodeTripleAlt(1363, 6, 104) + fileName + IntFormatter.encodeTripleAlt(1369, 39, 18));

    try
    {
      out = new BufferedOutputStream(new FileOutputStream(fileName));
    }
    catch (IOException error)
    {
      throw new CodecException(3, IntFormatter.encodeTripleAlt(1408, 20, 115)  + fileName + "\".");
    }
  }

  @Override
  public void close() throws IOException
  {
    out.close();
  }

  @Override
  public void flush() throws IOException
  {
    out.flush();
  }

  @Override
  public void write(byte[] array) throws IOException
  {
    write(array, 0, array.length);
  }

  @Override
  public void write(byte[] array,int off,int len) throws IOException
  {
    if (array == null)
      throw new NullPointerException();
    else
    if (off < 0 || off > array.length || len < 0 || off + len > array.length || off + len < 0)
      throw new IndexOutOfBoundsException();
    else
    if (len == 0)
      return;

    while (len > 0)
    {
      int targetWrite;

      if (maxBytes > 0)
      {
        targetWrite = (int) Math.min(len, maxBytes - bytesWritten);
      }
      else
      {
        targetWrite = len;
      }

      out.write(array, off, targetWrite);
      off += targetWrite;
      len -= targetWrite;
      bytesWritten += targetWrite;

      if (maxBytes > 0 && bytesWritten >= maxBytes)
        openFile(baseName);
    }
  }

  @Override
  public void write(int i) throws CodecException
  {
    if (maxBytes > 0 && bytesWritten >= maxBytes)
      openFile(baseName);

    try
    {
      out.write(i);
    }
    catch (IOException error)
    {
      throw new CodecException(3, StringUtils.appendQuoted(new StringBuilder().append(IntFormatter.encodeTripleAlt(1428, 20, 108) ), baseName, "\"."));
    }

    ++bytesWritten;
  }
}
