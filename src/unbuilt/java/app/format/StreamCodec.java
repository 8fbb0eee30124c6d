/*
 * Converts bytes and text between plain form and a family of encodings (base64 and a URL variant,
 * base32, hex, percent escapes, quoted-printable, uuencoded lines, a multipart line format with
 * CRC trailers, HTML entities, punycode, and UTF-7 style shifted base64), configured through
 * handleCommand and started through runOperation. runOperation claims the instance through busy2
 * and binds the input and output fields to caller streams, files or in-memory arrays. It then
 * dispatches on mode to one encoder or decoder method, which reads this.input, writes this.output
 * and reports progress through updateProgress. The in-memory arrays chain the two directions:
 * command 1 reads outputBytes and leaves its result in bufferData, while command 2 reads
 * bufferData and leaves its result in outputBytes. The uuencode and quoted-printable routines
 * share readBuffer, writeBuffer, readPos and writePos, so readBeginLine must leave the first data
 * line at the front of readBuffer before decodeUuStream runs.
 */
package app.format;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.error.CodecException;
import app.text.MdMath;

/**
 * Extends ConsoleSession and uses the inherited lock, which guards busy2, and textCodec, which
 * converts between text and bytes; handleCommand passes keys it does not recognise to the
 * superclass.
 */
public class StreamCodec extends ConsoleSession
{
   /**
    * Five mode names built by IntFormatter.encodeTripleAlt. Modes 6, 7 and 15 of command 2 pass
    * modeNameA, modeNameB and modeNameC to encodeNamedInput. modeNameB is also the default
    * fileName. decodeNamedEncoding compares the first '-' separated part of fileName, ignoring
    * case, against modeNameB, modeNameA, modeNameE and modeNameD, in that order.
    */
   public static final String modeNameA = IntFormatter.encodeTripleAlt(0,3,69);

   public static final String modeNameB = IntFormatter.encodeTripleAlt(3,4,44);

   public static final String modeNameC = IntFormatter.encodeTripleAlt(7,7,60);

   public static final String modeNameD = IntFormatter.encodeTripleAlt(14,3,80);

   public static final String modeNameE = IntFormatter.encodeTripleAlt(17,9,86);

   /**
    * Base64 alphabet indexed by a 6-bit value and read through encodeBase64Char. The field is
    * static, so all instances share it, and initTables rewrites it each time an instance is
    * constructed. The URL alphabet leaves the array unchanged and substitutes its own characters
    * for values 62 and 63 at lookup time.
    */
   public static final char[] charTableEncode = new char[64];

   /**
    * Two 32-entry base32 alphabets stored back to back. encodeBase32Stream adds 0 or 32 to each
    * 5-bit index depending on upperCase, so entries 0 to 31 serve one alphabet and entries 32 to
    * 63 the other.
    */
   public static final char[] charTableUpper = new char[64];

   /**
    * Reverse base64 table indexed by a character code below 128. A value from 0 to 63 is the
    * character's 6-bit value, -1 marks a code outside the alphabet, and 99 marks the padding
    * character; decodeBase64Stream reads 99 in the last slots of a group as the end of the data.
    */
   public static final byte[] decodeTable = new byte[128];

   /**
    * Reverse base32 table made of two 128-entry halves, one for each alphabet in charTableUpper.
    * decodeBase32Stream adds 0 or 128 to the character code to pick a half. Entries hold 5-bit
    * values, -1 for codes outside the alphabet and 99 for padding.
    */
   public static final byte[] decodeTableHex = new byte[256];

   /**
    * Cached lengths that serve as upper bounds before a byte read from input indexes a reverse
    * table. decodeBase32Stream compares against half of hexDecodeTableSize because each alphabet
    * fills one half.
    */
   public static final int decodeTableSize = StreamCodec.decodeTable.length;

   public static final int hexDecodeTableSize = StreamCodec.decodeTableHex.length;

   /**
    * Digit tables indexed by a 4-bit nibble. encodeHexBytes and percentEncodeStream choose between
    * the two through their upper flag or through upperHex.
    */
   public static final char[] hexLowerDigits = new char[]{48,49,50,51,52,53,54,55,56,57,97,98,99,100,101,102};

   /**
    * The quoted-printable escapes written by encodeQuotedPrintableStream and flushLine use this
    * table whatever upperHex says.
    */
   public static final char[] hexUpperDigits = new char[]{48,49,50,51,52,53,54,55,56,57,65,66,67,68,69,70};

   /**
    * Zero when idle, otherwise the command number of the run in progress. runOperation checks and
    * sets it under lock, so a second run started meanwhile fails with code 9, and clears it in its
    * finally block.
    */
   public int busy2;

   /**
    * Source supplied by the caller. When set, runOperation reads from it instead of opening a file
    * or an array, and leaves closeInput false so that closeStreams does not close it.
    */
   public InputStream inputStream;

   /**
    * Destination supplied by the caller. When set, runOperation writes to it and leaves
    * closeOutput false so that closeStreams does not close it.
    */
   public OutputStream outputStream;

   /**
    * Bytes handed to the cipher object in decodeNamedEncoding. handleCommand stores a value's
    * bytes here, replaces them with the hex-decoded bytes when the value starts with 0x or 0X, and
    * stores an empty array for an empty value.
    */
   public byte[] dataBytes;

   /**
    * File name carried in headers. Decode mode 0 fills it from the begin line and may open it as
    * the output file; encodeUuStream and encodeMultipart write it into their headers, and
    * decodeMultipart sets it from each begin header. A value that ends in the file separator
    * before a run acts as a base folder, and the decoded name is appended to it.
    */
   public String headerName;

   /**
    * Token placed between the begin marker and the file name in the uuencode header; readBeginLine
    * replaces it with the token found in that position.
    */
   public String encodedName;

   /**
    * Specification that decodeNamedEncoding splits on '-'. The first part selects the algorithm,
    * and a later part, when present, is a bit count that limits the output length.
    */
   public String fileName;

   /**
    * True only when runOperation opened the stream itself, from a file or an array. closeStreams
    * checks these flags, which keeps caller streams open.
    */
   public boolean closeInput;

   public boolean closeOutput;

   /**
    * In encodeNamedInput, chooses hex text output of the cipher result over the raw bytes.
    */
   public boolean wrapLines;

   /**
    * Passed as the lineBreaks argument of encodeBase64Stream in modes 1 and 14 of command 2.
    */
   public boolean crcEnabled;

   /**
    * Selects the second base32 alphabet: an offset of 32 into charTableUpper when encoding and of
    * 128 into decodeTableHex when decoding.
    */
   public boolean upperCase;

   /**
    * Set by runOperation when it opened a file for output. Encode mode 0 then falls back to
    * inputPath for headerName instead of failing with code 7. runOperation's finally block resets
    * it.
    */
   public boolean outputIsFile;

   /**
    * Makes the shifted-base64 routines open runs with '&' and put ',' in place of '/' inside runs,
    * and makes encodeMimeWords write all printable ASCII directly.
    */
   public boolean urlSafe;

   /**
    * Case of the hex digits in hex output, in percent escapes, in encodeNamedInput's hex output
    * and in the CRC values of multipart trailers.
    */
   public boolean upperHex;

   /**
    * When false, updateProgress returns at once.
    */
   public boolean progressEnabled;

   /**
    * When true, decodeBase64Stream rejects a character outside the alphabet unless it is CR, LF,
    * space or tab; when false, such characters are skipped.
    */
   public boolean strictMode;

   /**
    * Lets openOutputFile replace an existing file, and is passed to RotatingFileOutputStream for
    * command 2 file output.
    */
   public boolean overwrite;

   /**
    * Codec selector read by both switch statements in runOperation. A number missing from the
    * command 1 switch fails there with code 19. An unknown number under command 2 writes nothing.
    */
   public int mode;

   /**
    * Length at which encodeLines ends an encoded line, also written into each multipart begin
    * header.
    */
   public int lineWidth;

   /**
    * Characters per line for encodeBase64Stream. The count grows in steps of 4 and is compared for
    * equality, so only a multiple of 4 produces line breaks; the default 76 gives 19 groups per
    * line.
    */
   public int lineLength;

   /**
    * Largest part size for encodeMultipart. Zero, or a limit no smaller than the input length,
    * gives a single part.
    */
   public long limit;

   /**
    * Size argument for the RotatingFileOutputStream that command 2 writes to; it can also be read
    * and set through handleCommand.
    */
   public long byteCount;

   /**
    * Streams of the current run. runOperation assigns them and closeStreams sets them back to
    * null.
    */
   public InputStream input;

   public OutputStream output;

   /**
    * inputPath is the file that command 1 reads and that command 2 writes. outputPath is the file
    * that command 1 writes and that command 2 reads when the file exists.
    */
   public String inputPath;

   public String outputPath;

   /**
    * Byte count that input.available() reported when the run started. updateProgress computes
    * percentages against it, and zero turns progress reporting off.
    */
   public int totalSize;

   /**
    * Result of the last in-memory command 2 run and the in-memory input of command 1.
    */
   public byte[] outputBytes;

   /**
    * Result of the last in-memory command 1 run and the in-memory input of command 2.
    */
   public byte[] bufferData;

   /**
    * Sliding 63-byte window for uuencoded text, exactly one maximal line: a length character, 60
    * data characters and CR LF. readLine and decodeUuStream move data through it. encodeUuStream
    * reads up to 45 input bytes into it, which leaves room for the two zero bytes that pad the
    * last group.
    */
   public byte[] readBuffer;

   /**
    * Line under construction, one of the two lineBuffers; flushLine switches it to the other
    * buffer.
    */
   public byte[] writeBuffer;

   /**
    * Two 100-byte line buffers. flushLine writes the current one and moves any carried tail into
    * the other, so the tail does not overlap the bytes being written.
    */
   public byte[][] lineBuffers;

   /**
    * Read index into readBuffer and write index into writeBuffer, shared by the uuencode and
    * quoted-printable routines; both are -1 until a routine first sets them.
    */
   public int readPos;

   public int writePos;

   /**
    * Index, 0 or 1, of the lineBuffers entry currently held in writeBuffer. flushLine flips it
    * before writing.
    */
   public int bufferIndex;

   /**
    * Percent step between progress notifications, with zero turning them off. progressCount
    * numbers the next step to report, so the next threshold is progressInterval * progressCount.
    */
   public int progressInterval;

   public int progressCount;

   /**
    * Flags for the character codes 32 to 127, indexed by the code minus 32. A set flag tells
    * percentEncodeStream to write that byte unescaped. setSafeChar changes entries. Index 0, the
    * space, starts false, so a space is written as %20.
    */
   public boolean[] safeChars;

   /**
    * Whole-file CRC policy for the multipart format. 0 computes and checks no whole-file CRC, 1
    * checks it only when the last line carries one, and any other value requires it. The default
    * is 2.
    */
   public int checksumMode;

   /**
    * Extra characters for percentEncodeStream: each printable ASCII character in this string is
    * written unescaped during a run. The constructor sets it to "*".
    */
   public String lineEnding;

   /**
    * Set only when the constructor's listener argument is a ProgressListener.
    */
   public ProgressListener progressListener;

   /**
    * Assigns the defaults, keeps the listener if it is a ProgressListener, allocates the line and
    * read buffers, then refills the shared static tables through initTables.
    */
   public StreamCodec(Object listener,Object owner)
   {
      super(owner);
      byte[] empty = ClientSession.EMPTY_BYTES;
      this.dataBytes = empty;
      String defaultSpec = StreamCodec.modeNameB;
      this.fileName = defaultSpec;
      this.busy2 = 0;
      this.input = null;
      this.output = null;
      this.progressInterval = 1;
      this.progressCount = 1;
      this.totalSize = 0;
      this.progressEnabled = true;
      this.overwrite = false;
      this.mode = 0;
      this.headerName = "";
      this.encodedName = IntFormatter.encodeTripleAlt(26,3,41);
      this.outputBytes = empty;
      this.bufferData = empty;
      this.inputPath = "";
      this.outputPath = "";
      this.inputStream = null;
      this.outputStream = null;
      this.closeInput = false;
      this.closeOutput = false;
      this.outputIsFile = false;
      this.lineLength = 76;
      this.byteCount = 0L;
      this.bufferIndex = 0;
      this.readPos = -1;
      this.writePos = -1;
      this.lineBuffers = null;
      this.readBuffer = null;
      this.writeBuffer = null;
      this.limit = 0L;
      this.lineWidth = 128;
      this.checksumMode = 2;
      this.urlSafe = false;
      this.upperCase = false;
      this.strictMode = true;
      this.wrapLines = true;
      this.lineEnding = "";
      this.progressListener = null;
      this.crcEnabled = true;
      this.safeChars = new boolean[]{false, false, false, false, false, false, false, false, false, false, false, false, false,
            true, true, false, true, true, true, true, true, true, true, true, true, true, false, false, false,
            false, false, false, false, true, true, true, true, true, true, true, true, true, true, true, true,
            true, true, true, true, true, true, true, true, true, true, true, true, true, true, false, false, false,
            false, true, false, true, true, true, true, true, true, true, true, true, true, true, true, true, true,
            true, true, true, true, true, true, true, true, true, true, true, true, false, false, false, true,
            false};
      this.upperHex = false;
      // Any other listener object is ignored; updateProgress still advances progressCount but
      // notifies no one.
      if (listener instanceof ProgressListener)
      {
         this.progressListener = (ProgressListener)listener;
      }
      this.dataBytes = empty;
      this.fileName = defaultSpec;
      this.busy2 = 0;
      this.input = null;
      this.output = null;
      this.progressInterval = 1;
      this.progressCount = 1;
      this.totalSize = 0;
      this.progressEnabled = true;
      this.overwrite = false;
      this.mode = 0;
      this.headerName = "";
      this.encodedName = IntFormatter.encodeTripleAlt(29,3,40);
      this.outputBytes = empty;
      this.bufferData = empty;
      this.inputPath = "";
      this.outputPath = "";
      this.inputStream = null;
      this.outputStream = null;
      this.closeInput = false;
      this.closeOutput = false;
      this.outputIsFile = false;
      this.lineLength = 76;
      this.byteCount = 0L;
      this.bufferIndex = 0;
      this.readPos = -1;
      this.writePos = -1;
      this.limit = 0L;
      this.lineWidth = 128;
      this.checksumMode = 2;
      this.urlSafe = false;
      this.upperCase = false;
      this.strictMode = true;
      this.lineEnding = "";
      // The two 100-byte buffers hold a quoted-printable line of up to 79 bytes plus CR LF, or a
      // 63-byte uuencoded line. writeBuffer starts on the first buffer, which matches bufferIndex
      // 0.
      byte[][] buffers = new byte[2][];
      this.lineBuffers = buffers;
      byte[] firstBuffer = buffers[0] = new byte[100];
      buffers[1] = new byte[100];
      this.readBuffer = new byte[63];
      this.writeBuffer = firstBuffer;
      // initTables writes static arrays, so constructing an instance rewrites, with the same
      // contents, the tables every instance reads.
      this.initTables();
      // Lets '*' pass through percentEncodeStream unescaped.
      this.setLineEnding("*");
   }

   /**
    * Decodes hex text from input into bytes on output, in chunks of up to 4096 characters and 2048
    * bytes. Pairs are decoded within a single chunk, so each read must return an even count; an
    * odd count ends the loop with a CodecException. Every exception, that one included, reaches
    * the caller wrapped in a new CodecException. When progressSource is given, it is told before
    * each chunk is written.
    */
   public static void decodeHexStream(InputStream input,OutputStream output,StreamCodec progressSource)
   {
      try
      {
         byte[] hexBuffer = new byte[4096];
         byte[] binaryBuffer = new byte[2048];

         while (true)
         {
            int read = input.read(hexBuffer);
            if (read <= 0)
            {
               return;
            }

            if (read % 2 != 0)
            {
               break;
            }

            if (progressSource != null)
            {
               progressSource.updateProgress();
            }

            output.write(binaryBuffer,0,StreamCodec.decodeHexBytes(hexBuffer,0,binaryBuffer,0,read));
         }

         throw new CodecException(1,IntFormatter.encodeTripleAlt(700,25,65));
      }
      catch (Exception e)
      {
         throw new CodecException(e);
      }
   }

