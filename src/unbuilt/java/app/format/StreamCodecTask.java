/*
 * Runs a stream or an in-memory byte array through a codec engine, with settings read and changed
 * as command lines through handleCommand. Each operation first submits a key record to the engine
 * through processInput or prepareBlocks. openStreams then picks the input and output: a stream the
 * caller supplied, a named file, or a memory buffer. closeStreams closes what the flags mark and
 * copies a memory output into outputBuffer. execute either streams the input into an archive
 * writer or processes it chunk by chunk into outputData and verifies it, while writeResult runs
 * the engine's finish over the whole input and writes the result.
 */
package app.format;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.errors.CodecException;
import app.errors.EngineException;
import app.text.AppHelpers;
import app.util.StringUtils;

/**
 * A session that runs a stream through the codec; its settings
 * are read and written through command lines.
 */
public class StreamCodecTask extends ClientSession
{

  /**
   * Rebuilt with the current status whenever the secure-mode command changes that mode.
   */
  public EngineAdapter codec;

  public Accumulator spareBuffer
    = new Accumulator();

  public PendingQueues inputBlocks
    = new PendingQueues();

  public PendingQueues primaryBlocks
    = new PendingQueues();

  public PendingQueues secondaryBlocks
    = new PendingQueues();

  public ByteBuffer2 sourceData
    = new ByteBuffer2();

  public ByteBuffer2 outputData
    = new ByteBuffer2();

  /**
   * -1 after construction; passed to the archive writer and to verify only as given, with no range
   * check here.
   */
  public int compressionLevel;
  public int encodingId;
  /**
   * Passed to each new EngineAdapter, and overwritten with the engine state after every submitted
   * record.
   */
  public int status;
  /**
   * When the caller supplied inputStream, openStreams copies this into closeInput, so true makes
   * closeStreams close the caller's stream.
   */
  public boolean reuseInput;
  public boolean reuseOutput;
  /**
   * Switches execute and writeResult between raw bytes and text forms (Base64 transform,
   * compression, hex decoding).
   */
  public boolean wrapped;
  public boolean filtered = false;
  /**
   * When true, openStreams does not refuse an output path that already exists.
   */
  public boolean skipCheck;
  public boolean checksumEnabled;
  public boolean useMode;

  public CertificateHolder
     sourceFile = null;

  public CertificateHolder
     outputFile = null;

  public CertificateHolder
     altOutputFile = null;

  public FrameListener progressListener = null;

  public InputStream inputStream = null;

  public boolean closeInput = false;

  public OutputStream outputStream = null;

  public boolean closeOutput = false;

  // file paths for input and output
  public ByteBuffer2 inputPath
    = new ByteBuffer2();
  public ByteBuffer2 outputPath
    = new ByteBuffer2();

  /**
   * Read only when neither an input stream nor an input path is set; openStreams then wraps a
   * snapshot of it.
   */
  public Accumulator inputBytes
    = new Accumulator();              // input held in memory

  /**
   * Filled by closeStreams from a memory output stream just before that stream is closed.
   */
  public ByteBuffer2 outputBuffer
    = new ByteBuffer2();              // output collected in memory

  public ByteBuffer2 filterSpec
    = new ByteBuffer2();

  public ByteBuffer2 extraArgs
    = new ByteBuffer2();

  /**
   * Taken from available() when streams are opened; -1 or 0 turns off the percentage in
   * reportProgress.
   */
  public long inputSize;
  public long bytesDone;

  public StreamCodecTask(Object eveHandler, Object parentCtx)
  {
    super(parentCtx);
    // Any other handler type is ignored, leaving progress and messages unreported.
    if (eveHandler instanceof FrameListener)
       progressListener = (FrameListener)eveHandler;
    // Must be set before the codec is built, since the EngineAdapter constructor takes it.
    status = 1024;
    codec = new EngineAdapter(
      AppHelpers.parseOrThrow(StringTable.get(0, 3, 70)),status);
    compressionLevel=-1;
    checksumEnabled=true;
    reuseInput = true;
    reuseOutput = true;
    codec.reset();
    spareBuffer.clear();
    inputBlocks.reset();
    primaryBlocks.reset();
    secondaryBlocks.reset();
    outputData.clear();
    sourceData.clear();
    inputBytes.clear();
    outputBuffer.clear();
    inputPath.clear();
    outputPath.clear();
    closeStreams();
    encodingId = 2;
    filtered = false;
    skipCheck = false;
    wrapped = false;
    useMode = false;
    inputSize = 0L;
    bytesDone = 0L;
    extraArgs.setString(StringTable.get(3, 6, 53));
  }

