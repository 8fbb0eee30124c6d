/*
 * Returns the same RouteGuidance on every call and ignores the build context, so it registers no
 * bitmaps and adds no ids.
 */
package com.google.android.libraries.navigation.internal.stylecollection;

import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;

/** Supplies a fixed style. */
public final class StaticStyleProvider implements StyleSupplier {

  public final RouteGuidance styles;

  public StaticStyleProvider(RouteGuidance b) {
    styles = b;
  }

  @Override
  public final RouteGuidance provide(StyleBuildContext b)  {
    RouteGuidance style = styles;
    return style;
  }
}