   /**
    * Returns the hex text of the whole array as bytes, two digits per byte with the high nibble
    * first; for example {0x1F} gives 1f, or 1F when upper is true.
    */
   public static byte[] encodeHex(byte[] input,boolean upper)
   {
      int length = input.length;
      int count = length > input.length ? input.length : length;
      byte[] result = new byte[count * 2];
      StreamCodec.encodeHexBytes(input,0,result,0,count,upper);
      return result;
   }

   /**
    * Maps a punycode digit to its character. Digits 0 to 25 become 'a' to 'z' (digit + 97), and 26
    * to 35 become '0' to '9' (digit + 22, so 26 gives 48). decodeUtf7Stream applies the reverse
    * mapping.
    */
   public static char digitToChar(int digit)
   {
      return (char)(digit > 25 ? digit + 22 : digit + 97);
   }

   /**
    * Punycode-encodes a string, treating each UTF-16 char as a code point. Characters below 128
    * are copied first, followed by '-' if there were any. The remaining characters are then
    * handled in increasing order of value: each is written as the delta since the previous
    * insertion, in variable-length base-36 digits. Example: "ü" (252) is a step of 124 from the
    * starting value 128, and with bias 72 this yields digits 19, 3 and 0, which give "tda".
    * Overflow of the delta raises CodecException 202.
    */
   public static String punycodeEncode(String input)
   {
      if (Base64Codec.isEmpty(input))
      {
         return "";
      }

      ByteBuffer2 result = new ByteBuffer2();
      for (int i = 0; i < input.length(); i++)
      {
         if (input.charAt(i) < 128)
         {
            result.writeChar(input.charAt(i));
         }
      }
      // The smallest value still to insert; every char below it has already been written.
      int codePoint = 128;

      int basicCount = result.size();
      if (basicCount > 0)
      {
         result.writeChar('-');
      }

      // Bias starts at 72 and delta at 0. handled counts the chars already represented, starting
      // with the copied basic ones.
      int bias = 72;
      int delta = 0;
      int handled = basicCount;
      while (handled < input.length())
      {
         // Find the smallest char at or above codePoint; it is the next value to insert.
         int smallest = Integer.MAX_VALUE;
         for (int i = 0; i < input.length(); i++)
         {
            if (input.charAt(i) >= codePoint && input.charAt(i) < smallest)
            {
               smallest = input.charAt(i);
            }
         }

         int step = smallest - codePoint;
         int next = handled + 1;
         // Checks that (smallest - codePoint) * (handled + 1) + delta still fits in an int before
         // computing it.
         if (step > (Integer.MAX_VALUE - delta) / next)
         {
            throw new CodecException(202,IntFormatter.encodeTripleAlt(761,17,100));
         }

         // current carries the delta. It grows by one for each smaller, already handled char that
         // is passed, and it is emitted and reset at each occurrence of smallest.
         int current = step * next + delta;
         for (int i = 0; i < input.length(); i++)
         {
            if (input.charAt(i) < smallest && ++current == 0)
            {
               throw new CodecException(202,IntFormatter.encodeTripleAlt(778,17,24));
            }

            if (input.charAt(i) == smallest)
            {
               // Variable-length integer. Digit position k uses the threshold t = clamp(k - bias,
               // 1, 26). A digit below t ends the number; otherwise t + (q - t) % (36 - t) is
               // written and q is divided by 36 - t.
               int k = 36;
               int q = current;
               while (true)
               {
                  int threshold;
                  if (k <= bias)
                  {
                     threshold = 1;
                  }
                  else if (k >= bias + 26)
                  {
                     threshold = 26;
                  }
                  else
                  {
                     threshold = k - bias;
                  }

                  if (q < threshold)
                  {
                     result.writeChar(digitToChar(q));
                     int updated = handled + 1;
                     // Adapts the bias from this delta. The adaptation right after the basic chars
                     // uses the heavier first-time damping.
                     bias = adaptBias(current,updated,handled == basicCount);
                     handled = updated;
                     current = 0;
                     break;
                  }

                  int remainder = q - threshold;
                  int base = 36 - threshold;
                  result.writeChar(digitToChar(remainder % base + threshold));
                  q = remainder / base;
                  k += 36;
               }
            }
         }

         // The next round starts one past the last emitted delta and just above the value
         // inserted.
         delta = current + 1;
         codePoint = smallest + 1;
      }

      return result.build();
   }

   /**
    * Returns the base64 character for a 6-bit value. With urlAlphabet, 62 and 63 become '-' and
    * '_', and other values come from charTableEncode.
    */
   public static char encodeBase64Char(int value,boolean urlAlphabet)
   {
      if (urlAlphabet)
      {
         if (value == 62)
         {
            return '-';
         }

         if (value == 63)
         {
            return '_';
         }
      }

      return StreamCodec.charTableEncode[value];
   }

   /**
    * Punycode bias adaptation. delta is divided by 700 on the first call and halved afterwards,
    * then increased by delta / numPoints. While the result exceeds 455 it is divided by 35 and k
    * grows by 36. The bias is then k + 36 * value / (value + 38). Example: adaptBias(124, 1, true)
    * gives scaled 0, value 0 and a bias of 0.
    */
   public static int adaptBias(int delta,int numPoints,boolean firstTime)
   {
      int scaled;
      if (firstTime)
      {
         scaled = delta / 700;
      }
      else
      {
         scaled = delta >> 1;
      }

      int value = scaled / numPoints + scaled;
      int k = 0;

      while (value > 455)
      {
         value /= 35;
         k += 36;
      }

      int numerator = value * 36;
      value += 38;
      return numerator / value + k;
   }

   /**
    * Turns length hex characters (an even count) from source into length / 2 bytes in target and
    * returns that count. A digit's value is its code minus 87 above 96, minus 55 above 64, and
    * minus 48 otherwise. Example: "4f" gives 52 - 48 = 4 as the high nibble and 102 - 87 = 15 as
    * the low one, byte 0x4F. The first store to target holds only the high nibble, and the second
    * overwrites it with the full byte.
    */
   public static int decodeHexBytes(byte[] source,int sourceOffset,byte[] target,int targetOffset,int length)
   {
      int read = 0;
      int written = 0;
      while (read < length)
      {
         int sourcePos = sourceOffset + read;
         byte high = source[sourcePos];
         int targetPos = targetOffset + written;
         int base = 48;
         byte highBits = target[targetPos] = (byte)(high - (high > 96 ? 87 : high > 64 ? 55 : 48) << 4 & 0xf0);
         sourcePos++;
         byte low = source[sourcePos];
         if (low > 96)
         {
            base = 87;
         }
         else if (low > 64)
         {
            base = 55;
         }

         target[targetPos] = (byte)((byte)(low - base & 0xf) | highBits);
         read += 2;
         written++;
      }

      return written;
   }

   /**
    * Writes two digits per source byte into target and returns the number of characters written,
    * reducing length so that neither array is overrun. Example: a 10-byte source with sourceOffset
    * 8 and length 5 is cut to 2, and a 3-byte target then cuts it to 1, so 2 is returned.
    */
   public static int encodeHexBytes(byte[] source,int sourceOffset,byte[] target,int targetOffset,int length,boolean upper)
   {
      if (sourceOffset + length > source.length)
      {
         length = source.length - sourceOffset;
      }

      if (length * 2 + targetOffset > target.length)
      {
         length = (target.length - targetOffset) / 2;
      }

      char[] digits;
      if (upper)
      {
         digits = StreamCodec.hexUpperDigits;
      }
      else
      {
         digits = StreamCodec.hexLowerDigits;
      }

      int end = sourceOffset + length;
      for (; sourceOffset < end; sourceOffset++)
      {
         // The mask after the shift removes the sign bits a negative byte gains on promotion, so
         // 0xF0 gives nibble 15, not -1.
         byte value = source[sourceOffset];
         target[targetOffset] = (byte)digits[value >> 4 & 0xf];
         target[targetOffset + 1] = (byte)digits[value & 0xf];
         targetOffset += 2;
      }

      return length * 2;
   }

   /**
    * Encodes exactly count input bytes as text lines. Each byte goes into the part and file CRCs
    * as read, then is shifted by 42 modulo 256. A line is written with CR LF once it reaches
    * lineWidth bytes, and a final shorter line follows if anything remains. If the input ends
    * before count bytes, a plain Exception is thrown, which encodeMultipart wraps in a
    * CodecException.
    */
   public final void encodeLines(long count,Crc32Accumulator partCrc,Crc32Accumulator fileCrc) throws Exception
   {
      // One spare byte, because an escape pair that starts at index lineWidth - 1 ends at index
      // lineWidth.
      byte[] line = new byte[this.lineWidth + 1];
      int length = 0;

      for (; count > 0L; count -= 1L)
      {
         int read = this.input.read();
         this.updateProgress();
         if (read == -1)
         {
            throw new Exception();
         }

         if (partCrc != null)
         {
            partCrc.update(read);
         }

         if (fileCrc != null)
         {
            fileCrc.update(read);
         }

         read += 42;
         int value = (byte)read;
         int next;
         // Example: input 214 + 42 = 256 becomes byte 0, written as '=' followed by 64; input 19
         // becomes 61, written as '=' followed by 125. Input 200 gives 242 and is stored as it is.
         // decodeMultipart undoes both steps.
         if (value != 0 && value != 10 && value != 13 && value != 61)
         {
            next = length + 1;
            line[length] = (byte)value;
         }
         else
         {
            // reserved characters are escaped with '=' and shifted by 64
            line[length] = 61;
            next = length + 2;
            value += 64;
            line[length + 1] = (byte)value;
         }

         // A line is flushed when it holds lineWidth bytes, or one more when an escape pair
         // crosses the limit.
         if (next >= this.lineWidth)
         {
            this.output.write(line,0,next);
            this.output.write(ClientSession.CRLF_BYTES);
            length = 0;
         }
         else
         {
            length = next;
         }
      }

      if (length > 0)
      {
         this.output.write(line,0,length);
         this.output.write(ClientSession.CRLF_BYTES);
      }
   }

   /**
    * Decodes base64 from input to output four symbols at a time, reading through a 64 KiB buffer.
    * Symbols are looked up in decodeTable, and with urlAlphabet '-' and '_' also count as 62 and
    * 63. Characters outside the alphabet are skipped, or rejected with CodecException 26 in strict
    * mode unless they are CR, LF, space or tab. Progress is reported only while decoding the run's
    * own streams, so the nested calls from decodeMimeWords report none.
    */
   public final void decodeBase64Stream(InputStream input,OutputStream output,boolean urlAlphabet) throws IOException
   {
      byte[] quad = new byte[4];
      byte[] buffer = new byte[65536];
      int pos = 0;
      int count = 0;

      do
      {
         int filled = 0;
         while (filled < 4)
         {
            if (pos >= count)
            {
               count = input.read(buffer);
               pos = 0;
            }

            if (input == this.input && output == this.output)
            {
               this.updateProgress();
            }

            if (count > 0)
            {
               byte value = buffer[pos];
               byte decoded;
               // A byte of 128 or more is negative in Java and fails value >= 0, so it does not
               // index the table.
               if (value >= 0 && value < decodeTableSize && (decoded = decodeTable[value]) >= 0)
               {
                  quad[filled] = decoded;
                  filled++;
               }
               else if (!urlAlphabet || value != 45 && value != 95)
               {
                  if (this.strictMode && value != 13 && value != 10 && value != 32 && value != 9)
                  {
                     throw new CodecException(26,IntFormatter.encodeTripleAlt(541,33,108));
                  }
               }
               else
               {
                  if (value == 45)
                  {
                     quad[filled] = 62;
                  }
                  else
                  {
                     quad[filled] = 63;
                  }
                  filled++;
               }

               pos++;
               continue;
            }

            // At end of input decoding stops here, unless urlAlphabet is set and a partial group
            // is pending; without urlAlphabet a partial group is discarded.
            if (!urlAlphabet || filled <= 0)
            {
               return;
            }

            // input without padding: pad the last group
            for (; filled < 4; filled++)
            {
               quad[filled] = 99;
            }
            break;
         }

         // The number of output bytes follows from where the 99 marks begin: two marks give 1
         // byte, one gives 2, none gives 3. Example: values 19, 22, 4 and 99 give 19 << 2 | 22 >>>
         // 4 = 77 and (22 << 4 | 4 >>> 2) & 0xff = 97.
         int bytes;
         if (quad[3] == 99)
         {
            if (quad[2] == 99)
            {
               bytes = 1;
            }
            else
            {
               bytes = 2;
            }
         }
         else
         {
            bytes = 3;
         }

         if (bytes != 1)
         {
            if (bytes != 2)
            {
               if (bytes == 3)
               {
                  output.write((quad[0] << 2 | quad[1] >>> 4) & 0xff);
                  output.write((quad[1] << 4 | quad[2] >>> 2) & 0xff);
                  int shifted = quad[2] << 6;
                  output.write((quad[3] | shifted) & 0xff);
               }
            }
            else
            {
               output.write((quad[0] << 2 | quad[1] >>> 4) & 0xff);
               output.write((quad[1] << 4 | quad[2] >>> 2) & 0xff);
            }
         }
         else
         {
            output.write((quad[0] << 2 | quad[1] >>> 4) & 0xff);
         }
      }
      while (count >= 0);
   }

   /**
    * Encodes input to base64 from reads of up to three bytes. The count each read returns decides
    * the group shape: 3 bytes give four symbols, 2 give three and 1 gives two. Padding '='
    * completes a short group when padding is requested and the URL alphabet is off. A short read
    * before the end therefore produces a padded group mid-stream, so the input must deliver full
    * triples until its last read. With lineBreaks and without urlAlphabet, CR LF follows every
    * lineLength characters.
    */
   public final void encodeBase64Stream(InputStream input,OutputStream output,boolean lineBreaks,boolean padding,boolean urlAlphabet) throws IOException
   {
      byte[] triple = new byte[3];
      while (true)
      {
         int written = 0;
         while (true)
         {
            int read = input.read(triple);
            if (input == this.input && output == this.output)
            {
               this.updateProgress();
            }

            if (read == -1)
            {
               return;
            }

            if (read != 1)
            {
               if (read != 2)
               {
                  if (read == 3)
                  {
                     // The mask after >>> removes the sign-extended bits of a negative byte,
                     // keeping just the top six bits of the original byte.
                     output.write(encodeBase64Char(triple[0] >>> 2 & 0x3f,urlAlphabet));
                     output.write(encodeBase64Char((triple[0] << 4 & 0x30) + (triple[1] >>> 4 & 0xf),urlAlphabet));
                     output.write(encodeBase64Char((triple[1] << 2 & 0x3c) + (triple[2] >>> 6 & 3),urlAlphabet));
                     output.write(encodeBase64Char(triple[2] & 0x3f,urlAlphabet));
                  }
               }
               else
               {
                  output.write(encodeBase64Char(triple[0] >>> 2 & 0x3f,urlAlphabet));
                  output.write(encodeBase64Char((triple[0] << 4 & 0x30) + (triple[1] >>> 4 & 0xf),urlAlphabet));
                  output.write(encodeBase64Char(triple[1] << 2 & 0x3c,urlAlphabet));
                  if (padding && !urlAlphabet)
                  {
                     output.write(61);
                  }
               }
            }
            else
            {
               output.write(encodeBase64Char(triple[0] >>> 2 & 0x3f,urlAlphabet));
               output.write(encodeBase64Char(triple[0] << 4 & 0x30,urlAlphabet));
               if (padding && !urlAlphabet)
               {
                  output.write(61);
                  output.write(61);
               }
            }

            // written starts again at zero after each break, because leaving the inner loop makes
            // the outer loop redeclare it.
            if (lineBreaks && !urlAlphabet)
            {
               written += 4;
               if (written == this.lineLength)
               {
                  output.write(ClientSession.CR);
                  output.write(ClientSession.LF);
                  break;
               }
            }
         }
      }
   }

