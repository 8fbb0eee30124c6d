/*
 * Classifies a layer change; ok is false only for ERROR.
 */
package com.google.android.libraries.navigation.internal.renderstate;

public enum LayerChange {
  ERROR(false),
  NO_OP(true),
  Z_ORDER(true),
  RESTYLE(true);

  public final boolean ok;

  LayerChange(boolean ok) {
    this.ok = ok;
  }
}
