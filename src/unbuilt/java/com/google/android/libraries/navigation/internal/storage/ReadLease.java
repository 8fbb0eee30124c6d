/*
 * A lease held while reading that can be closed or released. close declares no checked exception,
 * so try-with-resources over it needs no IOException handling.
 */
package com.google.android.libraries.navigation.internal.storage;

import java.io.Closeable;

public interface ReadLease extends Closeable {
  @Override
  void close();

  void release();
}