   /**
    * Handles one configuration line. For a recognised key, a bare line returns the current value
    * as a string, and a line with a value stores that value and returns an empty string. Keys are
    * tested through cmd.matchesKey against strings built by IntFormatter.encodeTripleAlt, and
    * unrecognised keys go to ConsoleSession's handleCommand.
    */
   @Override
   public String handleCommand(ConfigLine cmd) throws CodecException
   {
      if (cmd.matchesKey(IntFormatter.encodeTripleAlt(32,11,50)))
      {
         if (cmd.bare)
         {
            return MdMath.builder("").append(this.byteCount).toString();
         }

         this.byteCount = cmd.asLong();
      }
      else if (cmd.matchesKey(IntFormatter.encodeTripleAlt(43,7,9)))
      {
         if (cmd.bare)
         {
            return Base64Codec.newString(this.dataBytes);
         }

         String value = cmd.value;
         if (value != null && value.length() != 0)
         {
            // Example: 0x4142 becomes the bytes 0x41 and 0x42, and an odd digit count makes the
            // hex decoding fail. Any other value is stored as its bytes in the platform default
            // charset.
            byte[] bytes = value.getBytes();
            this.dataBytes = bytes;
            if (bytes.length > 2 && bytes[0] == 48)
            {
               byte prefix = bytes[1];
               if (prefix == 120 || prefix == 88)
               {
                  int length = bytes.length - 2;
                  ByteArrayOutputStream decoded = new ByteArrayOutputStream();
                  ByteArrayInputStream hexInput = new ByteArrayInputStream(bytes,2,length);
                  byte[] result;
                  try
                  {
                     StreamCodec.decodeHexStream(hexInput,decoded,null);
                     result = decoded.toByteArray();
                  }
                  finally
                  {
                     try
                     {
                        decoded.close();
                     }
                     catch (IOException e)
                     {
                     }
                  }

                  this.dataBytes = result;
               }
            }
         }
         else
         {
            this.dataBytes = ClientSession.EMPTY_BYTES;
         }
      }
      else if (cmd.matchesKey(IntFormatter.encodeTripleAlt(50,13,126)))
      {
         if (cmd.bare)
         {
            return this.fileName;
         }

         this.fileName = cmd.value;
      }
      else if (cmd.matchesKey(IntFormatter.encodeTripleAlt(63,16,87)))
      {
         if (cmd.bare)
         {
            return MdMath.builder("").append(this.lineLength).toString();
         }

         this.lineLength = cmd.asInt();
      }
      else if (cmd.matchesKey(IntFormatter.encodeTripleAlt(79,15,117)))
      {
         if (cmd.bare)
         {
            return MdMath.builder("").append(this.crcEnabled).toString();
         }

         this.crcEnabled = cmd.asBoolean();
      }
      else if (cmd.matchesKey(IntFormatter.encodeTripleAlt(94,15,49)))
      {
         if (cmd.bare)
         {
            return MdMath.builder("").append(this.urlSafe).toString();
         }

         this.urlSafe = cmd.asBoolean();
      }
      else if (cmd.matchesKey(IntFormatter.encodeTripleAlt(109,20,47)))
      {
         if (cmd.bare)
         {
            return MdMath.builder("").append(this.upperCase).toString();
         }

         this.upperCase = cmd.asBoolean();
      }
      else if (cmd.matchesKey(IntFormatter.encodeTripleAlt(129,18,65)))
      {
         if (cmd.bare)
         {
            return MdMath.builder("").append(this.strictMode).toString();
         }

         this.strictMode = cmd.asBoolean();
      }
      else if (cmd.matchesKey(IntFormatter.encodeTripleAlt(147,14,39)))
      {
         if (cmd.bare)
         {
            return MdMath.builder("").append(this.progressEnabled).toString();
         }

         this.progressEnabled = cmd.asBoolean();
      }
      else if (cmd.matchesKey(IntFormatter.encodeTripleAlt(161,18,2)))
      {
         if (cmd.bare)
         {
            return this.lineEnding;
         }

         this.lineEnding = cmd.value;
      }
      else
      {
         if (!cmd.matchesKey(IntFormatter.encodeTripleAlt(179,10,61)))
         {
            return super.handleCommand(cmd);
         }

         if (cmd.bare)
         {
            return MdMath.builder("").append(this.wrapLines).toString();
         }

         this.wrapLines = cmd.asBoolean();
      }

      return "";
   }

   /**
    * Throws CodecException 1 unless the number that parseIntParam reads after paramName equals the
    * low 32 bits of the accumulated CRC.
    */
   public final void verifyChecksum(String header,String paramName,Crc32Accumulator expected) throws CodecException
   {
      if (this.parseIntParam(header,paramName) != (int)expected.getValue())
      {
         throw new CodecException(1,IntFormatter.encodeTripleAlt(1240,42,118));
      }
   }

   /**
    * Stores the range, as returned by Base64Codec.subBytes, in bufferData, the in-memory input of
    * command 2.
    */
   public void setInputBytes(byte[] data,int offset,int length)
   {
      this.bufferData = Base64Codec.subBytes(data,offset,length);
   }

   /**
    * Turns the UTF-16 bytes collected in segment into one shifted run: marks[0], then the base64
    * of those bytes without padding or line breaks, then marks[1]. In urlSafe mode each '/' in the
    * result becomes ','. Example: the char U+00E9 gives the bytes 0 and 233, whose 16 bits split
    * into the sextets 0, 14 and 36. A null or empty segment gives an empty array, so no marks are
    * written.
    */
   public final byte[] encodeSegment(ByteArrayBuilder segment,byte[] marks) throws IOException
   {
      if (segment != null && segment.count > 0)
      {
         ByteArrayInputStream segmentInput = new ByteArrayInputStream(segment.toByteArray());
         ByteArrayOutputStream encoded = new ByteArrayOutputStream();
         encoded.write(marks[0]);
         this.encodeBase64Stream(segmentInput,encoded,false,false,false);
         encoded.write(marks[1]);
         byte[] result = encoded.toByteArray();
         if (this.urlSafe)
         {
            for (int i = 0; i < result.length; i++)
            {
               if (result[i] == 47)
               {
                  result[i] = 44;
               }
            }
         }

         // resize is called on the builder after its bytes are encoded and before it collects the
         // next run.
         segment.resize();
         return result;
      }

      return ClientSession.EMPTY_BYTES;
   }

   /**
    * Stores the string whose printable ASCII characters percentEncodeStream adds to the unescaped
    * set for a run.
    */
   public void setLineEnding(String newLineEnding)
   {
      this.lineEnding = newLineEnding;
   }

   /**
    * Percent-encodes the input. A byte whose safeChars entry is set, or whose character appears in
    * lineEnding, is written as it is; any other byte becomes '%' and two hex digits in the case
    * upperHex selects. Example: a space becomes %20, and byte 0xC3 becomes %c3 or %C3. Working on
    * a copy keeps lineEnding's additions out of safeChars.
    */
   public void percentEncodeStream() throws IOException, CodecException
   {
      boolean[] defaults = this.safeChars;
      int length = defaults.length;
      boolean[] safe = new boolean[length];
      System.arraycopy(defaults,0,safe,0,length);
      for (int i = 0; i < this.lineEnding.length(); i++)
      {
         char c = this.lineEnding.charAt(i);
         if (c >= ' ' && c < '\u0080')
         {
            safe[c - 32] = true;
         }
      }

      char[] digits;
      if (this.upperHex)
      {
         digits = StreamCodec.hexUpperDigits;
      }
      else
      {
         digits = StreamCodec.hexLowerDigits;
      }

      byte[] buffer = new byte[4096];

      while (true)
      {
         int read = this.input.read(buffer,0,4096);
         if (read <= 0)
         {
            return;
         }

         for (int i = 0; i < read; i++)
         {
            byte value = buffer[i];
            // Bytes of 128 and above are negative here and fail value >= 32, so they are escaped.
            if (value >= 32 && value < 128 && safe[value - 32])
            {
               this.output.write(value);
            }
            else
            {
               byte[] escaped = new byte[]{37,(byte)digits[value >> 4 & 0xf],(byte)digits[value & 0xf]};
               this.output.write(escaped,0,3);
            }
         }

         this.updateProgress();
      }
   }

   /**
    * Runs the command 1 branch of runOperation, which reads from inputPath or outputBytes and
    * writes to outputPath, to a file named in the data, or to bufferData.
    */
   public void runEncode() throws CodecException
   {
      this.runOperation(1);
   }

   /**
    * Passes the input to the object that Crypto.getBlockCipher returns for modeName, then writes
    * the byte array its data method produces, as hex text when wrapLines is set. Any exception
    * becomes a CodecException.
    */
   public void encodeNamedInput(String modeName) throws CodecException
   {
      try
      {
         byte[] result = Crypto.getBlockCipher(modeName).data(this.input);
         if (this.wrapLines)
         {
            this.output.write(encodeHex(result,this.upperHex));
         }
         else
         {
            this.output.write(result);
         }
      }
      catch (Exception e)
      {
         throw new CodecException(e);
      }
   }

   /**
    * Writes the input in the multipart line format: a begin header, encoded lines from
    * encodeLines, then a trailer with the length and CRC values. The length comes from
    * input.available(), so the input must report its full size before reading starts; checksumMode
    * 0 leaves out the whole-file CRC. When limit is positive and smaller than the length, the data
    * is split into parts, each with its own header, byte-range line and trailer.
    */
   public void encodeMultipart() throws CodecException
   {
      try
      {
         long total = this.input.available();
         Crc32Accumulator fileCrc;
         if (this.checksumMode == 0)
         {
            fileCrc = null;
         }
         else
         {
            fileCrc = new Crc32Accumulator();
         }

         long partLimit = this.limit;
         if (total > partLimit && partLimit > 0L)
         {
            // Example: 250 bytes with limit 100 give parts 1, 2 and 3 covering bytes 1-100,
            // 101-200 and 201-250. The range line holds the 1-based first byte and the last byte,
            // and only the third trailer carries the whole-file CRC.
            int part = 1;
            long offset = 0L;
            while (offset < total)
            {
               // Each part gets a fresh CRC, while fileCrc runs across all parts.
               Crc32Accumulator partCrc = new Crc32Accumulator();
               this.output.write(this.textCodec.encode(new StringBuilder().append(this.buildBeginHeader(part,this.lineWidth,total,this.headerName)).append("\r\n").toString()));
               long partLength = this.limit;
               if (offset + partLength > total)
               {
                  partLength = total - offset;
               }

               OutputStream target = this.output;
               String prefix = IntFormatter.encodeTripleAlt(1052,13,63);
               long begin = offset + 1L;
               String separator = IntFormatter.encodeTripleAlt(1065,5,61);
               offset += partLength;
               String partLine = prefix + begin + separator + offset;
               target.write(this.textCodec.encode(partLine + "\r\n"));
               this.encodeLines(partLength,partCrc,fileCrc);
               String trailer = new StringBuilder().append(this.buildPartTrailer(part,partLength,partCrc,offset == total ? fileCrc : null)).append("\r\n").toString();
               this.output.write(this.textCodec.encode(trailer));
               part++;
            }
         }
         else
         {
            // Part number 0 makes buildBeginHeader leave out the part field. The single-part
            // trailer gets no line break; decodeMultipart accepts a last line without one.
            this.output.write(this.textCodec.encode(this.buildBeginHeader(0,this.lineWidth,total,this.headerName) + "\r\n"));
            this.encodeLines(total,null,fileCrc);
            String trailer = this.buildSingleTrailer(total,fileCrc);
            this.output.write(this.textCodec.encode(trailer));
         }
      }
      catch (Exception e)
      {
         throw new CodecException(e);
      }
   }

   /**
    * Reverses encodeMultipart line by line through a state machine. State 1 expects a begin
    * header; state 2 expects a line with its own required prefix, and is entered only when the
    * header contains a further marker; state 3 takes data lines until a trailer, which leads back
    * to state 1. CR and LF each end a line and empty lines are skipped, so CR LF counts once.
    * Lines must fit in the 4096-byte buffer.
    */
   public void decodeMultipart() throws CodecException
   {
      byte[] line = new byte[4096];
      Crc32Accumulator partCrc = new Crc32Accumulator();
      Crc32Accumulator fileCrc;
      if (this.checksumMode == 0)
      {
         fileCrc = null;
      }
      else
      {
         fileCrc = new Crc32Accumulator();
      }

      int state = 1;
      int length = 0;
      String lastTrailer = "";
      while (true)
      {
         int read;
         try
         {
            read = this.input.read();
            this.updateProgress();
         }
         catch (IOException e)
         {
            throw new CodecException(e);
         }

         // At end of input the last unfinished line, or the last trailer when the input ends with
         // a line break, is checked for the whole-file CRC. In checksumMode 1 that CRC is optional
         // and a missing one is accepted. Other nonzero modes require it.
         if (read == -1)
         {
            String last = length > 0 ? Base64Codec.decodeWithDefault(line,0,length) : lastTrailer;
            int checkMode = this.checksumMode;
            if (checkMode != 0)
            {
               if (checkMode == 1)
               {
                  try
                  {
                     this.parseIntParam(last,IntFormatter.encodeTripleAlt(1329,7,48));
                  }
                  catch (Exception e)
                  {
                     return;
                  }
               }

               this.verifyChecksum(last,IntFormatter.encodeTripleAlt(1336,7,53),fileCrc);
            }
            return;
         }

         if (read != 13 && read != 10)
         {
            line[length] = (byte)read;
            length++;
            continue;
         }

         if (length == 0)
         {
            continue;
         }

         String text = Base64Codec.decodeWithDefault(line,0,length);
         int count = length;
         length = 0;
         if (state == 1)
         {
            this.requirePrefix(text,IntFormatter.encodeTripleAlt(1282,8,49));
            int index = text.indexOf(IntFormatter.encodeTripleAlt(1290,6,38));
            String name;
            if (index == -1)
            {
               name = "";
            }
            else
            {
               // The name begins 6 characters after the place where the marker is found and runs
               // to the end of the line, so it may contain spaces.
               index += 6;
               name = text.substring(index);
            }

            // Each part's header replaces headerName, so after several parts it holds the last
            // header's name.
            this.headerName = name;
            if (text.indexOf(IntFormatter.encodeTripleAlt(1296,6,81)) != -1)
            {
               state = 2;
            }
            else
            {
               state = 3;
            }
         }
         else if (state == 2)
         {
            this.requirePrefix(text,IntFormatter.encodeTripleAlt(1302,7,34));
            state = 3;
         }
         else
         {
            // A trailer line checks partCrc only when it contains the field verifyChecksum reads,
            // is kept for the end-of-input check, and starts a fresh part CRC.
            if (text.startsWith(IntFormatter.encodeTripleAlt(1309,6,36)))
            {
               if (text.indexOf(IntFormatter.encodeTripleAlt(1315,6,54)) != -1)
               {
                  this.verifyChecksum(text,IntFormatter.encodeTripleAlt(1321,8,58),partCrc);
               }

               lastTrailer = text;
               partCrc = new Crc32Accumulator();
               state = 1;
               continue;
            }

            // Example: '=' followed by 64 gives 64 - 64 - 42 = -42, and write keeps its low 8
            // bits, 214, undoing encodeLines.
            for (int i = 0; i < count; i++)
            {
               int value = line[i];
               if (value == 61)
               {
                  i++;
                  value = line[i] - 64;
               }

               value -= 42;
               try
               {
                  this.output.write(value);
                  partCrc.update(value);
                  if (fileCrc != null)
                  {
                     fileCrc.update(value);
                  }
               }
               catch (Exception e)
               {
                  throw new CodecException(e);
               }
            }
         }
      }
   }

