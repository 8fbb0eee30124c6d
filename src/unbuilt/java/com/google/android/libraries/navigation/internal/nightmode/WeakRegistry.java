package com.google.android.libraries.navigation.internal.nightmode;

import java.util.WeakHashMap;

/** Holds a weakly keyed map. */
public final class WeakRegistry {

  /**
   * Keys are held weakly and drop out once unreferenced; WeakHashMap is not synchronized.
   */
  public static final WeakHashMap CACHE = new WeakHashMap();
}
