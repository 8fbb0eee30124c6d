/*
 * A FilterInputStream whose read(byte[]) calls the wrapped stream's read(byte[]) directly, instead
 * of going through this object's three-argument read. All other calls keep FilterInputStream's
 * forwarding.
 */
package com.google.android.libraries.navigation.internal.filestream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DelegatingInputStream extends FilterInputStream {
  public DelegatingInputStream(InputStream inputStream) {
    super(inputStream);
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return this.in.read(buffer);
  }
}
