/*
 * Abstract view of a context plus three Lookup slots; ImageSetEntryValue implements it, and its
 * equals calls markInitialized on the other entry.
 */
package com.google.android.libraries.navigation.internal.collectionbasis;

import android.content.Context;

import com.google.android.libraries.navigation.internal.lookup.Lookup;

/** Immutable collection of context objects. */
public abstract class ImageSetEntry {
  public abstract Context context();

  public abstract Lookup accountNames();

  public abstract Lookup executor();

  public abstract Lookup stacktrace();

  public abstract void markInitialized();
}