  /**
   * A bare line (key with no value) returns the current setting as text; a line with a value sets
   * it, and the method returns an empty string. Keys not matched here go to ClientSession.
   */
  @Override
  public String handleCommand (ConfigLine line)
    throws CodecException
  {
    if (line.matchesKey(StringTable.get(9, 7, 91))) {
       if (line.bare)
         return "" + filtered;
       filtered = line.asBoolean();
    }
    else if (line.matchesKey(StringTable.get(16, 6, 4))) {
      if (line.bare)
         return "" + useMode;
      useMode = line.asBoolean();
    }
    else if (line.matchesKey(StringTable.get(22, 10, 71))) {
      if (line.bare) {
        return "" + compressionLevel;
      }
      compressionLevel = line.asInt();
    }
    else if (line.matchesKey(StringTable.get(32, 7, 66))) {
      if (line.bare)
        return "" + status;
      status = line.asInt();
    }
    else if (line.matchesKey(StringTable.get(39, 17, 79)) && line.bare)
      return StringTable.get(56, 15, 3);
    else if (line.matchesKey(StringTable.get(71, 18, 112)) && line.bare)
      return StringTable.get(89, 42, 4);
    else if (line.matchesKey(StringTable.get(131, 31, 53))) {
      if (line.bare)
        return "" + reuseInput;
      reuseInput = line.asBoolean();
    }
    else if (line.matchesKey(StringTable.get(162, 32, 4))) {
      if (line.bare)
        return "" + reuseOutput;
      reuseOutput = line.asBoolean();
    }
    else if (line.matchesKey(StringTable.get(194, 9, 49))) {
      // One value sets the index of all three block queues, but reading it reports only the input
      // queue's index.
      if (line.bare)
        return "" + inputBlocks.index;
      inputBlocks.index = line.asInt();
      secondaryBlocks.index = line.asInt();
      primaryBlocks.index = line.asInt();
    }
    else if (line.matchesKey(StringTable.get(203, 19, 104))) {
      if (line.bare)
        return super.handleCommand(line);
      boolean b = line.asBoolean();
      // The codec is rebuilt only when the requested mode differs from the current one, so
      // repeating the same value keeps the engine and its state.
      if (secureMode != b) {
        super.handleCommand(line);
        codec = new EngineAdapter(
          AppHelpers.parseOrThrow(StringTable.get(222, 3, 16)),status);
      }
    }
    else if (line.matchesKey(StringTable.get(225, 17, 124))) {
      if (line.bare) {
        return "" + extraArgs.asString();
      }
      // Replaces the stored arguments rather than adding to them.
      addArgument(line.value);
    }
    else if (line.matchesKey(StringTable.get(242, 10, 0))) {
      if (line.bare)
        return "" + filterSpec.asString();
      String v = line.value;
      filterSpec.setString(v);
    }
    else if (line.matchesKey(StringTable.get(252, 15, 117))) {
      if (line.bare)
        return checksumEnabled + "";
      checksumEnabled = line.asBoolean();
    }
    else {
      return super.handleCommand(line);
    }
    return "";
  }

  /** Forwards a message to the progress listener, if any. */
  @Override
  public void onMessage(int tok, String msg)
  {
    // Without a listener the message is dropped.
    if (progressListener != null) {
       progressListener.onEvent(tok,msg);
       return;
    }
  }


