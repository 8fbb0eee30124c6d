/*
 * Reads bytes from one file, or from a numbered series of files read one after another as a single
 * stream. A run of '?' in the path pattern is replaced by the zero-padded fileIndex. Whenever the
 * current file reports no bytes available, the next file in the series is opened. The series ends
 * when a later file cannot be opened. The fields stream, fileIndex and rotating are shared by
 * openFile, read and available.
 */
package app.format;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import errors.CodedException;
import util.StringUtils;

public class RotatingFileInputStream
	extends InputStream
{
	public RotatingFileInputStream(String pathPattern)
		throws CodedException
	{
		// The pattern is kept unexpanded so that each rotation can expand it again with the next
		// index.
		this.pathPattern = pathPattern;
		openFile(pathPattern);
	}

	public final void openFile(String path)
		throws CodedException
	{
		try
		{
			if (stream != null)
				stream.close();
		}
		catch (IOException e)
		{
			throw new CodedException(304, IntFormatter.encodeTripleAlt(1448, 20, 61) + path + "\".");
		}

		// This is computed before the index is incremented. For a path with no '?', fileIndex
		// stays 0, so every open counts as the first.
		boolean first = fileIndex == 0;
		// a run of '?' is replaced by the zero-padded file index
		if (path.indexOf("?") > 0)
		{
			rotating = true;
			int begin = path.indexOf("?");
			int end = begin+1;
			while (end < path.length() && path.charAt(end) == '?')
				++end;
			int count = end-begin;
			String field = StringUtils.newBuilder("").append(fileIndex).toString();
			while (count > field.length())
				field = StringUtils.concat("0", field);
			path = path.substring(0, begin)+field+path.substring(end);
			++fileIndex;
		}

		boolean exists = new File(path).exists();
		// Only the first file must exist; for later files a missing file shows up as the open
		// failure handled below.
		if (first && !exists)
			throw new CodedException(4, IntFormatter.encodeTripleAlt(1468, 6, 19) + path + IntFormatter.encodeTripleAlt(1474, 17, 81));
		try
		{
			stream = new BufferedInputStream(new FileInputStream(path));
		}
		catch (IOException e)
		{
			// A later file that fails to open ends the series. The stream becomes null and
			// rotation stops, so read returns -1 and available returns 0, and the index steps back
			// to the last file that opened.
			if (!first)
			{
				stream = null;
				rotating = false;
				--fileIndex;
			}
			else
				throw new CodedException(4, IntFormatter.encodeTripleAlt(1491, 18, 31) + path + IntFormatter.encodeTripleAlt(1509, 14, 78));
		}
	}

	@Override
	public int read()
		throws IOException
	{
		// available() itself opens the next file when the current one is drained. If that file is
		// also empty, this check opens the file after it.
		if (rotating && available() == 0)
			openFile(pathPattern);

		return stream == null ? -1 : stream.read();
	}

	@Override
	public int read(byte[] buffer)
		throws IOException
	{
		return read(buffer, 0, buffer.length);
	}

	@Override
	public int read(byte[] buffer, int offset, int maxBytes)
		throws IOException
	{
		// These are the usual InputStream argument checks; the negative-sum test catches
		// offset+maxBytes overflowing int.
		if (buffer == null)
			throw new NullPointerException();
		else if (offset < 0 || offset > buffer.length || maxBytes < 0 ||
			offset+maxBytes > buffer.length || offset+maxBytes < 0)
			throw new IndexOutOfBoundsException();
		else if (maxBytes == 0)
			return 0;

		// The first byte is read outside the loop so that end of data before any byte yields -1
		// rather than 0. Bytes come one at a time through read(), so a single call may span the
		// end of one file and the start of the next.
		int c = read();
		if (c == -1)
			return -1;
		buffer[offset] = (byte) c;

		int readTo = offset+1;
		while (readTo < offset+maxBytes)
		{
			try
			{
				if ((c = read()) != -1)
				{
					buffer[readTo] = (byte) c;
					++readTo;
				}
				else
					break;
			}
			catch (IOException ex)
			{
				// An error after at least one byte ends the call early and returns the partial
				// count; the error itself is dropped.
				break;
			}
		}

		return readTo - offset;
	}

	/**
	 * skip, mark, reset and markSupported act on the current file only, so a mark set in one file
	 * does not carry over after a switch to the next.
	 */
	@Override
	public long skip(long bytes)
		throws IOException
	{ return stream.skip(bytes); }

	@Override
	public int available()
		throws IOException
	{
		if (rotating && stream.available() == 0)
			openFile(pathPattern);
		return (stream == null) ? 0 : stream.available();
	}

	@Override
	public void close()
		throws IOException
	{
		// Only the current file is closed here; openFile closes each earlier file when it moves
		// on.
		if (stream != null)
			stream.close();
	}

	@Override
	public void mark(int maxLimit)
	{ stream.mark(maxLimit); }

	@Override
	public void reset()
		throws IOException
	{ stream.reset(); }

	@Override
	public boolean markSupported()
	{ return stream.markSupported(); }

	public String pathPattern;
	public InputStream stream;
	public boolean rotating = false;
	public int fileIndex = 0;
}
