/*
 * Produces gzip-format output. writeHeader emits the magic bytes, method 8, flags, modification
 * time and two fixed bytes, then an optional zero-terminated file name and comment. write hands
 * data to the superclass while keeping a CRC-32 and a byte count of the uncompressed input, and
 * finishStream writes those two values as the trailer. fileName, comment, charset and modTime must
 * be set before the header is written to appear in it.
 */
package app.format;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public class GzipOutputStream extends CompressingOutputStream
{

    public static byte GZIP_MAGIC[] = {
        31, -117
    };
    public String charset;
    public String comment;
    public Crc32Accumulator crc;
    public String fileName;
    public long modTime;
    public long bytesWritten;

    public GzipOutputStream(OutputStream outputstream)
    {
        modTime = 0L;
        comment = "";
        fileName = "";
        charset = "";
        crc = new Crc32Accumulator();
        outputBuffer = new BufferedOutput(outputstream);
        encoder = new DeflaterWrapper(outputBuffer);
        headerWritten = false;
        bytesWritten = 0L;
        charset = "";
    }

    @Override
    public void finishStream()
        throws IOException
    {
        // Both casts keep the low 32 bits, so a 5,000,000,000-byte input is recorded as
        // 705,032,704.
        writeInt32((int)crc.getValue());
        writeInt32((int)bytesWritten);
    }

    @Override
    public void write(byte data[], int i, int j)
        throws IOException
    {
        super.write(data, i, j);
        crc.update(data, i, j);
        bytesWritten += j;
    }

    @Override
    public void writeHeader()
        throws IOException
    {
        outputBuffer.writeBlock(GZIP_MAGIC, 0, 2);
        outputBuffer.writeByte(8);
        int i = 0;
        // Flag 0x10 marks a comment and 0x08 a file name, matching the optional fields written
        // below in that order: name first, then comment.
        if (comment.length() > 0)
        {
            i = 0 | 0x10;
        }
        if (fileName.length() > 0)
        {
            i |= 8;
        }
        outputBuffer.writeByte(i);
        // A modTime of 0 means unset and is replaced by the current time in seconds.
        if (modTime == 0L)
        {
            modTime = (new Date()).getTime() / 1000L;
        }
        writeInt32((int)modTime);
        outputBuffer.writeByte(0);
        outputBuffer.writeByte(255);
        if (fileName.length() > 0)
        {
            byte bytes[];
            // With no charset the platform default encoding is used; the comment below follows the
            // same rule.
            if (Base64Codec.isEmpty(charset))
            {
                bytes = fileName.getBytes();
            } else
            {
                bytes = Base64Codec.getBytesWithCharset(fileName, charset);
            }
            outputBuffer.writeBlock(bytes, 0, bytes.length);
            outputBuffer.writeByte(0);
        }
        if (comment.length() > 0)
        {
            byte bytes[];
            if (Base64Codec.isEmpty(charset))
            {
                bytes = comment.getBytes();
            } else
            {
                bytes = Base64Codec.getBytesWithCharset(comment, charset);
            }
            outputBuffer.writeBlock(bytes, 0, bytes.length);
            outputBuffer.writeByte(0);
        }
    }

}
