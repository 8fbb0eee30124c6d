/*
 * Immutable wrapper around one TileEntry, set once in the constructor.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.dt.TileEntry;

final class LabelAdapter2 {
  public final TileEntry entry;

  public LabelAdapter2(TileEntry entry) {
    this.entry = entry;
  }
}
