/*
 * Serializes the sink message into a temporary sibling URI through the context's output chain,
 * then moves it over the target once writing has finished. On any failure it deletes the temp
 * file, ignoring a missing one, and rethrows as an IOException without calling move. If listeners
 * is set, the first one hears about the opened chain and, after a successful write, about the
 * finished write.
 */
package com.google.android.libraries.navigation.internal.fetch2;

import android.net.Uri;

import com.google.android.libraries.navigation.internal.ado.da_2;
import com.google.android.libraries.navigation.internal.file.OpenContext;
import com.google.android.libraries.navigation.internal.file.Opener;
import com.google.android.libraries.navigation.internal.listener.StreamListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class TempFileWriter implements Opener {
  private final da_2 sink;
  public StreamListener[] listeners;

  public TempFileWriter(da_2 sink) {
    this.sink = sink;
  }

  @Override
  public final Object open(OpenContext sinkParams) throws IOException {
    // Writes to a unique sibling path first and moves it over the target afterwards.
    String tempSuffix = ".mobstore_tmp-" + android.os.Process.myPid() + "-" + Thread.currentThread().getId() + "-" + System.currentTimeMillis() + "-" + SequenceCounter.counter.getAndIncrement();
    Uri targetUri = sinkParams.uri;
    String path = String.valueOf(targetUri.getPath());
    // The suffix is appended to the target's path while scheme and authority are kept, e.g.
    // /d/x.pb becomes /d/x.pb.mobstore_tmp-<pid>-<thread>-<millis>-<seq>. String.valueOf turns a
    // null path into the text "null".
    Uri tempUri = targetUri.buildUpon().path(path.concat(tempSuffix)).build();
    List<OutputStream> outputStreamList = sinkParams.buildOutputChain(sinkParams.storage.openOutput(tempUri));
    if (this.listeners != null) {
      this.listeners[0].onStreamsOpened(outputStreamList);
    }
    // try-with-resources closes the stream before the move below runs. onWritten fires only after
    // sink.l returns without throwing.
    try (OutputStream stream = outputStreamList.get(0)) {
      this.sink.l(stream);
      if (this.listeners != null) {
        this.listeners[0].onWritten();
      }
    } catch (Exception e) {
      // Only FileNotFoundException from the delete is swallowed; any other delete error propagates
      // in place of e.
      try {
        sinkParams.storage.delete(tempUri);
      } catch (FileNotFoundException ignored) {
      }
      // IOExceptions pass through unchanged, and everything else, including runtime exceptions, is
      // wrapped so callers see one exception type.
      if (e instanceof IOException) {
        throw (IOException) e;
      }
      throw new IOException(e);
    }
    // Reached only after the write and close succeeded; this puts the new content at the target
    // URI.
    sinkParams.storage.move(tempUri, sinkParams.uri);
    return null;
  }
}