   /**
    * Runs the command 2 branch of runOperation, which reads from outputPath or bufferData and
    * writes to inputPath through RotatingFileOutputStream, or to outputBytes.
    */
   public void runDecode() throws CodecException
   {
      this.runOperation(2);
   }

   /**
    * Stores the range, as returned by Base64Codec.subBytes, in outputBytes, the in-memory input of
    * command 1.
    */
   public void setOutputBytes(byte[] data,int offset,int length)
   {
      this.outputBytes = Base64Codec.subBytes(data,offset,length);
   }

   /**
    * Finds paramName in header and parses, with Base64Codec.parseHexLong, the text from its end up
    * to the next space, or the next tab when no space follows, or the end of the header. A missing
    * name and a failed parse both raise CodecException 1. The long result is cut to int, so only
    * its low 32 bits are compared with a CRC.
    */
   public final int parseIntParam(String header,String paramName) throws CodecException
   {
      int index = header.indexOf(paramName);
      if (index == -1)
      {
         throw new CodecException(1,IntFormatter.encodeTripleAlt(1185,48,51) + paramName + IntFormatter.encodeTripleAlt(1233,7,66));
      }

      long value;
      try
      {
         int end = header.indexOf(" ",paramName.length() + index);
         if (end == -1)
         {
            end = header.indexOf("\t",paramName.length() + index);
         }

         int stop = end == -1 ? header.length() : end;
         value = Base64Codec.parseHexLong(header.substring(index + paramName.length(),stop));
      }
      catch (Exception e)
      {
         throw new CodecException(1,IntFormatter.encodeTripleAlt(1129,49,54) + paramName + IntFormatter.encodeTripleAlt(1178,7,25));
      }

      return (int)value;
   }

   /**
    * Reads the whole input into memory, converts it with Base64Codec.decodeCharset using a charset
    * name built by IntFormatter.encodeTripleAlt, and writes the resulting string's bytes in the
    * platform default charset.
    */
   public void encodeBase64Text() throws IOException, CodecException
   {
      ByteArrayBuilder collected = new ByteArrayBuilder();
      byte[] buffer = new byte[1000];
      while (true)
      {
         int read = this.input.read(buffer);
         if (read == -1)
         {
            break;
         }

         this.updateProgress();
         collected.appendRange(buffer,0,read);
      }

      this.output.write(Base64Codec.decodeCharset(collected.toByteArray(),IntFormatter.encodeTripleAlt(585,11,65)).getBytes());
   }

   /**
    * Encodes input to base32, turning each read of up to five bytes into eight symbols. A shorter
    * read is padded with '=' to eight symbols: 1 byte gives 2 symbols and 6 pads, 2 give 4 and 4,
    * 3 give 5 and 3, 4 give 7 and 1. Each read's count alone shapes its group, and a read of 0
    * writes nothing. Example: the single byte 0xFF gives indices 31 and 28, then six pads.
    */
   public void encodeBase32Stream() throws IOException
   {
      byte[] group = new byte[5];
      int offset;
      if (this.upperCase)
      {
         offset = 32;
      }
      else
      {
         offset = 0;
      }

      while (true)
      {
         int read = this.input.read(group);
         this.updateProgress();
         if (read == -1)
         {
            return;
         }

         if (read != 1)
         {
            if (read != 2)
            {
               if (read != 3)
               {
                  if (read != 4)
                  {
                     if (read != 5)
                     {
                        continue;
                     }

                     // The offset is added after masking, so it selects the alphabet half without
                     // disturbing the 5-bit index.
                     char[] table = StreamCodec.charTableUpper;
                     this.output.write(table[(group[0] >>> 3 & 0x1f) + offset]);
                     this.output.write(table[(group[0] << 2 & 0x1c) + (group[1] >>> 6 & 3) + offset]);
                     this.output.write(table[(group[1] >>> 1 & 0x1f) + offset]);
                     this.output.write(table[(group[1] << 4 & 0x10) + (group[2] >>> 4 & 0xf) + offset]);
                     this.output.write(table[(group[2] << 1 & 0x1e) + (1 & group[3] >>> 7) + offset]);
                     this.output.write(table[(group[3] >>> 2 & 0x1f) + offset]);
                     this.output.write(table[(group[3] << 3 & 0x18) + (group[4] >>> 5 & 7) + offset]);
                     this.output.write(table[(group[4] & 0x1f) + offset]);
                     continue;
                  }

                  char[] table = StreamCodec.charTableUpper;
                  this.output.write(table[(group[0] >>> 3 & 0x1f) + offset]);
                  this.output.write(table[(group[0] << 2 & 0x1c) + (group[1] >>> 6 & 3) + offset]);
                  this.output.write(table[(group[1] >>> 1 & 0x1f) + offset]);
                  this.output.write(table[(group[1] << 4 & 0x10) + (group[2] >>> 4 & 0xf) + offset]);
                  this.output.write(table[(group[2] << 1 & 0x1e) + (1 & group[3] >>> 7) + offset]);
                  this.output.write(table[(group[3] >>> 2 & 0x1f) + offset]);
                  this.output.write(table[(group[3] << 3 & 0x18) + offset]);
                  this.output.write(61);
                  continue;
               }

               char[] table = StreamCodec.charTableUpper;
               this.output.write(table[(group[0] >>> 3 & 0x1f) + offset]);
               this.output.write(table[(group[0] << 2 & 0x1c) + (3 & group[1] >>> 6) + offset]);
               this.output.write(table[(group[1] >>> 1 & 0x1f) + offset]);
               this.output.write(table[(group[1] << 4 & 0x10) + (group[2] >>> 4 & 0xf) + offset]);
               this.output.write(table[(group[2] << 1 & 0x1e) + offset]);
               this.output.write(61);
               this.output.write(61);
               this.output.write(61);
               continue;
            }

            char[] table = StreamCodec.charTableUpper;
            this.output.write(table[(group[0] >>> 3 & 0x1f) + offset]);
            this.output.write(table[(group[0] << 2 & 0x1c) + (3 & group[1] >>> 6) + offset]);
            this.output.write(table[(group[1] >>> 1 & 0x1f) + offset]);
            this.output.write(table[(group[1] << 4 & 0x10) + offset]);
            this.output.write(61);
            this.output.write(61);
            this.output.write(61);
            this.output.write(61);
            continue;
         }

         char[] table = StreamCodec.charTableUpper;
         this.output.write(table[(group[0] >>> 3 & 0x1f) + offset]);
         this.output.write(table[(group[0] << 2 & 0x1c) + offset]);
         this.output.write(61);
         this.output.write(61);
         this.output.write(61);
         this.output.write(61);
         this.output.write(61);
         this.output.write(61);
      }
   }

   /**
    * Writes a uuencoded file: a header line with a marker, encodedName and headerName, then one
    * line per read of up to 45 bytes, then a closing string. Each line starts with its byte count
    * plus 32 and holds four characters per 3-byte group; each character is a 6-bit value plus 32,
    * with 0 written as 96 instead of 32. Example: a 45-byte read gives a count character of 77 and
    * 60 data characters, 63 bytes including CR LF.
    */
   public void encodeUuStream() throws IOException, CodecException
   {
      this.output.write(Base64Codec.getDefaultBytes(IntFormatter.encodeTripleAlt(596,6,75) + this.encodedName + " " + this.headerName + "\r\n"));
      while (true)
      {
         int read = this.input.read(this.readBuffer,0,45);
         if (read == -1)
         {
            break;
         }

         this.updateProgress();
         byte[] source = this.readBuffer;
         // Zeroes the two bytes after the data, so a final group of 1 or 2 bytes encodes zero bits
         // for the missing bytes; 45 + 2 fits in the 63-byte readBuffer.
         source[read + 1] = 0;
         source[read] = 0;
         this.writeBuffer[0] = (byte)(read + 32);
         this.readPos = 0;
         this.writePos = 1;
         while (this.readPos < read)
         {
            int pos = this.readPos;
            byte[] in = this.readBuffer;
            byte[] out = this.writeBuffer;
            int outPos = this.writePos;
            int first = (in[pos] & 0xff) >>> 2;
            if (first == 0)
            {
               first = 96;
            }
            else
            {
               first += 32;
            }

            out[outPos] = (byte)first;
            int second = (in[pos] & 3) << 4 | (in[pos + 1] & 0xff) >>> 4;
            if (second == 0)
            {
               second = 96;
            }
            else
            {
               second += 32;
            }

            out[outPos + 1] = (byte)second;
            int third = (in[pos + 1] & 0xf) << 2 | (in[pos + 2] & 0xff) >>> 6;
            if (third == 0)
            {
               third = 96;
            }
            else
            {
               third += 32;
            }

            out[outPos + 2] = (byte)third;
            int fourth = in[pos + 2] & 0x3f;
            int encodedFourth = 96;
            if (fourth != 0)
            {
               encodedFourth = fourth + 32;
            }

            out[outPos + 3] = (byte)encodedFourth;
            this.writePos = outPos + 4;
            this.readPos = pos + 3;
         }

         byte[] out = this.writeBuffer;
         int end = this.writePos;
         out[end] = 13;
         out[end + 1] = 10;
         this.writePos = end + 2;
         this.output.write(out,0,end + 2);
      }

      this.output.write(IntFormatter.encodeTripleAlt(602,8,77).getBytes());
   }

   /**
    * Closes only the streams this object opened. Errors on closing the input are ignored, and an
    * error on closing the output is rethrown. Both references are always cleared.
    */
   public final void closeStreams() throws CodecException
   {
      IOException failure = null;
      try
      {
         if (this.closeInput)
         {
            InputStream stream = this.input;
            if (stream != null)
            {
               stream.close();
            }
         }
      }
      catch (IOException e)
      {
      }

      try
      {
         if (this.closeOutput)
         {
            OutputStream stream = this.output;
            if (stream != null)
            {
               stream.close();
            }
         }
      }
      catch (IOException e)
      {
         failure = e;
      }

      this.input = null;
      this.output = null;
      if (failure != null)
      {
         throw new CodecException(failure);
      }
   }

   /**
    * Opens path for buffered writing as this.output. An existing file is refused with code 8
    * unless overwrite is set. For a missing file the parent directories are created first; the
    * mkdirs result is not checked, so a failure there shows when the stream is opened. That
    * failure is code 4 when the file exists and code 3 when it does not.
    */
   public final void openOutputFile(String path) throws CodecException
   {
      File file = new File(path);
      if (!this.overwrite && file.exists())
      {
         throw new CodecException(8,IntFormatter.encodeTripleAlt(225,6,112) + path + IntFormatter.encodeTripleAlt(231,39,80));
      }

      if (!file.exists())
      {
         File parentDir = file.getAbsoluteFile().getParentFile();
         if (parentDir != null)
         {
            parentDir.mkdirs();
         }
      }

      try
      {
         this.output = new BufferedOutputStream(new FileOutputStream(path));
      }
      catch (IOException e)
      {
         if (file.exists())
         {
            throw new CodecException(4,IntFormatter.encodeTripleAlt(270,18,56) + path + "\".");
         }

         throw new CodecException(3,IntFormatter.encodeTripleAlt(288,20,95) + path + "\".");
      }
   }

   /**
    * Decodes numeric (decimal or hex) and named entities. Text between '&' and ';' is the entity name,
    * and an unknown name is dropped. An '&' with no ';' after it keeps its text but not the '&'
    * itself.
    */
   public final void decodeHtmlEntities() throws IOException, CodecException
   {
      ByteArrayBuilder collected = new ByteArrayBuilder();
      byte[] buffer = new byte[1000];
      while (true)
      {
         int read = this.input.read(buffer);
         if (read == -1)
         {
            break;
         }

         this.updateProgress();
         collected.appendRange(buffer,0,read);
      }

      // The input is read as UTF-8, while the result is written through textCodec, so the two
      // encodings can differ.
      String text = Base64Codec.decodeUtf8(collected.toByteArray());
      StringBuffer result = new StringBuffer();
      StringBuffer entity = new StringBuffer();
      boolean inEntity = false;
      for (int i = 0; i < text.length(); i++)
      {
         char c = text.charAt(i);
         if (inEntity)
         {
            if (c == ';')
            {
               String name = entity.toString();
               if (name.startsWith("#"))
               {
                  String number = name.substring(1);
                  boolean hex = number.startsWith("x") || number.startsWith("X");
                  // A malformed number such as &#x; or a value outside the Unicode range throws
                  // from Integer.parseInt or Character.toChars; these runtime exceptions are not
                  // caught in this method.
                  result.append(Character.toChars(hex ? Integer.parseInt(number.substring(1),16) : Integer.parseInt(number)));
               }
               else if (name.equalsIgnoreCase("lt"))
               {
                  result.append('<');
               }
               else if (name.equalsIgnoreCase("gt"))
               {
                  result.append('>');
               }
               else if (name.equalsIgnoreCase(IntFormatter.encodeTripleAlt(725,4,25)))
               {
                  result.append('\'');
               }
               else if (name.equalsIgnoreCase(IntFormatter.encodeTripleAlt(729,4,114)))
               {
                  result.append('"');
               }
               else if (name.equalsIgnoreCase(IntFormatter.encodeTripleAlt(733,3,81)))
               {
                  result.append('&');
               }
               else if (name.equalsIgnoreCase("gt"))
               {
                  result.append('>');
               }

               entity.setLength(0);
               inEntity = false;
            }
            else
            {
               entity.append(c);
            }
         }
         else if (c == '&')
         {
            inEntity = true;
         }
         else
         {
            result.append(c);
         }
      }

      if (entity.length() > 0)
      {
         result.append(entity.toString());
      }

      this.output.write(this.textCodec.encode(result.toString()));
   }

   /**
    * Reads the whole input, builds a String from it with Base64Codec.newString, and writes that
    * string encoded by Base64Codec.getBytesWithCharset under a charset name built by
    * IntFormatter.encodeTripleAlt.
    */
   public void encodeHexText() throws IOException, CodecException
   {
      ByteArrayBuilder collected = new ByteArrayBuilder();
      byte[] buffer = new byte[1000];
      while (true)
      {
         int read = this.input.read(buffer);
         if (read == -1)
         {
            break;
         }

         this.updateProgress();
         collected.appendRange(buffer,0,read);
      }

      this.output.write(Base64Codec.getBytesWithCharset(Base64Codec.newString(collected.toByteArray()),IntFormatter.encodeTripleAlt(574,11,110)));
   }

   /**
    * Streams the input out as hex text, at most 4096 bytes in and 8192 characters out per read, so
    * encodeHexBytes has no need to shorten anything. Example: the bytes 0x0A 0xFF give 0aff or
    * 0AFF. Any exception becomes a CodecException.
    */
   public final void hexEncodeStream() throws CodecException
   {
      try
      {
         byte[] buffer = new byte[4096];
         byte[] hex = new byte[8192];
         while (true)
         {
            int read = this.input.read(buffer,0,4096);
            if (read <= 0)
            {
               return;
            }

            this.updateProgress();
            int length = encodeHexBytes(buffer,0,hex,0,read,this.upperHex);
            this.output.write(hex,0,length);
         }
      }
      catch (Exception e)
      {
         throw new CodecException(e);
      }
   }

