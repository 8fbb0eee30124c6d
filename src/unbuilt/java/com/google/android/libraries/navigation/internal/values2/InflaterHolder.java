/*
 * Owns a raw Inflater and frees it when the holder is closed.
 */
package com.google.android.libraries.navigation.internal.values2;

import java.io.Closeable;
import java.util.zip.Inflater;

public final class InflaterHolder implements Closeable {
   /**
    * Underlying raw inflater.
    */
   public final Inflater inflater = new Inflater(true);

   /**
    * Closes the underlying Inflater.
    */
   @Override
   public final void close() {
      inflater.end();
   }
}
