/*
 * A FilterOutputStream that passes array writes to the wrapped stream in one call.
 * FilterOutputStream's own write(byte[], int, int) pushes every byte through write(int), so these
 * overrides keep bulk writes whole. Single-byte writes, flush and close keep the inherited
 * forwarding.
 */
package com.google.android.libraries.navigation.internal.filestream;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DelegatingOutputStream extends FilterOutputStream {
  public DelegatingOutputStream(OutputStream outputStream) {
    super(outputStream);
  }

  @Override
  public void write(byte[] buffer) throws IOException {
    this.out.write(buffer);
  }

  @Override
  public void write(byte[] buffer, int offset, int length) throws IOException {
    this.out.write(buffer, offset, length);
  }
}
