package com.google.android.libraries.navigation.internal.stylecollection;

import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;
import com.google.android.libraries.navigation.internal.nz.Loader;

/** Adds a fixed style to a Loader. */
public final class StyleBinder implements StyleListener {

  public final RouteGuidance styles;

  /**
   * The style is kept as given and added unchanged to each loader.
   */
  public StyleBinder(RouteGuidance b) {
    styles = b;
  }

  // Load the style into the Loader.
  @Override
  public final void attach(Loader node) {
    // Called once for every loader the collection creates.
    node.addStyle(styles);
  }
}
