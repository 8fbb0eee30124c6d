package com.google.android.libraries.navigation.internal.util2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * Utility class for ZLIB-related compression & decompression operations.
 */
public final class ZlibUtil {

  /**
   * Deflates the {@code numBytes} first bytes of input array using ZLIB.
   *
   * @param uncompressed uncompressed data to deflate.
   * @param numBytes the number of bytes in {@code uncompressed} to deflate.
   * @return the compressed data as a byte array.
   * @throws IOException iff the compression fails.
   */
  public static byte[] deflate(byte[] uncompressed, int numBytes) throws IOException {
    // Deflater holds native zlib memory, released by end() in the finally block even when writing
    // fails.
    Deflater compressor = new Deflater();
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      DeflaterOutputStream out = new DeflaterOutputStream(baos, compressor);
      out.write(uncompressed, 0, numBytes);
      // close() finishes the stream and writes the trailer into baos; reading baos earlier would
      // miss the tail.
      out.close();
      return baos.toByteArray();
    } finally {
      compressor.end();
    }
  }

  /**
   * Inflates the {@code numBytes} first bytes of input array using ZLIB.
   *
   * @param input the input array from which bytes are to be inflated.
   * @param numBytes the number of bytes in {@code input} to inflate.
   * @param expectedOutputSize the expected number of bytes output by the inflate operation.
   * @return the result of the inflate operation as a new byte array.
   * @throws IOException iff the inflation fails, for any reason.
   */
  public static byte[] inflate(byte[] input, int numBytes, int expectedOutputSize)
          throws IOException {
    Inflater decompressor = new Inflater();
    decompressor.setInput(input, 0, numBytes);
    try {
      // Single inflate call: output past expectedOutputSize is dropped, and a shorter stream
      // leaves the remaining bytes zero.
      byte[] result = new byte[expectedOutputSize];
      decompressor.inflate(result);
      return result;
    } catch (DataFormatException e) {
      // Wrapped so callers handle only IOException.
      throw new IOException(e);
    } finally {
      decompressor.end();
    }
  }

  /**
   * Shared across calls; Inflater only reads it.
   */
  private static final byte[] ZERO_BYTE = {0};

  /**
   * Inflates raw DEFLATE data (no ZLIB header) from {@code source} into {@code buf}.
   *
   * @param source the input array from which bytes are to be inflated.
   * @param numBytes number of bytes to inflate from {@code source}.
   * @param buf a user-provided destination ImageSetEntry where the inflated bytes should be output.
   * @throws DataFormatException if the input data is not valid.
   */
  public static void inflateInto(byte[] source, int numBytes, ImageSetEntry buf)
          throws DataFormatException {
    // nowrap = true: raw DEFLATE with no ZLIB header or checksum.
    Inflater decompressor = new Inflater(true);
    try {
      decompressor.setInput(source, 0, numBytes);
      // Starts with room for four times the input, e.g. 100 input bytes give 400.
      buf.setLength(numBytes * 4);
      int bytesInflated = decompressor.inflate(buf.bytes(), 0, buf.length());
      // Records that the zero byte has been fed, so it is fed at most once and the loop cannot
      // spin.
      boolean finished = false;
      while (!decompressor.finished()) {
        // Doubles on each pass while not finished, e.g. 400, 800, 1600.
        buf.setLength(buf.length() * 2);
        int numBytesWritten = decompressor.inflate(buf.bytes(), bytesInflated,
                buf.length() - bytesInflated);
        if (numBytesWritten == 0) {
          // inflate returns 0 if there was no output, e.g. when more input is needed. That does
          // not throw but leaves the decompressor paused, so it is fed one last zero byte once.
          //
          // Note that the zero byte may be ignored if it's not really needed (e.g. if the complete
          // stream has been decoded via the first inflate() call).
          if (decompressor.needsInput() && !finished) {
            decompressor.setInput(ZERO_BYTE);
            finished = true;
          } else {
            // Also reached with no output and no input needed; the result keeps what was inflated
            // so far, with no exception.
            break;
          }
        } else {
          bytesInflated += numBytesWritten;
        }
      }
      // Trims to the bytes actually written.
      buf.setLength(bytesInflated);
    } finally {
      decompressor.end();
    }
  }
}
