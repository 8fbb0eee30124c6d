/*
 * Wraps a JavaHashKey and reports its text; toString throws NullPointerException if the wrapper
 * was constructed with null.
 */
package com.google.android.libraries.navigation.internal.collectionbasis;

/** Wraps a {@link JavaHashKey}. */
public final class GetCurrentLocationComparedToBookmarks {
  private final JavaHashKey key;

  public GetCurrentLocationComparedToBookmarks(JavaHashKey key) {
    this.key = key;
  }


  @Override
  public String toString() {
    // Because JavaHashKey.toString is final, this always yields java_hash=1489056936.
    return key.toString();
  }
}