  /** Opens the input and output streams for the next operation. */
  public final void openStreams()
  {
    // Counters restart per operation so progress percentages refer to this input only.
    bytesDone = 0L;
    inputSize = 0L;
    // The existence check runs only when this method will create the output file itself, and
    // before any input is opened, so a refusal leaves nothing open.
    if (outputStream == null) {
       int count = outputPath.size();
       if ((count > 0) && (!skipCheck)) {
          String outpath = outputPath.asString();
          boolean avail = AppHelpers.fileExists(outpath);
          if (avail) {
             throw new CodecException(
             111,StringTable.get(660, 49, 79));
          }
       }
    }
    // Both flags are recomputed here, so closeStreams acts on the streams of the latest opening
    // only.
    closeOutput = false;
    closeInput = false;
    if (inputStream == null) {
      closeInput = true;
      int count = inputPath.size();
      if (count > 0) {
        try {
          inputStream = new FileInputStream(inputPath.asString());
        }

        catch (FileNotFoundException xx) {
          throw new CodecException(
            305,
            StringUtils.appendMessage(xx,
              new StringBuilder().append(StringTable.get(709, 31, 95))));
        }
      } else {
        inputStream = new ByteArrayInputStream(inputBytes.toBytes());
     }
   }
   else closeInput = reuseInput;
   try {
     // Used as the expected size for progress; a stream that cannot report it gets -1, which turns
     // off percentages.
     inputSize = inputStream.available();
   }
   catch (Exception xx){
     inputSize = -1;
   }
   if (outputStream == null) {
     closeOutput = true;
     int count = outputPath.size();
     if (count > 0) {
       try {
         outputStream = new FileOutputStream(outputPath.asString());
       }

       catch (FileNotFoundException xx) {
         // Closes the input opened just above before failing, so a bad output path does not leave
         // it open.
         closeStreams();
         throw new CodecException(
           306,
           StringUtils.appendMessage(xx,
             new StringBuilder().append(StringTable.get(740, 31, 108))));
       }
     }

   else {
         // Collected bytes are copied to outputBuffer when closeStreams closes this stream.
         outputStream = new ByteArrayOutputStream();
       }

     }

    else closeOutput = reuseOutput;
  }

  /** Sets the extra arguments. */
  public void addArgument(String text)
  {
    extraArgs.setString(text);
  }

  /** Closes the streams this session opened itself. */
  public final void closeStreams()
  {
    // If closing the input throws, the output is neither copied nor closed, and the failure
    // surfaces as code 304.
    try {
      if (closeInput && inputStream != null) {
        inputStream.close();
        inputStream = null;
      }
      if (closeOutput && outputStream != null) {
        if (outputStream instanceof ByteArrayOutputStream) {
          // Copying happens only when closeOutput is set, so a caller's ByteArrayOutputStream kept
          // open is not copied.
          outputBuffer.replaceWith(
            ((ByteArrayOutputStream)outputStream).toByteArray());
        }
        outputStream.close();
        outputStream = null;
      }
    }
    catch (IOException xx) {
      throw new CodecException(
        304,StringTable.get(771, 19, 93));
    }
  }

  public final CertRecord
     resolveRecord (CertificateHolder certFile,boolean send)
  {
    // Any failure, including a loaded object that is not a CertRecord, becomes code 121 with the
    // cause dropped.
    try {
      CertRecord record = (CertRecord)
        KeyCodec.loadRecord(certFile,send);
      Crypto.normalizePrivateKey(record);
      return record;
    }

    catch (Exception xx) {
      throw new CodecException(121,StringTable.get(599, 61, 61));
    }
  }

  /**
   * Adds to the bytes done and reports the progress to the listener.
   * @param count bytes just processed.
   */
  public void reportProgress(long count)
  {
    // Rejects the -1 that read returns at end of input, so callers can pass every read count
    // unchecked.
    if (count <= 0L) return;
    bytesDone += count;
    int percent = -1;
    if (inputSize > 0L) {
      // Example: inputSize 1000 and bytesDone 250 give 25; the cap covers input growing past the
      // size available() reported.
      percent = (int)(bytesDone * 100 / inputSize);
      if (percent > 100) percent = 100;
    }
    if (progressListener != null) {
      progressListener.onRecord(bytesDone,percent);
    }
  }

  public final void readAll (ByteBuffer2 buf)
    throws IOException
  {
    int count;
    byte[] block = new byte[262144]; // i/o block size
    // Stops at the first read that returns 0 or -1, so all remaining input ends up in buf in one
    // buffer.
    do {
      count = inputStream.read(block);
      if (count > 0) {
        buf.append(block,count);
      }
    } while (count > 0);
  }

  public void setInput (byte[] block)
  {
    // Clears the previous result so execute cannot verify stale output against the new input.
    outputData.clear();
    inputBytes.set(block);
  }