   /**
    * Scans the start of the input for the uuencode begin line through the 63-byte readBuffer
    * window and returns the file name it carries. State 1 looks for the marker, state 2 takes the
    * token up to the next space as encodedName, and state 3 collects the name up to LF. The bytes
    * after the LF are moved to the front of readBuffer for decodeUuStream. Indexes into the
    * decoded String serve as byte offsets, which holds only when each byte decodes to one char.
    */
   public String readBeginLine() throws IOException, CodecException
   {
      String text = this.readLine(0,0);
      StringBuffer nameBuffer = null;
      int state = 1;
      while (true)
      {
         if (state == 1)
         {
            int index = text.indexOf(IntFormatter.encodeTripleAlt(189,6,31));
            if (index != -1)
            {
               int length = text.length();
               index += 6;
               text = this.readLine(index,length - index);
               state = 2;
               continue;
            }

            // The last 5 bytes, or fewer if the window is shorter, stay in the window in case the
            // marker is split across reads. If only those bytes remain after the read, the input
            // is at an end.
            int keep = Math.min(5,text.length());
            text = this.readLine(text.length() - keep,keep);
            if (text.length() == keep)
            {
               throw new CodecException(1,IntFormatter.encodeTripleAlt(195,15,2));
            }
         }
         else if (state == 2)
         {
            int index = text.indexOf(" ");
            if (index != -1)
            {
               this.encodedName = text.substring(0,index);
               int length = text.length();
               index++;
               nameBuffer = new StringBuffer();
               text = this.readLine(index,length - index);
               state = 3;
               continue;
            }

            // No space in the window: go back to searching for the marker.
            state = 1;
         }
         else
         {
            int index = text.indexOf("\n");
            if (index != -1)
            {
               int length = text.length();
               int start = index + 1;
               this.readLine(start,length - start);
               // When the first CR LF ends this line, the CR just before index is left out of the
               // name.
               int end = text.indexOf("\r\n") + 1 == index ? index - 1 : index;
               String name = nameBuffer.toString() + text.substring(0,end);
               // A headerName that ends in the file separator before the run is a folder, and the
               // decoded name goes inside it; runOperation then checks the result with
               // requireInsideFolder.
               if (this.headerName.endsWith(ClientSession.FILE_SEPARATOR))
               {
                  this.headerName = MdMath.join(new StringBuilder(),this.headerName,name);
               }
               else
               {
                  this.headerName = name;
               }

               return this.headerName;
            }

            // No LF yet. All but the last char join the name, and that char stays in the window so
            // that a CR followed by LF in the next read is still recognised.
            int keep = text.length() - 1;
            nameBuffer.append(text.substring(0,keep));
            text = this.readLine(keep,1);
            // Only the kept char came back, so the input ended inside the begin line.
            if (text.length() == 1)
            {
               throw new CodecException(1,IntFormatter.encodeTripleAlt(210,15,96));
            }
         }
      }
   }

   /**
    * Writes the current quoted-printable line with CR LF and switches writeBuffer to the other
    * line buffer. A line over 76 bytes gets a soft break at the first '=' found from index 73 up
    * to two bytes before its end, or at 75 if none is found. The tail from the split point moves
    * to the other buffer, '=' takes its place, and split + 1 bytes are written. A shorter line
    * that ends in a space or tab has that byte rewritten as an escape.
    */
   public final void flushLine() throws IOException
   {
      int next = this.bufferIndex = 1 - this.bufferIndex;
      byte[] nextBuffer = this.lineBuffers[next];
      int length = this.writePos;
      if (length > 76)
      {
         // soft line break: split at an escape near the limit and carry the rest over
         int split = 73;
         int filled;
         while (true)
         {
            filled = this.writePos;
            // Example: 80 bytes with no '=' at indexes 73 to 77 split at 75, giving a 76-byte line
            // plus CR LF, with 5 bytes carried over.
            if (split >= filled - 2)
            {
               split = 75;
               break;
            }

            if (this.writeBuffer[split] == 61)
            {
               break;
            }

            split++;
         }

         // The tail is copied before '=' overwrites the byte at split, so that byte is carried
         // over, not lost.
         int rest = this.writePos = filled - split;
         System.arraycopy(this.writeBuffer,split,nextBuffer,0,rest);
         this.writeBuffer[split] = 61;
         length = split + 1;
      }
      else if (length > 0)
      {
         this.writePos = 0;
         byte[] line = this.writeBuffer;
         int lastPos = length - 1;
         byte last = line[lastPos];
         // Example: a line ending in "a " becomes "a=20", using the upper-case digit table.
         if (last == 32 || last == 9)
         {
            line[lastPos] = 61;
            char[] digits = StreamCodec.hexUpperDigits;
            line[length] = (byte)digits[last >> 4 & 0xf];
            line[length + 1] = (byte)digits[last & 0xf];
            length += 2;
         }
      }
      else
      {
         // An empty line still gets CR LF, so blank lines of the input are kept.
         length = 0;
      }

      byte[] line = this.writeBuffer;
      line[length] = 13;
      line[length + 1] = 10;
      this.output.write(line,0,length + 2);
      this.writeBuffer = nextBuffer;
   }

   /**
    * Reports progress in whole percentages of totalSize consumed, measured as totalSize minus
    * input.available(). Every threshold progressInterval * progressCount passed since the last
    * call is reported in order. Example: with interval 10, a jump from 5% to 27% notifies 10 and
    * 20 and leaves progressCount at 3. The product is computed as a long, so large sizes do not
    * overflow, and an IOException from available() becomes CodecException 5.
    */
   public final void updateProgress() throws CodecException
   {
      if (this.progressEnabled && this.progressInterval != 0)
      {
         int total = this.totalSize;
         if (total != 0)
         {
            try
            {
               int percent = (int)((long)(total - this.input.available()) * 100L / this.totalSize);
               while (true)
               {
                  int step = this.progressInterval * this.progressCount;
                  if (percent < step)
                  {
                     return;
                  }

                  ProgressListener listener = this.progressListener;
                  if (listener != null)
                  {
                     listener.onProgress(step);
                  }

                  this.progressCount++;
               }
            }
            catch (IOException e)
            {
               throw new CodecException(5,IntFormatter.encodeTripleAlt(511,30,72));
            }
         }
      }
   }

   /**
    * Reads the whole input, decodes it through textCodec, and writes it with chars above 0x7F as
    * decimal numeric entities and the five markup characters replaced by entity strings. A
    * surrogate pair becomes one entity for its code point; for example U+1F600, stored as 0xD83D
    * 0xDE00, becomes &#128512;. Nothing is written when textCodec returns null.
    */
   public final void encodeHtmlEntities() throws IOException, CodecException
   {
      ByteArrayBuilder collected = new ByteArrayBuilder();
      byte[] buffer = new byte[1000];
      while (true)
      {
         int read = this.input.read(buffer);
         if (read == -1)
         {
            break;
         }

         this.updateProgress();
         collected.appendRange(buffer,0,read);
      }

      String text = this.textCodec.decodeText(collected.toByteArray());
      if (text == null)
      {
         return;
      }

      StringBuffer result = new StringBuffer(text.length());
      for (int i = 0; i < text.length(); i++)
      {
         char c = text.charAt(i);
         if (c > '\u007f')
         {
            if (c >= '\u0100' && i < text.length() - 1)
            {
               if (i < text.length() - 1)
               {
                  char following = text.charAt(i + 1);
                  if (Character.isSurrogatePair(c,following))
                  {
                     result.append(MdMath.builder("&#").append(Character.toCodePoint(c,following)).append(";").toString());
                     i++;
                  }
                  else
                  {
                     result.append("&#" + (int)c + ";");
                  }
               }
            }
            else
            {
               result.append("&#" + (int)c + ";");
            }
         }
         else if (c < ' ' && (c == '\t' || c == '\n' || c == '\r'))
         {
            result.append(c);
         }
         else if (c == '"')
         {
            result.append(IntFormatter.encodeTripleAlt(750,6,13));
         }
         else if (c == '<')
         {
            result.append(IntFormatter.encodeTripleAlt(736,4,85));
         }
         else if (c == '>')
         {
            result.append(IntFormatter.encodeTripleAlt(740,4,126));
         }
         else if (c == '&')
         {
            result.append(IntFormatter.encodeTripleAlt(756,5,26));
         }
         else if (c == '\'')
         {
            result.append(IntFormatter.encodeTripleAlt(744,6,92));
         }
         else
         {
            result.append(c);
         }
      }

      this.output.write(result.toString().getBytes());
   }

   /**
    * Decodes quoted-printable input byte by byte. Bytes other than '=' are copied, '=' followed by
    * CR LF is a soft line break and is dropped, and '=' followed by two hex digits in either case
    * becomes that byte. '=' at the very end of the input ends decoding quietly, and any other pair
    * after '=' raises CodecException 1. Example: =3D gives (51 - 48) << 4 = 0x30 combined with 68
    * - 55 = 13, byte 0x3D.
    */
   public void decodeQuotedPrintable() throws IOException, CodecException
   {
      byte[] pair = new byte[2];
      while (true)
      {
         int read = this.input.read();
         if (read == -1)
         {
            return;
         }

         this.updateProgress();
         if (read != 61)
         {
            this.output.write(read);
            continue;
         }

         int first = this.input.read();
         if (first == -1)
         {
            return;
         }

         this.updateProgress();
         // A second '=' right after the first must be followed by CR LF and at least one more
         // byte, and that byte is then taken as the first digit of the pair.
         if (first == 61)
         {
            int count = this.input.read(pair);
            this.updateProgress();
            if (count != 2)
            {
               throw new CodecException(1,IntFormatter.encodeTripleAlt(625,15,57));
            }

            if (pair[0] != 13 || pair[1] != 10)
            {
               throw new CodecException(1,IntFormatter.encodeTripleAlt(655,15,94));
            }

            first = this.input.read();
            if (first == -1)
            {
               throw new CodecException(1,IntFormatter.encodeTripleAlt(640,15,103));
            }

            this.updateProgress();
         }

         pair[0] = (byte)first;
         int second = this.input.read();
         if (second == -1)
         {
            throw new CodecException(1,IntFormatter.encodeTripleAlt(670,15,61));
         }

         pair[1] = (byte)second;
         this.updateProgress();
         byte high = pair[0];
         if (high == 13 && pair[1] == 10)
         {
            continue;
         }

         int base = 48;
         if (high >= 48 && high <= 57 || high >= 65 && high <= 70 || high >= 97 && high <= 102)
         {
            byte low = pair[1];
            if (low >= 48 && low <= 57 || low >= 65 && low <= 70 || low >= 97 && low <= 102)
            {
               byte highBits = (byte)(high - (high > 96 ? 87 : high > 64 ? 55 : 48) << 4 & 0xf0);
               if (low > 96)
               {
                  base = 87;
               }
               else if (low > 64)
               {
                  base = 55;
               }

               int value = highBits | (byte)(low - base & 0xf);
               this.output.write(value);
               continue;
            }
         }

         throw new CodecException(1,IntFormatter.encodeTripleAlt(685,15,41));
      }
   }

   /**
    * Runs the input through a cipher chosen from fileName and writes the result. The first '-'
    * separated part is matched against modeNameB, modeNameA and modeNameE, each selecting one
    * algorithm, while modeNameD needs exactly two parts, the second choosing among four. With the
    * first three names, a second part is read as a bit count and the output is cut to that count
    * divided by 8 bytes, so 256 gives 32. dataBytes goes to the cipher before the input. Any
    * exception becomes CodecException 19.
    */
   public final void decodeNamedEncoding()
   {
      try
      {
         String spec = this.fileName;
         int sizeIndex = 1;
         String[] parts = Base64Codec.splitTrimmed(spec,"-",true);
         String algorithm;
         if (modeNameB.equalsIgnoreCase(parts[0]))
         {
            algorithm = IntFormatter.encodeTripleAlt(888,8,7);
         }
         else if (modeNameA.equalsIgnoreCase(parts[0]))
         {
            algorithm = IntFormatter.encodeTripleAlt(896,7,23);
         }
         else if (modeNameE.equalsIgnoreCase(parts[0]))
         {
            algorithm = IntFormatter.encodeTripleAlt(903,13,109);
         }
         else
         {
            boolean variantFamily = modeNameD.equalsIgnoreCase(parts[0]);
            algorithm = null;
            if (variantFamily && parts.length == 2)
            {
               if (IntFormatter.encodeTripleAlt(916,3,111).equalsIgnoreCase(parts[1]))
               {
                  algorithm = IntFormatter.encodeTripleAlt(919,10,116);
                  sizeIndex = 2;
               }
               else if (IntFormatter.encodeTripleAlt(929,3,70).equalsIgnoreCase(parts[1]))
               {
                  algorithm = IntFormatter.encodeTripleAlt(932,10,7);
                  sizeIndex = 2;
               }
               else if (IntFormatter.encodeTripleAlt(942,3,122).equalsIgnoreCase(parts[1]))
               {
                  algorithm = IntFormatter.encodeTripleAlt(945,10,5);
                  sizeIndex = 2;
               }
               else if (!IntFormatter.encodeTripleAlt(955,3,115).equalsIgnoreCase(parts[1]))
               {
                  sizeIndex = 2;
               }
               else
               {
                  algorithm = IntFormatter.encodeTripleAlt(958,10,120);
                  sizeIndex = 2;
               }
            }
         }

         if (algorithm == null)
         {
            throw new CodecException(19,IntFormatter.encodeTripleAlt(968,16,42) + parts[0] + IntFormatter.encodeTripleAlt(984,19,114));
         }

         ByteHolder holder = Crypto.createCipher(algorithm);
         holder.setData(this.dataBytes);
         byte[] result = holder.data(this.input);
         int length = result.length;
         int count = parts.length > sizeIndex ? Math.min(length,Integer.parseInt(parts[sizeIndex]) / 8) : length;
         this.output.write(result,0,count);
      }
      catch (Exception e)
      {
         throw new CodecException(19,CodecException.describe(e));
      }
   }

   /**
    * Reads the whole input, decodes it with textCodec, punycode-encodes the text, and writes the
    * result encoded with textCodec; a null decode writes nothing.
    */
   public final void encodePunycodeStream() throws IOException
   {
      ByteArrayBuilder collected = new ByteArrayBuilder();
      byte[] buffer = new byte[1000];
      while (true)
      {
         int read = this.input.read(buffer);
         if (read == -1)
         {
            break;
         }

         this.updateProgress();
         collected.appendRange(buffer,0,read);
      }

      String text = this.textCodec.decodeText(collected.toByteArray());
      if (text == null)
      {
         return;
      }

      String encoded = punycodeEncode(text);
      this.output.write(this.textCodec.encode(encoded));
   }

