package com.google.android.libraries.navigation.internal.stylecollection;

import com.google.android.libraries.navigation.internal.support.BitmapRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed to {@link StyleSupplier#provide} while styles are built. Holds the registry for bitmaps
 * and collects the ids of the bitmaps registered through it.
 */
final class StyleBuildContext {
  /**
   * Registry used to register the bitmaps the styles depend on.
   */
  public final BitmapRegistry environment;

  /**
   * Ids of the bitmaps registered through this context.
   */
  public final List<String> styles = new ArrayList<>();

  /**
   * The styles list begins empty and is filled by suppliers during one acquire.
   */
  public StyleBuildContext(BitmapRegistry f) {
    environment = f;
  }
}
