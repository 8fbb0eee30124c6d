/*
 * Write-side lease that can be closed without checked exceptions or released.
 */
package com.google.android.libraries.navigation.internal.storage;

import java.io.Closeable;

public interface WriteLease extends Closeable {
  @Override
  void close();

  void release();
}
