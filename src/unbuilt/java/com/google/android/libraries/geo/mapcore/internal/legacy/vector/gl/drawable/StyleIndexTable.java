package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Assigns byte indices to style keys, up to a fixed capacity. */
public final class StyleIndexTable {
  public final Map indexByKey = new HashMap<StyleTypeKey, Byte>();
  private final int capacity;

  /** Creates a new table with limited capacity. */
  public StyleIndexTable(int capacity) {
    this.capacity = capacity;
  }

  /** Returns the index of a key, or 0 if it is unknown. */
  public byte getIndex(StyleTypeKey key) {
    // Unknown keys return 0, the same as the first key registered. Check keys() to tell them
    // apart.
    return indexByKey.containsKey(key) ? ((Byte) indexByKey.get(key)).byteValue() : 0;
  }

  /** Returns all keys in the table. */
  public Set keys() {
    // This is a view of the map, so later registrations show up in it.
    return indexByKey.keySet();
  }

  /** Adds a key; returns 1 if added, 2 if already present, 3 if the table is full. */
  public int register(StyleTypeKey key) {
    if (indexByKey.containsKey(key)) {
      return 2;
    }
    if (indexByKey.size() >= capacity) {
      return 3;
    }
    // Indices follow registration order from 0. A full table leaves existing indices unchanged.
    byte index = (byte) indexByKey.size();
    indexByKey.put(key, Byte.valueOf(index));
    return 1;
  }
}
