package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.pg.LevelCollection;
import com.google.android.libraries.navigation.internal.pg.LevelNumber;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Groups entries by the first level of a level collection. */
public final class GroupAdder {
  /** Adds the entry to the list stored under the collection's first level; empty collections are skipped. */
  public static void addToGroup(Object entry, LevelCollection levels, Map groupMap) {
    if (levels != null && !levels.entries.isEmpty()) {
      // Only the first level is used as the key, and later levels are ignored.
      LevelNumber key = (LevelNumber) levels.entries.get(0);
      List existing = (List) groupMap.get(key);
      // The first entry for a key creates its list, and later entries are appended in call order.
      if (existing == null) {
        existing = new ArrayList<>();
        groupMap.put(key, existing);
      }
      existing.add(entry);
    }
  }
}
