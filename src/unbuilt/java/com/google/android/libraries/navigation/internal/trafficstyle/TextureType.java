package com.google.android.libraries.navigation.internal.trafficstyle;

/**
 * Texture types that can be requested for a route.
 */
public enum TextureType {

  /**
   * Each value carries whether its route is selected; traffic and uniform forms are paired by that
   * flag.
   */
  SELECTED_WITH_TRAFFIC(true),

  UNSELECTED_WITH_TRAFFIC(false),

  SELECTED_UNIFORM(true),

  UNSELECTED_UNIFORM(false);

  public final boolean selected;

  TextureType(boolean selectedValue) {
    this.selected = selectedValue;
  }
}
