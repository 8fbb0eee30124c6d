/*
 * Binding that supplies the TransitionView context's getSettings() result, which
 * SpeedLimitContainerLayout pairs with its nested StyleConstants child.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionView;

public final class SpeedLimitContainerValue implements Binding {

  @Override
  public final Object getValue(EvalContext context) {
    // A context that is not a TransitionView throws ClassCastException here, and the settings
    // object is returned as the provider gives it.
    return ((TransitionView) context).getSettings();
  }

  @Override
  public final boolean isNullable() {
    return false;
  }
}
