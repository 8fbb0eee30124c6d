package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.geo.mapcore.renderer.RenderConfig;
import com.google.android.libraries.navigation.internal.tileindex.TileKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Assigns short indices to tile keys, up to a fixed maximum number of keys. */
public final class TileKeyTable {
  // Keys in registration order; the index of a key is its position in this list.
  public final List entries = new ArrayList<TileKey>();
  /**
   * Holds the same keys as entries; each value is the key's position in that list.
   */
  public final Map indexByKey = new HashMap<TileKey, Short>();

  // A tile table cannot hold more entries than this.
  public static final int MAX_SIZE = RenderConfig.get().maxEntries;

  /** Returns the short index associated with a tile key, or 0 if it is unknown. */
  public short getIndex(TileKey key) {
    // Unknown keys return 0, the same as the first registered key. Use contains to tell them
    // apart.
    return indexByKey.containsKey(key) ? ((Short) indexByKey.get(key)).shortValue() : 0;
  }

  public boolean contains(TileKey key) {
    return indexByKey.containsKey(key);
  }

  /**
   * Associates an index with a tile key. Keys that no longer fit into the table are dropped.
   */
  synchronized void register(TileKey key) {
    if (indexByKey.containsKey(key))
      // The key is already known, so no need to do anything.
      return;

    int size = indexByKey.size();
    // Once the table is full, further keys are ignored and getIndex keeps returning 0 for them.
    if (size >= MAX_SIZE)
      // We don't register new keys when the table is full.
      return;

    // Create bindings.
    entries.add(key);
    // Read before the put, so it equals the key's position in entries: the first key gets 0, the
    // fifth gets 4.
    short index = (short) indexByKey.size();
    indexByKey.put(key, Short.valueOf(index));
  }
}