  /** Submits the input blocks, or the source file's record, to the codec. */
  public final void processInput()
  {
    boolean present = sourceFile != null;
    // Fails with code 102 when there is neither a queued block nor a source file.
    if (inputBlocks.isEmpty() && !present) {
      throw new CodecException(
           102,StringTable.get(403, 17, 30));
    }
    CertRecord record = new CertRecord();
    // The source file is used only when no blocks are queued; queued blocks win even if a file is
    // set.
    if (present && inputBlocks.isEmpty()) {
      record = resolveRecord(sourceFile,false);
    }
    else inputBlocks.applyTo(record);
    try {
      codec.submitRequest(record);
    }
    catch (EngineException xx) {
      throw new CodecException(xx);
    }
    status = codec.getState();
  }


  /**
   * In secure mode the input is written into the archive writer and its finish result is returned,
   * so the verify step below is not reached. Otherwise input is processed into outputData, then
   * outputData is verified against sourceData and that answer is returned.
   */
  public boolean execute()
  {
    if (ClientSession.secureMode) {
      ArchiveWriter archive= (ArchiveWriter)codec.engine;
      String  textual = AppHelpers.typeNameOf(encodingId);
      byte[] spare    = new byte[262144];      // i/o block size
      int count;
      // Submits the secondary record before the source data check below.
      prepareBlocks(false);
      if (sourceData.size() <= 0) {
        throw new CodecException(
        124,StringTable.get(511, 28, 122));
      }
      // Needs an input path, in-memory bytes or a caller stream before any stream is opened.
      if (inputPath.size() <= 0
        && inputBytes.size() <= 0 && inputStream == null) {
        throw new CodecException(113,StringTable.get(570, 29, 39));
      }
      openStreams();
      try {
        // The compression level reaches the archive only in useMode; otherwise -1 is passed.
        if (!useMode) {
          archive.open(textual,false,false,-1);
        }
        else {
          archive.open(textual,false,true,compressionLevel);
        }
        // Copies the input through without progress reports, unlike the other branch.
        do {
          count = inputStream.read(spare);
          if (count <= 0) break;
          archive.write(spare,0,count);
        } while (count > 0);
        if (wrapped) {
          return archive.finish(
            Base64Codec.transformMode8(sourceData.asString()));
        }
        else {
          return archive.finish(sourceData.toBytes());
        }
      }

      catch (EngineException xx) {
        throw new CodecException(xx);
      }

      catch (IOException xx) {
        throw new CodecException(
          104,StringTable.get(539, 31, 20)+CodecException.messageOf(xx));
      }

      finally {
        // Runs even after the return above, so opened streams are closed on success too.
        closeStreams();
      }
    }
    else {
      // With no input source, output already in outputData is accepted and verified as it is; only
      // an empty outputData fails.
      if (inputPath.size() <= 0
        && inputBytes.size() <= 0 && inputStream == null) {
        if (outputData.size() <= 0) {
          throw new CodecException(113,StringTable.get(469, 42, 41));
        }
      }
      else {
        // Alias of outputData, so each chunk below is added straight into the field.
        ByteBuffer2 outbuf = outputData;
        String name =
          AppHelpers.typeNameOf(encodingId);
        byte[] spare = new byte[262144];
        int count;
        openStreams();
        try {
          Digest digest =
            Crypto.getBlockCipher(name);
          do {
            count = inputStream.read(spare);
            if (count > 0) {
              AppHelpers.processChunk(digest,spare,count,false,outbuf);
            }
            // Also called with the final 0 or -1 count, which reportProgress ignores.
            reportProgress(count);
          } while (count > 0);
          // An empty final chunk with the last flag set completes the processing after the input
          // runs out.
          AppHelpers.processChunk(digest,EMPTY_BYTES,0,true,outbuf);
        }
        catch (IOException xx) {
          throw new CodecException(
          104,StringTable.get(790, 31, 2)+CodecException.messageOf(xx));
        }
        catch (EngineException xx) {
          throw new CodecException(
          106,CodecException.messageOf(xx));
        }
        finally {
          closeStreams();
        }
        if (wrapped) {
          ByteBuffer2 temp = new ByteBuffer2();
          // Compresses the whole output into a temporary buffer, then replaces outputData with it.
          AppHelpers.compressInto(outputData.toBytes(),outputData.size(),temp);
          outputData.set(temp.toBytes(),temp.size());
        }
      }
    }
    String textual = AppHelpers.typeNameOf(encodingId);
    ByteBuffer2 dataBytes = new ByteBuffer2();
    ByteBuffer2 keyBytes = new ByteBuffer2();
    // Submits the secondary record again before verifying, on both paths that reach here.
    prepareBlocks(false);
    if (sourceData.size() <= 0) {
      throw new CodecException(
        124,StringTable.get(821, 32, 41));
    }
    // In wrapped mode both sides are parsed from hex text; otherwise their raw bytes are copied.
    if (wrapped) {
       AppHelpers.setBytesFromHex(sourceData.asString(),keyBytes);
       AppHelpers.setBytesFromHex(outputData.asString(),dataBytes);
    }
    else {
      dataBytes.set(outputData.toBytes(),outputData.size());
      keyBytes.set(sourceData.toBytes(),sourceData.size());
    }
    try {
      return codec.verify(dataBytes.toBytes(),textual,
         keyBytes.toBytes(),useMode,compressionLevel,checksumEnabled);
    }
    catch (EngineException xx) {
      throw new CodecException(xx);
    }
  }

