/*
 * Immutable wrapper around a single long value fixed at construction.
 */
package com.google.android.libraries.navigation.internal.sessions;

public final class Millis {
   public final long millis;

   public Millis(long millis) {
      this.millis = millis;
   }
}
