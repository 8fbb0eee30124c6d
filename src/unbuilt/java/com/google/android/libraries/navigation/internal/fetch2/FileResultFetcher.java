/*
 * Resolves a URI to a java.io.File in one of two ways. With shortCircuit set, it asks the storage
 * for the file directly, but refuses when any transforms are configured. Otherwise it opens the
 * full input chain through StreamFetcher.openInputStream and unwraps it. If the innermost stream
 * implements FileConvertible, it returns that stream's file; any other stream ends in an
 * IOException. The unwrapper is closed on every exit from that path.
 */
package com.google.android.libraries.navigation.internal.fetch2;

import com.google.android.libraries.navigation.internal.file.OpenContext;
import com.google.android.libraries.navigation.internal.file.Opener;
import com.google.android.libraries.navigation.internal.streams.FileConvertible;
import com.google.android.libraries.navigation.internal.streams.StreamUnwrapper;
import com.google.android.libraries.navigation.internal.streams.UnsupportedStorageOperationException;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

public final class FileResultFetcher implements Opener {

  static {
    new AtomicInteger();
  }

  /**
   * When true, open never opens a stream and maps the URI straight to a file. It defaults to
   * false.
   */
  public boolean shortCircuit = false;

  @Override
  public final Object open(OpenContext context) throws IOException {
    if (this.shortCircuit) {
      // A direct file lookup would bypass the transform streams, so a non-empty transform list
      // makes this path fail instead of returning untransformed bytes.
      if (!context.transforms.isEmpty()) {
        throw new UnsupportedStorageOperationException("Short circuit would skip transforms.");
      }
      return context.storage.toFile(context.uri);
    }
    InputStream stream = StreamFetcher.openInputStream(context);
    try (StreamUnwrapper unwrapper = new StreamUnwrapper(stream)) {
      // Only the innermost stream is checked; lease or transform wrappers around it are never
      // tested for FileConvertible.
      Closeable closeable = unwrapper.innermost;
      if (closeable instanceof FileConvertible) {
        return ((FileConvertible) closeable).getFile();
      }
      throw new IOException("Not convertible and fallback to pipe is disabled.");
    }
  }
}