   // command 1 reads encoded data and decodes it, command 2 encodes
   public final void runOperation(int command) throws CodecException
   {
      // Only the check and the claim of busy2 happen under lock. The run itself proceeds outside
      // the lock, and busy2 keeps other callers out until the finally block clears it.
      synchronized (lock)
      {
         if (this.busy2 != 0)
         {
            throw new CodecException(9,IntFormatter.encodeTripleAlt(308,16,29));
         }

         this.busy2 = command;
      }

      // Listeners get a 0 before any work, and progressCount restarts so that thresholds count
      // from the first step again.
      if (this.progressInterval != 0)
      {
         ProgressListener listener = this.progressListener;
         if (listener != null)
         {
            listener.onProgress(0);
         }
      }

      this.progressCount = 1;
      try
      {
         // A caller stream takes priority; otherwise each command's branch opens a file or an
         // array and marks it for closing.
         InputStream source = this.inputStream;
         this.input = source;
         this.output = this.outputStream;
         this.closeOutput = false;
         this.closeInput = false;
         if (command == 1)
         {
            if (source == null)
            {
               if (this.inputPath.length() > 0)
               {
                  this.input = new RotatingFileInputStream(this.inputPath);
               }
               else
               {
                  // With no file, command 1 decodes outputBytes, the result of an earlier
                  // in-memory command 2 run.
                  this.input = new ByteArrayInputStream(this.outputBytes);
               }

               this.closeInput = true;
            }

            // Captured before readBeginLine replaces headerName, so a folder set beforehand limits
            // where the name read from the data may point.
            String baseFolder = this.headerName.endsWith(ClientSession.FILE_SEPARATOR) ? this.headerName : "";
            if (this.mode == 0)
            {
               // Mode 0 reads the begin line before the output is chosen, because its name can
               // become the output file.
               this.headerName = this.readBeginLine();
            }

            if (this.output == null)
            {
               if (this.outputPath.length() > 0)
               {
                  this.openOutputFile(this.outputPath);
                  this.outputIsFile = true;
               }
               else if (this.mode == 0 && this.headerName.length() > 0)
               {
                  // The name from the data must resolve inside the base folder, or inside the
                  // working directory when no folder was set, before the file is created.
                  this.requireInsideFolder(baseFolder,this.headerName);
                  this.openOutputFile(this.headerName);
                  this.outputIsFile = true;
               }
               else
               {
                  this.output = new ByteArrayOutputStream();
               }

               this.closeOutput = true;
            }

            if (this.progressInterval != 0)
            {
               try
               {
                  // available() at this point is the size basis for updateProgress; if it fails,
                  // progress reporting is off for this run.
                  this.totalSize = this.input.available();
               }
               catch (Exception e)
               {
                  IntFormatter.encodeTripleAlt(324,50,73);
                  this.totalSize = 0;
               }
            }

            // Modes 6, 7, 10, 11 and 15 have no case here and fail with code 19.
            switch (this.mode)
            {
               case 0:
                  this.decodeUuStream();
                  break;
               case 1:
                  this.decodeBase64Stream(this.input,this.output,false);
                  break;
               case 2:
                  this.decodeQuotedPrintable();
                  break;
               case 3:
                  this.decodePercentStream();
                  break;
               case 4:
                  this.encodeBase64Text();
                  break;
               case 5:
                  this.decodeMultipart();
                  break;
               case 8:
                  decodeHexStream(this.input,this.output,this);
                  break;
               case 9:
                  this.decodeHtmlEntities();
                  break;
               case 12:
                  this.decodeMimeWords(null);
                  break;
               case 13:
                  this.decodeBase32Stream();
                  break;
               case 14:
                  this.decodeBase64Stream(this.input,this.output,true);
                  break;
               case 16:
                  this.decodeUtf7Stream();
                  break;
               default:
                  throw new CodecException(19,IntFormatter.encodeTripleAlt(374,45,61));
            }

            InputStream usedInput = this.input;
            if (usedInput instanceof RotatingFileInputStream)
            {
               int fileIndex = ((RotatingFileInputStream)usedInput).fileIndex;
            }

            OutputStream usedOutput = this.output;
            if (usedOutput instanceof ByteArrayOutputStream)
            {
               // An in-memory result becomes bufferData, ready as input for a command 2 run.
               this.bufferData = ((ByteArrayOutputStream)usedOutput).toByteArray();
            }

            return;
         }

         if (command != 2)
         {
            return;
         }

         // Command 2 reads outputPath when that file exists, and bufferData otherwise.
         if (source == null)
         {
            if (this.outputPath.length() > 0 && new File(this.outputPath).exists())
            {
               try
               {
                  this.input = new BufferedInputStream(new FileInputStream(this.outputPath));
               }
               catch (FileNotFoundException e)
               {
                  throw new CodecException(4,IntFormatter.encodeTripleAlt(419,18,43) + this.outputPath + "\".");
               }
            }
            else
            {
               this.input = new ByteArrayInputStream(this.bufferData);
            }

            this.closeInput = true;
         }

         if (this.output == null)
         {
            if (this.inputPath.length() > 0)
            {
               String path = this.inputPath;
               // File output for command 2 goes through RotatingFileOutputStream with byteCount
               // and overwrite.
               this.output = new RotatingFileOutputStream(path,this.byteCount,this.overwrite);
               this.outputIsFile = true;
            }
            else
            {
               this.output = new ByteArrayOutputStream();
            }

            this.closeOutput = true;
         }

         if (this.progressInterval != 0)
         {
            try
            {
               this.totalSize = this.input.available();
            }
            catch (Exception e)
            {
               IntFormatter.encodeTripleAlt(437,50,107);
               this.totalSize = 0;
            }
         }

         switch (this.mode)
         {
            case 0:
               // Encode mode 0 needs a name for its header. With file output it falls back to
               // inputPath; with in-memory output a missing name is error 7.
               if (this.outputIsFile && this.headerName.length() == 0)
               {
                  this.headerName = this.inputPath;
               }
               else if (!this.outputIsFile && this.headerName.length() == 0)
               {
                  throw new CodecException(7,IntFormatter.encodeTripleAlt(487,24,89));
               }

               this.encodeUuStream();
               break;
            case 1:
               this.encodeBase64Stream(this.input,this.output,this.crcEnabled,true,false);
               break;
            case 2:
               this.encodeQuotedPrintableStream();
               break;
            case 3:
               this.percentEncodeStream();
               break;
            case 4:
               this.encodeHexText();
               break;
            case 5:
               this.encodeMultipart();
               break;
            case 6:
               this.encodeNamedInput(modeNameA);
               break;
            case 7:
               this.encodeNamedInput(modeNameB);
               break;
            case 8:
               this.hexEncodeStream();
               break;
            case 9:
               this.encodeHtmlEntities();
               break;
            case 10:
               this.decodeNamedEncoding();
               break;
            case 12:
               this.encodeMimeWords(null);
               break;
            case 13:
               this.encodeBase32Stream();
               break;
            case 14:
               this.encodeBase64Stream(this.input,this.output,this.crcEnabled,false,true);
               break;
            case 15:
               this.encodeNamedInput(modeNameC);
               break;
            case 16:
               this.encodePunycodeStream();
               break;
            // Modes without a case, 11 among them, write nothing and finish normally.
            default:
               break;
         }

         OutputStream usedOutput = this.output;
         if (usedOutput instanceof RotatingFileOutputStream)
         {
            int fileIndex = ((RotatingFileOutputStream)usedOutput).fileIndex;
         }

         if (usedOutput instanceof ByteArrayOutputStream)
         {
            // An in-memory result becomes outputBytes, ready as input for a command 1 run.
            this.outputBytes = ((ByteArrayOutputStream)usedOutput).toByteArray();
         }
      }
      catch (IOException e)
      {
         throw new CodecException(e);
      }
      finally
      {
         // The nested finally resets busy2 and outputIsFile even when closing the output throws.
         try
         {
            this.closeStreams();
         }
         finally
         {
            this.busy2 = 0;
            this.outputIsFile = false;
         }
      }
   }

   /**
    * Encodes text in a UTF-7 style. Chars in the direct set are written as they are, while runs of
    * other chars are collected as big-endian UTF-16 byte pairs and written by encodeSegment as one
    * base64 run between marks. With message null, the whole input is read and decoded with
    * textCodec and the encoded bytes go to the output stream; otherwise the encoded text is
    * collected and returned. The opening mark itself is written as both marks, so a literal '+'
    * becomes +-.
    */
   public String encodeMimeWords(String message) throws IOException
   {
      ByteArrayBuilder collected = new ByteArrayBuilder();
      ByteArrayBuilder result = new ByteArrayBuilder();
      boolean toStream;
      if (message == null)
      {
         byte[] buffer = new byte[1000];
         while (true)
         {
            int read = this.input.read(buffer);
            if (read == -1)
            {
               break;
            }

            this.updateProgress();
            collected.appendRange(buffer,0,read);
         }

         message = this.textCodec.decodeText(collected.toByteArray());
         toStream = true;
      }
      else
      {
         toStream = false;
      }

      if (message == null)
      {
         return result.toString();
      }

      byte[] marks = new byte[]{43,45};
      // urlSafe changes the opening mark to '&'; the closing mark stays '-'.
      if (this.urlSafe)
      {
         marks[0] = 38;
      }

      ByteArrayBuilder pending = new ByteArrayBuilder();
      for (int i = 0; i < message.length(); i++)
      {
         // pair holds the char's high byte and low byte. A nonzero high byte means the char is
         // above 0xFF, and such a char goes into the pending run.
         byte[] pair = new byte[]{(byte)(message.charAt(i) >> 8),(byte)message.charAt(i)};
         if (pair[0] != 0)
         {
            pending.append(pair);
            continue;
         }

         byte value = pair[1];
         if (value == marks[0])
         {
            if (toStream)
            {
               this.output.write(this.encodeSegment(pending,marks));
               this.output.write(marks);
            }
            else
            {
               result.append(this.encodeSegment(pending,marks));
               result.append(marks);
            }
            continue;
         }

         boolean direct;
         if (this.urlSafe)
         {
            // The urlSafe direct set is all printable ASCII. The other set holds letters, digits,
            // space, tab, CR, LF and a few punctuation marks.
            direct = value >= 32 && value <= 126;
         }
         else
         {
            direct = value >= 39 && value <= 41 || value >= 44 && value <= 58 || value == 63 || value >= 65 && value <= 90
                  || value >= 97 && value <= 122 || value == 32 || value == 9 || value == 13 || value == 10;
         }

         if (direct)
         {
            if (toStream)
            {
               this.output.write(this.encodeSegment(pending,marks));
               this.output.write(value);
            }
            else
            {
               result.append(this.encodeSegment(pending,marks));
               result.writeInt((char)(value & 0xff));
            }
         }
         else
         {
            // Chars from 0x80 to 0xFF have a zero high byte but a negative low byte, so they fail
            // both tests and join the run too.
            pending.append(pair);
         }
      }

      if (toStream)
      {
         this.output.write(this.encodeSegment(pending,marks));
      }
      else
      {
         result.append(this.encodeSegment(pending,marks));
      }

      return result.toString();
   }

   /**
    * Decodes uuencoded lines held in readBuffer, starting with the line that readBeginLine left at
    * its front. Each line's first character minus 32 is its byte count. Groups of four characters,
    * each minus 32 with 96 read as 0, give three bytes, and count bytes are written. After the
    * line ending, the rest of the window is shifted to the front and refilled. A line whose count
    * character is 96 ends decoding.
    */
   public void decodeUuStream() throws IOException, CodecException
   {
      // firstLength records the first line's count. A shorter later line, or the first read that
      // returns nothing, sets finishing. Once finishing is set, a read that returns nothing stops
      // decoding, so after the input ends at most one more line is taken from the window.
      int firstLength = 32767;
      boolean finishing = false;
      while (true)
      {
         int read;
         try
         {
            int count = this.readBuffer[0];
            if (count == 96)
            {
               return;
            }

            count -= 32;
            if (count < firstLength)
            {
               if (firstLength == 32767)
               {
                  firstLength = count;
               }
               else
               {
                  finishing = true;
               }
            }

            this.readPos = 1;
            this.writePos = 0;
            while (this.writePos < count)
            {
               byte[] in = this.readBuffer;
               int pos = this.readPos;
               int outPos = this.writePos;
               int first = in[pos];
               if (first == 96)
               {
                  first = 0;
               }
               else
               {
                  first -= 32;
               }

               int second = in[pos + 1];
               if (second == 96)
               {
                  second = 0;
               }
               else
               {
                  second -= 32;
               }

               byte[] out = this.writeBuffer;
               // Example: a count character of 77 means 45 bytes, decoded from 15 groups of four
               // characters.
               out[outPos] = (byte)((first << 2) + (second >>> 4));
               int third = in[pos + 2];
               if (third == 96)
               {
                  third = 0;
               }
               else
               {
                  third -= 32;
               }

               out[outPos + 1] = (byte)((second << 4) + (third >>> 2));
               int fourth = in[pos + 3];
               if (fourth == 96)
               {
                  fourth = 0;
               }
               else
               {
                  fourth -= 32;
               }

               this.readPos = pos + 4;
               out[outPos + 2] = (byte)((third << 6) + fourth);
               this.writePos = outPos + 3;
            }

            this.output.write(this.writeBuffer,0,count);
            byte[] in = this.readBuffer;
            int pos = this.readPos;
            byte terminator = in[pos];
            if (terminator == 10)
            {
               this.readPos = pos + 1;
            }
            else if (terminator == 13 && in[pos + 1] == 10)
            {
               this.readPos = pos + 2;
            }

            int consumed = this.readPos;
            // After a full 63-byte line nothing is left to shift; otherwise the unread bytes move
            // to the front.
            if (consumed < 63)
            {
               System.arraycopy(in,consumed,in,0,63 - consumed);
            }

            // The refill asks for readPos bytes, the space the consumed line left, to bring the
            // window back to 63 bytes.
            read = this.input.read(this.readBuffer,63 - this.readPos,this.readPos);
            this.updateProgress();
         }
         catch (ArrayIndexOutOfBoundsException e)
         {
            // A line that does not fit the window, or a malformed one, runs past an array bound
            // and is reported as CodecException 1.
            throw new CodecException(1,IntFormatter.encodeTripleAlt(610,15,26));
         }

         if (read > 0)
         {
            continue;
         }

         if (finishing)
         {
            return;
         }

         finishing = true;
      }
   }

   /**
    * Reverses encodeMimeWords. Outside a run, bytes are copied; the opening mark starts a run and
    * the closing mark ends it. A run's characters are padded with '=' to a multiple of 4,
    * base64-decoded, and read back as big-endian UTF-16 pairs. An empty run, the two marks
    * together, stands for the opening mark itself. A message is decoded from its bytes and
    * returned, while null decodes the input stream to the output. A run still open at the end of
    * input is dropped.
    */
   public String decodeMimeWords(String message) throws IOException
   {
      byte[] marks = new byte[]{43,45};
      if (this.urlSafe)
      {
         marks[0] = 38;
      }

      StringBuffer result = new StringBuffer();
      ByteArrayBuilder pending = new ByteArrayBuilder();
      ByteArrayOutputStream decoded = new ByteArrayOutputStream();
      InputStream source = this.input;
      boolean toStream;
      boolean inShift;
      if (message != null)
      {
         source = new ByteArrayInputStream(Base64Codec.getDefaultBytes(message));
         toStream = false;
         inShift = false;
      }
      else
      {
         inShift = false;
         toStream = true;
      }

      while (true)
      {
         if (toStream)
         {
            this.updateProgress();
         }

         int read = source.read();
         if (read < 0)
         {
            return result.toString();
         }

         // Only the low 7 bits of each byte are kept.
         byte value = (byte)(read & 0x7f);
         if (!inShift && value == marks[0])
         {
            pending.resize();
            inShift = true;
            continue;
         }

         if (inShift && value == marks[1])
         {
            if (pending.count == 0)
            {
               if (toStream)
               {
                  this.output.write(marks[0]);
               }
               else
               {
                  result.append((char)(marks[0] & 0xff));
               }
            }
            else
            {
               while (pending.count % 4 != 0)
               {
                  pending.writeInt(61);
               }

               ByteArrayInputStream encoded = new ByteArrayInputStream(pending.toByteArray());
               decoded.reset();
               // The streams passed here are not this.input and this.output, so decodeBase64Stream
               // reports no progress of its own.
               this.decodeBase64Stream(encoded,decoded,false);
               byte[] bytes = decoded.toByteArray();
               StringBuffer text = new StringBuffer();
               for (int i = 0; i < bytes.length; i += 2)
               {
                  text.append((char)((bytes[i] & 0xff) << 8 | bytes[i + 1] & 0xff));
               }

               if (toStream)
               {
                  this.output.write(Base64Codec.getDefaultBytes(text.toString()));
               }
               else
               {
                  result.append(text.toString());
               }
            }

            inShift = false;
            continue;
         }

         if (!inShift)
         {
            if (toStream)
            {
               this.output.write(value);
               continue;
            }

            result.append((char)(value & 0xff));
            continue;
         }

         // In urlSafe mode a ',' inside a run is read back as '/', undoing encodeSegment.
         if (this.urlSafe && value == 44)
         {
            value = 47;
         }

         pending.writeInt(value);
      }
   }

