/*
 * A file with a name and path that opens its own input and output streams. StreamFetcher opens one
 * input per transform listed in a context.
 */
package com.google.android.libraries.navigation.internal.storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StoredFile {
  String getName();

  String getPath();

  InputStream openInput() throws IOException;

  OutputStream openOutput() throws IOException;
}
