/*
 * Mutable toggle state. onToggled stores origin after rejecting null with NullPointerException,
 * setActive stores enabled and sets flags to 1, and id and options are set directly.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.Objects;

public final class MutableToggle extends ToggleListener {
  public Long id;
  public boolean enabled;
  public er_2 origin;
  public RoutePair options;
  public byte flags;

  @Override
  public final void onToggled(er_2 paddings) {
    Objects.requireNonNull(paddings);
    this.origin = paddings;
  }

  @Override
  public final void setActive(boolean enable) {
    this.enabled = enable;
    this.flags = 1;
  }
}