  /**
   * Submits the primary or the secondary blocks, or the matching
   * file's record, to the codec.
   */
  public final void prepareBlocks(boolean horizontal)
  {
    // horizontal selects the primary queue with altOutputFile, otherwise the secondary queue with
    // outputFile; a file is loaded only when its queue is empty.
    boolean present = outputFile != null;
    boolean deltas = altOutputFile != null;
    // Both checks fail with code 102 before any record is built or submitted.
    if (horizontal && primaryBlocks.isEmpty() && !deltas) {
      throw new CodecException(
           102,StringTable.get(420, 26, 107));
    }
    if (!horizontal && secondaryBlocks.isEmpty() && !present) {
      throw new CodecException(
           102,StringTable.get(446, 23, 99));
    }
    CertRecord record = new CertRecord();
    if (horizontal) {
      if (deltas && primaryBlocks.isEmpty()) {
        record = resolveRecord(altOutputFile,true);
      }
      else primaryBlocks.applyTo(record);
    }
    else {
      if (present && secondaryBlocks.isEmpty()) {
        record = resolveRecord(outputFile,true);
      }
      else secondaryBlocks.applyTo(record);
    }
    try {
      codec.submitRequest(record);
    }
    catch (EngineException xx) {
      throw new CodecException(xx);
    }
    status = codec.getState();
  }

  public void writeResult()
  {
    // Refused outright in secure mode.
    if (ClientSession.secureMode) {
      throw new CodecException(
         StringTable.get(267, 37, 106));
    }
    String textual;
    ByteBuffer2 dataBytes = new ByteBuffer2();
    ByteBuffer2 resultBytes = new ByteBuffer2();
    textual = AppHelpers.typeNameOf(encodingId);
    ByteBuffer2 pbuf =   // filter input
      new ByteBuffer2();
    // Filter bytes are parsed only when filtering is on and a spec is set; otherwise an empty
    // array is passed to finish.
    if (filtered) {
       if (filterSpec.size() > 0)
          AppHelpers.setBytesFromHex(filterSpec.asString(),pbuf);
    }
    // The key record is submitted before any stream opens, so a key error leaves no streams to
    // close.
    processInput();
    openStreams();
    try {
      // The whole input is held in memory before finish runs.
      readAll(dataBytes);
      if (wrapped) {
        AppHelpers.setBytesFromHex(
          dataBytes.asString(),resultBytes);
       dataBytes.set(resultBytes.toBytes(),resultBytes.size());
       // Cleared so the buffer starts empty when it takes finish's result below.
       resultBytes.clear();
      }
      resultBytes.setBytes(codec.finish(
        dataBytes.toBytes(),
        filtered,
        pbuf.toBytes(),
        textual,
        extraArgs.asString()));
      // The whole result is written in one call; closeStreams then copies a memory output into
      // outputBuffer.
      outputStream.write(resultBytes.toBytes());
    }
    catch (IOException xx) {
      throw new CodecException(
        104,StringTable.get(304, 31, 81)+CodecException.messageOf(xx));
    }
    catch (EngineException xx) {
      throw new CodecException(xx);
    }
    finally {
      closeStreams();
    }
  }

}
