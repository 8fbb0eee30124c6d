package app.format;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import errors.CodecException;

/*
 * Session filter for on-the-fly compression and decompression.
 *
 * Routes data between a ValueHandler (application-layer callback interface)
 * and the compressing/decompressing stream implementations, using
 * pendingInput, buffer, inputStream and outputStream as needed.
 *
 * The stream classes are chosen by format: 2, 1, or whatever defaultFormat
 * is set to.
 */
public class CompressionFilter extends ConsoleSession {

    // --- Instance fields ---
    static public int defaultFormat;                  // Format that selects the plain stream classes
    public int format;                                // Active format
    public byte[] pendingInput;                       // Input bytes waiting to be processed
    public ValueHandler listener;                     // Application callback for produced bytes and messages
    public ByteArrayOutputStream outputBuffer;        // Accumulates compressed output
    public OutputStream outputStream;                 // Compressing stream wrapping outputBuffer
    public BufferInputStream buffer;                  // Buffered input fed to the decompressor
    public DecodeInputStream inputStream;             // Decompressor reading from buffer
    public StreamFilter transform;                    // Filter applied to input before it is buffered
    public boolean trackChecksum;                     // If true, produced bytes are appended to history
    public ByteArrayBuilder history;                  // Accumulates produced bytes
    public int level2;                                // Compression level, clamped to 1-6 when applied
    public boolean noHeader;                          // Flag passed on to the created streams

    /*
     * Constructor. Input: Object handler - a ValueHandler to receive produced bytes,
     *   Object context - passed on to ConsoleSession.
     * It processes: stores the ValueHandler reference.
     */
    public CompressionFilter(Object handler, Object context) {
        // The session context goes to ConsoleSession before any field here is set.
        super(context);
        format = 0;
        pendingInput = null;
        listener = null;
        outputBuffer = null;
        outputStream = null;
        buffer = null;
        inputStream = null;
        trackChecksum = false;
        // history always exists, so trackChecksum can be switched on at any time without a null
        // check.
        history = new ByteArrayBuilder();
        // Starting at 4 keeps the level inside the 1-6 range that createDeflater clamps to.
        level2 = 4;
        noHeader = false;

        // Set the ValueHandler listener
        if(handler instanceof ValueHandler)
            listener = (ValueHandler)handler;
    }

    /*
     * Input: int code - message type constant, String text - message to forward.
     * It processes: forwards the message to the listener as-is.
     */
    @Override
    public void onMessage(int code, String text) {
        // Forward all string messages directly to the listener.
        if(listener != null) {
            // Messages are forwarded without a code check, so every code goes to the listener.
            listener.onEntry(code, text);
        }
    }

    /*
     * Input: none - reads from pendingInput, inputStream, transform state.
     * It processes:
     *   1. Lazily initializes the BufferInputStream and the StreamFilter transform.
     *   2. While the transform is pending, passes pendingInput through it and
     *      buffers what follows the consumed part.
     *   3. Appends any remaining pendingInput directly to the buffer.
     *   4. Lazily creates the DecodeInputStream decompressor.
     *   5. Decompresses available data in a loop, delivering decoded chunks to the
     *      listener via onBytes() and optionally tracking them in history.
     *   6. Trims consumed data from the buffer.
     * Output: void - decompressed bytes delivered via ValueHandler.onBytes().
     */
    public void decodeInput() throws CodecException {
        try {
            // Lazily create the BufferInputStream that feeds the decompressor
            if(buffer == null)
                buffer = new BufferInputStream();
            // Lazily create the transform filter based on format
            if(transform == null) {
                // The transform is built once per session; later changes to format do not replace
                // it.
                if(2 == format) {
                    transform = new ZlibTransform();
                }
                else if(1 == format) {
                    transform = new BlockFinalizer();
                }
                else {
                    transform = new StreamFilter();
                }
            }
            // Feed pending input through the transform first
            if(0 != transform.pending) {
                // pendingInput must be non-null here; a pending transform with no input throws a
                // NullPointerException.
                int consumed = transform.transfer(pendingInput, 0, pendingInput.length);
                // The input is dropped while the transform is still pending, because the transform
                // has taken all of it.
                if(0 != transform.pending) {
                    pendingInput = null;
                    return; // Transform still needs more data
                }
                // Buffer the input that follows the part the transform consumed
                buffer.buffer.appendRange(pendingInput, consumed, pendingInput.length);
                pendingInput = null;
            }
            // Append any remaining pending input directly
            if(pendingInput != null && pendingInput.length > 0) {
                buffer.buffer.append(pendingInput);
                pendingInput = null;
            }
            // Lazily create the inflater stream on first decompression
            if(inputStream == null) {
                // The decompressor is created over the same BufferInputStream that later calls
                // keep appending to, so one stream covers the whole session.
                inputStream = createInflater(buffer);
                // These flags let read() return 0 instead of blocking when the buffer runs dry,
                // which ends the loop below.
                inputStream.returnZeroOnEmpty = true;
                inputStream.nonBlocking = true;
            }
            // Read decompressed data and deliver to listener
            byte[] chunk = new byte[1048576];
            for(; inputStream.available() > 0;) {
                int count = inputStream.read(chunk, 0, chunk.length);
                // A read of 0 or less ends the loop even when available() still reports data.
                if(count <= 0)
                    break;

                if(count > 0) {
                    byte[] decoded = new byte[count];
                    System.arraycopy(chunk, 0, decoded, 0, count);
                    // Optionally track decoded data in history
                    if(trackChecksum)
                        history.append(decoded);
                    if(null != listener)
                        listener.onBytes(decoded);
                }

            }
            // Trim consumed data from the buffer to prevent unbounded growth
            if(buffer.position >= 0 && buffer.buffer.count > 0) {
                buffer.buffer.deleteRange(0, buffer.position);
                buffer.position = -1;
            }
        }
        catch(IOException ioexception) {
            // I/O failures reach callers as CodecException.
            throw new CodecException(ioexception);
        }
        return;
    }