   /**
    * Decodes punycode. It reads the whole input and decodes it with textCodec, copies the chars
    * before the last '-' as the basic part, then decodes the rest as variable-length base-36
    * integers, each giving a code point and a position to insert it at. Letters of either case are
    * the digits 0 to 25, and '0' to '9' are 26 to 35. Example: "tda" gives the digits 19, 3 and 0,
    * so value = 19 + 3 * 35 = 124, and code point 128 + 124 = 252 is inserted at position 0.
    * Invalid digits, a truncated number and overflow raise CodecException 202.
    */
   public final void decodeUtf7Stream() throws IOException
   {
      ByteArrayBuilder collected = new ByteArrayBuilder();
      byte[] buffer = new byte[1000];
      while (true)
      {
         int read = this.input.read(buffer);
         if (read == -1)
         {
            break;
         }

         this.updateProgress();
         collected.appendRange(buffer,0,read);
      }

      String text = this.textCodec.decodeText(collected.toByteArray());
      if (text == null)
      {
         return;
      }

      String decodedText;
      if (!Base64Codec.isEmpty(text))
      {
         StringBuffer result = new StringBuffer();
         int delimiter = 0;
         for (int i = 0; i < text.length(); i++)
         {
            if (text.charAt(i) == '-')
            {
               delimiter = i;
            }
         }

         int codePoint = 128;
         // A char of 0x80 or above in the basic part is rejected.
         for (int i = 0; i < delimiter; i++)
         {
            if (text.charAt(i) >= '\u0080')
            {
               throw new CodecException(202,IntFormatter.encodeTripleAlt(795,14,121));
            }

            result.append(text.charAt(i));
         }

         int pos;
         // When no '-' appears past position 0, decoding starts at the beginning of the text.
         if (delimiter > 0)
         {
            pos = delimiter + 1;
         }
         else
         {
            pos = 0;
         }

         int bias = 72;
         int index = 0;
         outer:
         while (pos < text.length())
         {
            int weight = 1;
            int value = index;
            int k = 36;
            while (pos < text.length())
            {
               int next = pos + 1;
               int digit = text.charAt(pos);
               if (digit >= 48 && digit <= 57)
               {
                  digit -= 22;
               }
               else if (digit >= 97 && digit <= 122)
               {
                  digit -= 97;
               }
               else if (digit >= 65 && digit <= 90)
               {
                  digit -= 65;
               }
               else
               {
                  digit = 36;
               }

               if (digit >= 36)
               {
                  throw new CodecException(202,IntFormatter.encodeTripleAlt(823,14,13));
               }

               // These guards keep value + digit * weight, and then the next weight, within int
               // range.
               if (digit > (Integer.MAX_VALUE - value) / weight)
               {
                  throw new CodecException(202,IntFormatter.encodeTripleAlt(837,17,65));
               }

               value += digit * weight;
               int threshold;
               if (k <= bias)
               {
                  threshold = 1;
               }
               else if (k >= bias + 26)
               {
                  threshold = 26;
               }
               else
               {
                  threshold = k - bias;
               }

               if (digit < threshold)
               {
                  // The bias adapts from this number's delta, value minus the index it started
                  // from; index == 0 selects the first-time damping.
                  bias = adaptBias(value - index,result.length() + 1,index == 0);
                  if (value / (result.length() + 1) > Integer.MAX_VALUE - codePoint)
                  {
                     throw new CodecException(202,IntFormatter.encodeTripleAlt(871,17,2));
                  }

                  codePoint += value / (result.length() + 1);
                  // value splits into the code point advance, value / (length + 1), and the
                  // insertion index, value % (length + 1); the next number continues from one past
                  // that index.
                  int insertAt = value % (result.length() + 1);
                  result.insert(insertAt,(char)codePoint);
                  index = insertAt + 1;
                  pos = next;
                  continue outer;
               }

               int base = 36 - threshold;
               if (weight > Integer.MAX_VALUE / base)
               {
                  throw new CodecException(202,IntFormatter.encodeTripleAlt(854,17,87));
               }

               weight *= base;
               k += 36;
               pos = next;
            }

            // Reached when the text ends inside a number.
            throw new CodecException(202,IntFormatter.encodeTripleAlt(809,14,126));
         }

         decodedText = result.toString();
      }
      else
      {
         decodedText = "";
      }

      this.output.write(this.textCodec.encode(decodedText));
   }

   /**
    * Decodes base32 eight symbols at a time through the half of decodeTableHex that matches
    * upperCase, silently skipping bytes outside the alphabet. The number of symbols before the
    * trailing 99 pad marks decides the output: 2 give 1 byte, 4 give 2, 5 give 3, 7 give 4 and 8
    * give 5, and other counts write nothing. If the input ends inside a group, that group is
    * discarded. Example: symbols 31 and 28 followed by six pads give 31 << 3 | 28 >>> 2 = 255.
    */
   public void decodeBase32Stream() throws IOException
   {
      byte[] group = new byte[8];
      int offset = this.upperCase ? 128 : 0;
      byte[] buffer = new byte[65536];
      int pos = 0;
      int count = 0;
      while (true)
      {
         int filled = 0;
         while (filled < 8)
         {
            if (pos >= count)
            {
               count = this.input.read(buffer);
               pos = 0;
            }

            this.updateProgress();
            if (count <= 0)
            {
               return;
            }

            byte value = buffer[pos];
            if (value >= 0 && value < hexDecodeTableSize / 2)
            {
               byte decoded = decodeTableHex[value + offset];
               if (decoded >= 0)
               {
                  group[filled] = decoded;
                  filled++;
               }
            }

            pos++;
         }

         int length;
         for (length = 8; group[length - 1] == 99; length--)
         {
         }

         if (length != 2)
         {
            if (length != 4)
            {
               if (length != 5)
               {
                  if (length != 7)
                  {
                     if (length != 8)
                     {
                        continue;
                     }

                     this.output.write((group[0] << 3 | group[1] >>> 2) & 0xff);
                     this.output.write((group[1] << 6 | group[2] << 1 | group[3] >>> 4) & 0xff);
                     this.output.write((group[3] << 4 | group[4] >>> 1) & 0xff);
                     this.output.write((group[4] << 7 | group[5] << 2 | group[6] >> 3) & 0xff);
                     this.output.write((group[6] << 5 | group[7]) & 0xff);
                     continue;
                  }

                  this.output.write((group[0] << 3 | group[1] >>> 2) & 0xff);
                  this.output.write((group[1] << 6 | group[2] << 1 | group[3] >>> 4) & 0xff);
                  this.output.write((group[3] << 4 | group[4] >>> 1) & 0xff);
                  this.output.write((group[4] << 7 | group[5] << 2 | group[6] >> 3) & 0xff);
                  continue;
               }

               this.output.write((group[0] << 3 | group[1] >>> 2) & 0xff);
               this.output.write((group[1] << 6 | group[2] << 1 | group[3] >>> 4) & 0xff);
               this.output.write((group[3] << 4 | group[4] >>> 1) & 0xff);
               continue;
            }

            this.output.write((group[0] << 3 | group[1] >>> 2) & 0xff);
            this.output.write((group[1] << 6 | group[2] << 1 | group[3] >>> 4) & 0xff);
            continue;
         }

         this.output.write((group[0] << 3 | group[1] >>> 2) & 0xff);
      }
   }

   /**
    * Quoted-printable encodes the input into writeBuffer lines. A CR followed by LF becomes a hard
    * line break through flushLine. Bytes 32 to 126 except '=' are kept, as is the tab; any other
    * byte, a lone CR included, becomes '=' and two upper-case hex digits, so 0xE9 gives =E9 and
    * '=' gives =3D. A line that passes 76 bytes gets a soft break from flushLine. Whatever remains
    * at the end is written without a line ending.
    */
   public void encodeQuotedPrintableStream() throws IOException, CodecException
   {
      int read = this.input.read();
      this.writePos = 0;
      while (read != -1)
      {
         // 10 is a sentinel meaning that no byte was read ahead. After a CR not followed by LF,
         // lookahead holds the next byte, which becomes the next read. A real LF after a CR is
         // consumed by the CR LF branch, so the sentinel cannot be mistaken for one.
         int lookahead = 10;
         if (read == 13)
         {
            lookahead = this.input.read();
            if (lookahead == 10)
            {
               this.updateProgress();
               this.flushLine();
               read = this.input.read();
               this.updateProgress();
               continue;
            }
         }

         if (read >= 32 && read <= 60 || read >= 62 && read <= 126 || read == 9)
         {
            this.writeBuffer[this.writePos++] = (byte)read;
         }
         else
         {
            byte[] line = this.writeBuffer;
            int pos = this.writePos;
            char[] digits = StreamCodec.hexUpperDigits;
            line[pos] = 61;
            line[pos + 1] = (byte)digits[read >> 4 & 0xf];
            line[pos + 2] = (byte)digits[read & 0xf];
            this.writePos = pos + 3;
         }

         if (this.writePos > 76)
         {
            this.flushLine();
         }

         if (lookahead == 10)
         {
            read = this.input.read();
         }
         else
         {
            read = lookahead;
         }

         this.updateProgress();
      }

      int length = this.writePos;
      if (length > 0)
      {
         this.output.write(this.writeBuffer,0,length);
      }
   }

