/*
 * Opens an output stream for the context's URI and has the context build an output chain around
 * it. It returns element 0 of that chain as the stream to write through. If listeners is set, the
 * first listener sees the whole chain before it is returned.
 */
package com.google.android.libraries.navigation.internal.fetch2;

import com.google.android.libraries.navigation.internal.file.OpenContext;
import com.google.android.libraries.navigation.internal.file.Opener;
import com.google.android.libraries.navigation.internal.listener.StreamListener;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class StreamOpener implements Opener {
  /**
   * Null means no notification. When set, only element 0 is called, so the array must not be
   * empty.
   */
  public StreamListener[] listeners;

  @Override
  public final Object open(OpenContext context) throws IOException {
    OutputStream outputStream = context.storage.openOutput(context.uri);
    List<OutputStream> list = context.buildOutputChain(outputStream);
    StreamListener[] currentListeners = this.listeners;
    if (currentListeners != null) {
      currentListeners[0].onStreamsOpened(list);
    }
    return list.get(0);
  }
}
