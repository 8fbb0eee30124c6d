package com.google.android.libraries.navigation.internal.label2;

import java.util.Map;

/** A Map with an associated version. */
public final class TaggedMap {
  public final Map entries;
  public final int version;

  /**
   * Stores the given map without copying; changes made by the caller show through.
   */
  public TaggedMap(Map entries, int version) {
    this.entries = entries;
    this.version = version;
  }
}