   /**
    * Fills the four static lookup tables. Each reverse table inverts its alphabet: decodeTable
    * maps each character of charTableEncode back to its index, and the two halves of
    * decodeTableHex do the same for the two halves of charTableUpper. Code 61, the '=' the
    * encoders pad with, maps to 99, and codes outside an alphabet map to -1.
    */
   public void initTables()
   {
      char[] charTable = StreamCodec.charTableEncode;
      charTable[0] = 65;
      charTable[1] = 66;
      charTable[2] = 67;
      charTable[3] = 68;
      charTable[4] = 69;
      charTable[5] = 70;
      charTable[6] = 71;
      charTable[7] = 72;
      charTable[8] = 73;
      charTable[9] = 74;
      charTable[10] = 75;
      charTable[11] = 76;
      charTable[12] = 77;
      charTable[13] = 78;
      charTable[14] = 79;
      charTable[15] = 80;
      charTable[16] = 81;
      charTable[17] = 82;
      charTable[18] = 83;
      charTable[19] = 84;
      charTable[20] = 85;
      charTable[21] = 86;
      charTable[22] = 87;
      charTable[23] = 88;
      charTable[24] = 89;
      charTable[25] = 90;
      charTable[26] = 97;
      charTable[27] = 98;
      charTable[28] = 99;
      charTable[29] = 100;
      charTable[30] = 101;
      charTable[31] = 102;
      charTable[32] = 103;
      charTable[33] = 104;
      charTable[34] = 105;
      charTable[35] = 106;
      charTable[36] = 107;
      charTable[37] = 108;
      charTable[38] = 109;
      charTable[39] = 110;
      charTable[40] = 111;
      charTable[41] = 112;
      charTable[42] = 113;
      charTable[43] = 114;
      charTable[44] = 115;
      charTable[45] = 116;
      charTable[46] = 117;
      charTable[47] = 118;
      charTable[48] = 119;
      charTable[49] = 120;
      charTable[50] = 121;
      charTable[51] = 122;
      charTable[52] = 48;
      charTable[53] = 49;
      charTable[54] = 50;
      charTable[55] = 51;
      charTable[56] = 52;
      charTable[57] = 53;
      charTable[58] = 54;
      charTable[59] = 55;
      charTable[60] = 56;
      charTable[61] = 57;
      charTable[62] = 43;
      charTable[63] = 47;
      // decodeBase64Stream tests for entries from 0 to 63, so -1 rejects a code and 99 lets the
      // group-length logic see padding.
      byte[] byteTable = StreamCodec.decodeTable;
      byteTable[0] = -1;
      byteTable[1] = -1;
      byteTable[2] = -1;
      byteTable[3] = -1;
      byteTable[4] = -1;
      byteTable[5] = -1;
      byteTable[6] = -1;
      byteTable[7] = -1;
      byteTable[8] = -1;
      byteTable[9] = -1;
      byteTable[10] = -1;
      byteTable[11] = -1;
      byteTable[12] = -1;
      byteTable[13] = -1;
      byteTable[14] = -1;
      byteTable[15] = -1;
      byteTable[16] = -1;
      byteTable[17] = -1;
      byteTable[18] = -1;
      byteTable[19] = -1;
      byteTable[20] = -1;
      byteTable[21] = -1;
      byteTable[22] = -1;
      byteTable[23] = -1;
      byteTable[24] = -1;
      byteTable[25] = -1;
      byteTable[26] = -1;
      byteTable[27] = -1;
      byteTable[28] = -1;
      byteTable[29] = -1;
      byteTable[30] = -1;
      byteTable[31] = -1;
      byteTable[32] = -1;
      byteTable[33] = -1;
      byteTable[34] = -1;
      byteTable[35] = -1;
      byteTable[36] = -1;
      byteTable[37] = -1;
      byteTable[38] = -1;
      byteTable[39] = -1;
      byteTable[40] = -1;
      byteTable[41] = -1;
      byteTable[42] = -1;
      byteTable[43] = 62;
      byteTable[44] = -1;
      byteTable[45] = -1;
      byteTable[46] = -1;
      byteTable[47] = 63;
      byteTable[48] = 52;
      byteTable[49] = 53;
      byteTable[50] = 54;
      byteTable[51] = 55;
      byteTable[52] = 56;
      byteTable[53] = 57;
      byteTable[54] = 58;
      byteTable[55] = 59;
      byteTable[56] = 60;
      byteTable[57] = 61;
      byteTable[58] = -1;
      byteTable[59] = -1;
      byteTable[60] = -1;
      byteTable[61] = 99;
      byteTable[62] = -1;
      byteTable[63] = -1;
      byteTable[64] = -1;
      byteTable[65] = 0;
      byteTable[66] = 1;
      byteTable[67] = 2;
      byteTable[68] = 3;
      byteTable[69] = 4;
      byteTable[70] = 5;
      byteTable[71] = 6;
      byteTable[72] = 7;
      byteTable[73] = 8;
      byteTable[74] = 9;
      byteTable[75] = 10;
      byteTable[76] = 11;
      byteTable[77] = 12;
      byteTable[78] = 13;
      byteTable[79] = 14;
      byteTable[80] = 15;
      byteTable[81] = 16;
      byteTable[82] = 17;
      byteTable[83] = 18;
      byteTable[84] = 19;
      byteTable[85] = 20;
      byteTable[86] = 21;
      byteTable[87] = 22;
      byteTable[88] = 23;
      byteTable[89] = 24;
      byteTable[90] = 25;
      byteTable[91] = -1;
      byteTable[92] = -1;
      byteTable[93] = -1;
      byteTable[94] = -1;
      byteTable[95] = -1;
      byteTable[96] = -1;
      byteTable[97] = 26;
      byteTable[98] = 27;
      byteTable[99] = 28;
      byteTable[100] = 29;
      byteTable[101] = 30;
      byteTable[102] = 31;
      byteTable[103] = 32;
      byteTable[104] = 33;
      byteTable[105] = 34;
      byteTable[106] = 35;
      byteTable[107] = 36;
      byteTable[108] = 37;
      byteTable[109] = 38;
      byteTable[110] = 39;
      byteTable[111] = 40;
      byteTable[112] = 41;
      byteTable[113] = 42;
      byteTable[114] = 43;
      byteTable[115] = 44;
      byteTable[116] = 45;
      byteTable[117] = 46;
      byteTable[118] = 47;
      byteTable[119] = 48;
      byteTable[120] = 49;
      byteTable[121] = 50;
      byteTable[122] = 51;
      byteTable[123] = -1;
      byteTable[124] = -1;
      byteTable[125] = -1;
      byteTable[126] = -1;
      byteTable[127] = -1;
      charTable = StreamCodec.charTableUpper;
      charTable[0] = 65;
      charTable[1] = 66;
      charTable[2] = 67;
      charTable[3] = 68;
      charTable[4] = 69;
      charTable[5] = 70;
      charTable[6] = 71;
      charTable[7] = 72;
      charTable[8] = 73;
      charTable[9] = 74;
      charTable[10] = 75;
      charTable[11] = 76;
      charTable[12] = 77;
      charTable[13] = 78;
      charTable[14] = 79;
      charTable[15] = 80;
      charTable[16] = 81;
      charTable[17] = 82;
      charTable[18] = 83;
      charTable[19] = 84;
      charTable[20] = 85;
      charTable[21] = 86;
      charTable[22] = 87;
      charTable[23] = 88;
      charTable[24] = 89;
      charTable[25] = 90;
      charTable[26] = 50;
      charTable[27] = 51;
      charTable[28] = 52;
      charTable[29] = 53;
      charTable[30] = 54;
      charTable[31] = 55;
      charTable[32] = 48;
      charTable[33] = 49;
      charTable[34] = 50;
      charTable[35] = 51;
      charTable[36] = 52;
      charTable[37] = 53;
      charTable[38] = 54;
      charTable[39] = 55;
      charTable[40] = 56;
      charTable[41] = 57;
      charTable[42] = 65;
      charTable[43] = 66;
      charTable[44] = 67;
      charTable[45] = 68;
      charTable[46] = 69;
      charTable[47] = 70;
      charTable[48] = 71;
      charTable[49] = 72;
      charTable[50] = 73;
      charTable[51] = 74;
      charTable[52] = 75;
      charTable[53] = 76;
      charTable[54] = 77;
      charTable[55] = 78;
      charTable[56] = 79;
      charTable[57] = 80;
      charTable[58] = 81;
      charTable[59] = 82;
      charTable[60] = 83;
      charTable[61] = 84;
      charTable[62] = 85;
      charTable[63] = 86;
      // Indexes 0 to 127 decode the first half of charTableUpper. Indexes 128 to 255 decode the
      // second half, each stored at its character code plus 128 and mapped to its index minus 32;
      // 189, which is 61 plus 128, also maps to 99.
      byteTable = StreamCodec.decodeTableHex;
      byteTable[0] = -1;
      byteTable[1] = -1;
      byteTable[2] = -1;
      byteTable[3] = -1;
      byteTable[4] = -1;
      byteTable[5] = -1;
      byteTable[6] = -1;
      byteTable[7] = -1;
      byteTable[8] = -1;
      byteTable[9] = -1;
      byteTable[10] = -1;
      byteTable[11] = -1;
      byteTable[12] = -1;
      byteTable[13] = -1;
      byteTable[14] = -1;
      byteTable[15] = -1;
      byteTable[16] = -1;
      byteTable[17] = -1;
      byteTable[18] = -1;
      byteTable[19] = -1;
      byteTable[20] = -1;
      byteTable[21] = -1;
      byteTable[22] = -1;
      byteTable[23] = -1;
      byteTable[24] = -1;
      byteTable[25] = -1;
      byteTable[26] = -1;
      byteTable[27] = -1;
      byteTable[28] = -1;
      byteTable[29] = -1;
      byteTable[30] = -1;
      byteTable[31] = -1;
      byteTable[32] = -1;
      byteTable[33] = -1;
      byteTable[34] = -1;
      byteTable[35] = -1;
      byteTable[36] = -1;
      byteTable[37] = -1;
      byteTable[38] = -1;
      byteTable[39] = -1;
      byteTable[40] = -1;
      byteTable[41] = -1;
      byteTable[42] = -1;
      byteTable[43] = -1;
      byteTable[44] = -1;
      byteTable[45] = -1;
      byteTable[46] = -1;
      byteTable[47] = -1;
      byteTable[48] = -1;
      byteTable[49] = -1;
      byteTable[50] = 26;
      byteTable[51] = 27;
      byteTable[52] = 28;
      byteTable[53] = 29;
      byteTable[54] = 30;
      byteTable[55] = 31;
      byteTable[56] = -1;
      byteTable[57] = -1;
      byteTable[58] = -1;
      byteTable[59] = -1;
      byteTable[60] = -1;
      byteTable[61] = 99;
      byteTable[62] = -1;
      byteTable[63] = -1;
      byteTable[64] = -1;
      byteTable[65] = 0;
      byteTable[66] = 1;
      byteTable[67] = 2;
      byteTable[68] = 3;
      byteTable[69] = 4;
      byteTable[70] = 5;
      byteTable[71] = 6;
      byteTable[72] = 7;
      byteTable[73] = 8;
      byteTable[74] = 9;
      byteTable[75] = 10;
      byteTable[76] = 11;
      byteTable[77] = 12;
      byteTable[78] = 13;
      byteTable[79] = 14;
      byteTable[80] = 15;
      byteTable[81] = 16;
      byteTable[82] = 17;
      byteTable[83] = 18;
      byteTable[84] = 19;
      byteTable[85] = 20;
      byteTable[86] = 21;
      byteTable[87] = 22;
      byteTable[88] = 23;
      byteTable[89] = 24;
      byteTable[90] = 25;
      byteTable[91] = -1;
      byteTable[92] = -1;
      byteTable[93] = -1;
      byteTable[94] = -1;
      byteTable[95] = -1;
      byteTable[96] = -1;
      byteTable[97] = -1;
      byteTable[98] = -1;
      byteTable[99] = -1;
      byteTable[100] = -1;
      byteTable[101] = -1;
      byteTable[102] = -1;
      byteTable[103] = -1;
      byteTable[104] = -1;
      byteTable[105] = -1;
      byteTable[106] = -1;
      byteTable[107] = -1;
      byteTable[108] = -1;
      byteTable[109] = -1;
      byteTable[110] = -1;
      byteTable[111] = -1;
      byteTable[112] = -1;
      byteTable[113] = -1;
      byteTable[114] = -1;
      byteTable[115] = -1;
      byteTable[116] = -1;
      byteTable[117] = -1;
      byteTable[118] = -1;
      byteTable[119] = -1;
      byteTable[120] = -1;
      byteTable[121] = -1;
      byteTable[122] = -1;
      byteTable[123] = -1;
      byteTable[124] = -1;
      byteTable[125] = -1;
      byteTable[126] = -1;
      byteTable[127] = -1;
      byteTable[128] = -1;
      byteTable[129] = -1;
      byteTable[130] = -1;
      byteTable[131] = -1;
      byteTable[132] = -1;
      byteTable[133] = -1;
      byteTable[134] = -1;
      byteTable[135] = -1;
      byteTable[136] = -1;
      byteTable[137] = -1;
      byteTable[138] = -1;
      byteTable[139] = -1;
      byteTable[140] = -1;
      byteTable[141] = -1;
      byteTable[142] = -1;
      byteTable[143] = -1;
      byteTable[144] = -1;
      byteTable[145] = -1;
      byteTable[146] = -1;
      byteTable[147] = -1;
      byteTable[148] = -1;
      byteTable[149] = -1;
      byteTable[150] = -1;
      byteTable[151] = -1;
      byteTable[152] = -1;
      byteTable[153] = -1;
      byteTable[154] = -1;
      byteTable[155] = -1;
      byteTable[156] = -1;
      byteTable[157] = -1;
      byteTable[158] = -1;
      byteTable[159] = -1;
      byteTable[160] = -1;
      byteTable[161] = -1;
      byteTable[162] = -1;
      byteTable[163] = -1;
      byteTable[164] = -1;
      byteTable[165] = -1;
      byteTable[166] = -1;
      byteTable[167] = -1;
      byteTable[168] = -1;
      byteTable[169] = -1;
      byteTable[170] = -1;
      byteTable[171] = -1;
      byteTable[172] = -1;
      byteTable[173] = -1;
      byteTable[174] = -1;
      byteTable[175] = -1;
      byteTable[176] = 0;
      byteTable[177] = 1;
      byteTable[178] = 2;
      byteTable[179] = 3;
      byteTable[180] = 4;
      byteTable[181] = 5;
      byteTable[182] = 6;
      byteTable[183] = 7;
      byteTable[184] = 8;
      byteTable[185] = 9;
      byteTable[186] = -1;
      byteTable[187] = -1;
      byteTable[188] = -1;
      byteTable[189] = 99;
      byteTable[190] = -1;
      byteTable[191] = -1;
      byteTable[192] = -1;
      byteTable[193] = 10;
      byteTable[194] = 11;
      byteTable[195] = 12;
      byteTable[196] = 13;
      byteTable[197] = 14;
      byteTable[198] = 15;
      byteTable[199] = 16;
      byteTable[200] = 17;
      byteTable[201] = 18;
      byteTable[202] = 19;
      byteTable[203] = 20;
      byteTable[204] = 21;
      byteTable[205] = 22;
      byteTable[206] = 23;
      byteTable[207] = 24;
      byteTable[208] = 25;
      byteTable[209] = 26;
      byteTable[210] = 27;
      byteTable[211] = 28;
      byteTable[212] = 29;
      byteTable[213] = 30;
      byteTable[214] = 31;
      byteTable[215] = -1;
      byteTable[216] = -1;
      byteTable[217] = -1;
      byteTable[218] = -1;
      byteTable[219] = -1;
      byteTable[220] = -1;
      byteTable[221] = -1;
      byteTable[222] = -1;
      byteTable[223] = -1;
      byteTable[224] = -1;
      byteTable[225] = -1;
      byteTable[226] = -1;
      byteTable[227] = -1;
      byteTable[228] = -1;
      byteTable[229] = -1;
      byteTable[230] = -1;
      byteTable[231] = -1;
      byteTable[232] = -1;
      byteTable[233] = -1;
      byteTable[234] = -1;
      byteTable[235] = -1;
      byteTable[236] = -1;
      byteTable[237] = -1;
      byteTable[238] = -1;
      byteTable[239] = -1;
      byteTable[240] = -1;
      byteTable[241] = -1;
      byteTable[242] = -1;
      byteTable[243] = -1;
      byteTable[244] = -1;
      byteTable[245] = -1;
      byteTable[246] = -1;
      byteTable[247] = -1;
      byteTable[248] = -1;
      byteTable[249] = -1;
      byteTable[250] = -1;
      byteTable[251] = -1;
      byteTable[252] = -1;
      byteTable[253] = -1;
      byteTable[254] = -1;
      byteTable[255] = -1;
   }

   /**
    * Reads the whole input as UTF-8 and writes it out with each '%' plus two hex digits replaced
    * by that byte and each '+' replaced by a space. When the two characters after '%' are missing
    * or do not parse, the '%' is written unchanged and the following characters are handled
    * normally. Other characters go through write(int), which writes their low 8 bits. Example:
    * "a%41+b" gives the bytes a, A, space, b.
    */
   public void decodePercentStream() throws IOException, CodecException
   {
      ByteArrayBuilder collected = new ByteArrayBuilder();
      byte[] buffer = new byte[1000];
      while (true)
      {
         int read = this.input.read(buffer);
         if (read == -1)
         {
            break;
         }

         this.updateProgress();
         collected.appendRange(buffer,0,read);
      }

      String text = Base64Codec.decodeUtf8(collected.toByteArray());
      for (int i = 0; i < text.length(); i++)
      {
         int c = text.charAt(i);
         if (c == 37)
         {
            int start = i + 1;
            int end = i + 3;
            try
            {
               c = Integer.parseInt(text.substring(start,end),16);
               i += 2;
            }
            catch (Exception e)
            {
            }
         }
         else if (c == 43)
         {
            c = 32;
         }

         this.output.write(c);
      }
   }

   /**
    * Rejects path with CodecException 1 unless its canonical form lies under the canonical folder,
    * or under the working directory when folder is empty. Canonical paths resolve '..' and
    * symbolic links, so "../x" is refused when the base is the working directory. Appending the
    * separator to basePath keeps a sibling such as /out2 from matching the base /out.
    */
   private void requireInsideFolder(String folder,String path) throws IOException, CodecException
   {
      File base = new File(folder.length() > 0 ? folder : ".").getCanonicalFile();
      File target = new File(path).getCanonicalFile();
      String basePath = base.getPath();
      if (!basePath.endsWith(File.separator))
      {
         basePath += File.separator;
      }

      if (!target.getPath().startsWith(basePath))
      {
         throw new CodecException(1,"File name \"" + path + "\" points outside the output folder.");
      }
   }

   /**
    * Throws CodecException 1, quoting prefix, unless header starts with it.
    */
   public final void requirePrefix(String header,String prefix) throws CodecException
   {
      if (!header.startsWith(prefix))
      {
         throw new CodecException(1,IntFormatter.encodeTripleAlt(1102,16,108) + prefix + IntFormatter.encodeTripleAlt(1118,11,31));
      }
   }

   /**
    * Slides the readBuffer window: moves length bytes from offset to the front, fills the rest of
    * the 63 bytes with one read from input, and returns the window decoded by
    * Base64Codec.decodeWithDefault. A read at end of input adds nothing, so callers detect the end
    * when the text is no longer than what they kept.
    */
   public final String readLine(int offset,int length) throws IOException, CodecException
   {
      byte[] buffer = this.readBuffer;
      System.arraycopy(buffer,offset,buffer,0,length);
      int read = this.input.read(this.readBuffer,length,63 - length);
      int count = read == -1 ? 0 : read;
      return Base64Codec.decodeWithDefault(this.readBuffer,0,count + length);
   }

   /**
    * Builds the begin header from labels made by IntFormatter.encodeTripleAlt. The part field
    * appears only when partNumber is positive, the line width and total size follow, and the name
    * comes last when it is not empty; decodeMultipart takes everything after its marker as the
    * name.
    */
   public final String buildBeginHeader(int partNumber,int chunkSize,long totalSize,String fileName)
   {
      StringBuffer header = new StringBuffer(IntFormatter.encodeTripleAlt(1003,7,93));
      if (partNumber > 0)
      {
         header.append(IntFormatter.encodeTripleAlt(1010,6,44) + partNumber);
      }

      header.append(IntFormatter.encodeTripleAlt(1016,6,68) + chunkSize);
      header.append(IntFormatter.encodeTripleAlt(1022,6,91) + totalSize);
      if (fileName.length() > 0)
      {
         header.append(IntFormatter.encodeTripleAlt(1028,6,88) + fileName);
      }

      return header.toString();
   }

   /**
    * Builds a part trailer with the part length, part number and part CRC, appending the
    * whole-file CRC when fileCrc is given; encodeMultipart passes it for the last part only. CRC
    * values are formatted by Base64Codec.longToCodedString with 4 and upperHex.
    */
   public final String buildPartTrailer(long partNumber,long partLength,Crc32Accumulator partCrc,Crc32Accumulator fileCrc)
   {
      String trailer = IntFormatter.encodeTripleAlt(1070,11,42) + partLength + IntFormatter.encodeTripleAlt(1081,6,106) + partNumber + IntFormatter.encodeTripleAlt(1087,8,64) + Base64Codec.longToCodedString(partCrc.getValue(),4,this.upperHex);
      return fileCrc != null ? MdMath.builder(trailer).append(IntFormatter.encodeTripleAlt(1095,7,42)).append(Base64Codec.longToCodedString(fileCrc.getValue(),4,this.upperHex)).toString() : trailer;
   }

   /**
    * Builds the single-part trailer from the total length, appending the CRC formatted as in
    * buildPartTrailer when crc is not null.
    */
   public final String buildSingleTrailer(long length,Crc32Accumulator crc)
   {
      String trailer = IntFormatter.encodeTripleAlt(1034,11,26) + length;
      return crc != null ? MdMath.builder(trailer).append(IntFormatter.encodeTripleAlt(1045,7,80)).append(Base64Codec.longToCodedString(crc.getValue(),4,this.upperHex)).toString() : trailer;
   }

   /**
    * Changes the flag for one printable ASCII character and ignores codes outside 32 to 127.
    * Unlike the lineEnding additions, the change stays in effect for later runs.
    */
   public void setSafeChar(char c,boolean state)
   {
      if (c >= ' ' && c < '\u0080')
      {
         this.safeChars[c - 32] = state;
      }
   }
}
