package com.google.android.libraries.navigation.internal.trafficstyle;

import com.google.android.libraries.navigation.internal.resource.DrawableSpec;

/** Callback that receives a drawable spec. */
public interface StyleListener {
  /**
   * Called with the spec once the style is ready.
   */
  void onStyleReady(DrawableSpec spec);
}
