package com.google.android.libraries.navigation.internal.geometry2;

import com.google.android.libraries.navigation.internal.heading.SessionListener;
import com.google.android.libraries.navigation.internal.locations.LocationFix;

/** Sources location fixes for estimating a {@link HeadingEstimate}. */
final class LocationSource {

  private final SessionListener source;

  public LocationSource(SessionListener source) {
    super();
    this.source = source;
  }

  /** Gets the latest fix. */
  public LocationFix getFix() {
    // Returns whatever the session listener last had; may be null, which callers check for.
    return source.getLatestFix();
  }
}