    /*
     * Input: OutputStream target - destination stream for compressed output.
     * It processes: creates a CompressingOutputStream subclass for the selected
     *   format, passes noHeader on and applies the compression level.
     * Output: an OutputStream that compresses all data written to it, or null
     *   for unsupported formats.
     */
    public final OutputStream createDeflater(OutputStream target) {
        // A format that is neither 2, 1 nor defaultFormat yields null, and finishOutput then fails
        // on write.
        CompressingOutputStream compressionstream = null;
        if(format == 2)
            compressionstream = new GzipOutputStream(target);
        else if(format == 1)
            compressionstream = new ZlibOutputStream(target);
        else if(format == defaultFormat)
            compressionstream = new CompressingOutputStream(target);
        if(null != compressionstream) {
            boolean flag = noHeader;
            BufferedOutput dataoutputstream = compressionstream.outputBuffer;
            if(null != dataoutputstream)
                dataoutputstream.finished = flag;
            
            // Out-of-range levels are clamped, not rejected; for example, 0 selects
            // levelConfigs[0] and 9 selects levelConfigs[5].
            int newLevel = level2;
            StreamBase stream = compressionstream.encoder.strategy;
            // Levels apply only when the encoder's strategy is a DeflateLevelStrategy; other
            // strategies keep their own settings.
            if(stream instanceof DeflateLevelStrategy) {
                DeflateLevelStrategy deflatestream = (DeflateLevelStrategy)stream;
                if(newLevel < 1)
                    newLevel = 1;
                if(newLevel > 6)
                    newLevel = 6;
                deflatestream.activeConfig = deflatestream.levelConfigs[newLevel - 1];
            }
        }
        return compressionstream;
    }

    /*
     * Input: InputStream source - source stream containing compressed data.
     * It processes: creates a DecodeInputStream subclass for the selected
     *   format and passes noHeader on.
     * Output: a DecodeInputStream that decompresses data read from it, or null
     *   for unsupported formats.
     */
    public final DecodeInputStream createInflater(InputStream source) {
        DecodeInputStream compressionstream1 = null;
        try {
            // Format dispatch mirrors createDeflater, so both directions use the same format
            // number.
            if(format == 2)
                compressionstream1 = new HeaderCheckedStream(source);
            else 
            if (format == 1)
            {
                ZlibInputStream zlibstream = new ZlibInputStream(source, false);
                compressionstream1 = zlibstream;
                // Marking the header as read makes the zlib stream skip header parsing.
                zlibstream.headerRead = true;
            } 
            else
            if(format == defaultFormat)
                compressionstream1 = new DecodeInputStream(source);
            // noHeader is stored as closeSource on the decoder, matching how createDeflater stores
            // it as finished.
            if(null != compressionstream1)
                compressionstream1.closeSource = noHeader;
        }
        catch(IOException e) {
            throw new CodecException(e);
        }
        return compressionstream1;
    }

    /*
     * Input: boolean fin - if true, flush and close the compressor.
     * It processes:
     *   1. Lazily initializes outputBuffer and outputStream on first call.
     *   2. Writes any pending input bytes into the compressor.
     *   3. If fin is true, flushes and closes the compressor.
     *   4. Collects compressed output from outputBuffer, optionally appending
     *      it to history and delivering it via listener.onRaw().
     *   5. If fin is true, drops outputBuffer; otherwise resets it.
     * Output: void - compressed data (if any) delivered via listener.onRaw().
     */
    public void finishOutput( boolean fin) throws CodecException {
        try {
            // Lazily create the compressed output buffer and compressor wrapper
            if(outputStream == null) {
                // An outputBuffer kept from an earlier call is reused; it is set to null only
                // after a final call.
                if(outputBuffer == null)
                    outputBuffer = new ByteArrayOutputStream();
                outputStream = createDeflater(outputBuffer);
            }
            // Write pending input data into the compressor
            if(pendingInput != null && pendingInput.length > 0) {
                outputStream.write(pendingInput, 0, pendingInput.length);
                pendingInput = null;
            }
            // On the final chunk, flush and close the compressor
            if(fin) {
                // The stream is flushed and closed before toByteArray so the trailing compressed
                // bytes are in outputBuffer.
                outputStream.flush();
                outputStream.close();
                // Setting outputStream to null makes the next call start a new compressed stream.
                outputStream = null;
            }
            // Collect all compressed output and deliver to listener
            Object obj = outputBuffer.toByteArray();
            if(obj != null && ((byte[])obj).length > 0) {
                // Optionally track in history
                if(trackChecksum)
                    history.append((byte[])obj);
                // Deliver compressed bytes to the listener for further processing
                if(null != listener)
                    listener.onRaw((byte[])obj);
            }
            // Drop the output buffer once the stream is closed; otherwise
            // empty it for the next write.
            if(fin) {
                outputBuffer = null;
            } else {
                // Reset keeps the buffer for the next chunk so bytes already delivered are not
                // sent again.
                outputBuffer.reset();
            }
        }
        catch(IOException ioexception) {
            throw new CodecException(ioexception);
        }
    }

}
