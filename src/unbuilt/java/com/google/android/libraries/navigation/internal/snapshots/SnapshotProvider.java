/*
 * Hands out immutable snapshots: getSnapshot builds the internal MutableList and copies the result
 * into a FrozenList under the instance lock, so callers never hold the mutable list.
 */
package com.google.android.libraries.navigation.internal.snapshots;

import com.google.android.libraries.navigation.internal.collections.FrozenList;
import com.google.android.libraries.navigation.internal.collections.MutableList;

public final class SnapshotProvider {
  private final MutableList builder;

  public SnapshotProvider() {
    this.builder = new MutableList();
  }

  public final synchronized FrozenList getSnapshot() {
    return FrozenList.copyOf(builder.build());
  }
}
