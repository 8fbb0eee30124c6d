/*
 * Mutable counterpart of ImmutableConfig's nine properties, held in public fields; only enabled
 * has a setter, and that setter rejects null.
 */
package com.google.android.libraries.navigation.internal.routevalues;

import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;

import java.util.Objects;

public final class MutableConfig extends BooleanSetter {

  public Integer priority;
  public Integer count;
  public String label;
  public RouteAlert route;
  public SerializableNumberedEnum mode;
  public String title;
  public String subtitle;
  public String description;
  public Boolean enabled;

  @Override
  public final void setEnabled(Boolean enabled) {
    // A null argument throws NullPointerException here, before the assignment, so enabled keeps
    // its previous value.
    Objects.requireNonNull(enabled);
    this.enabled = enabled;
  }

}
