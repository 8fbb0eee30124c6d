package com.google.android.libraries.navigation.internal.routeoverlay;

import com.google.android.libraries.navigation.internal.collect.ImmutableMap;

/**
 * An index span with its style map and weight.
 */
public final class StyleRange {
   public int startIndex;
   public int endIndex;
   public ImmutableMap style;
   public float weight;
}
