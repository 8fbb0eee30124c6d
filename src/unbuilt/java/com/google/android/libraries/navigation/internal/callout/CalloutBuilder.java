/*
 * Collects a position and a label style handle and turns them into a CalloutData whose text style
 * is null.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.guidance2.PositionType;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

import java.util.Objects;

/**
 * Builds {@link CalloutData} values; the position must be set before building.
 */
final class CalloutBuilder extends MapStyleBuilder {
  private PositionType config;
  /**
   * Public and never checked, so a null style passes straight into CalloutData.
   */
  public ResourceHandle styleSpec;

  public CalloutBuilder() { }

  @Override
  public final MapStyleValues buildV2Style() {
    // An unset position fails here with IllegalStateException rather than producing data with a
    // null position.
    if (config == null) {
      throw new IllegalStateException();
    }
    return new CalloutData(config, styleSpec, null);
  }

  @Override
  public final void setPosition(PositionType key) {
    Objects.requireNonNull(key);
    this.config = key;
  }
}
