/*
 * Binding that passes through getSecondaryValue() from the UnitsProvider context.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;

public final class SpeedLimitSecondaryValueGetter implements Binding {

  @Override
  public final Object getValue(EvalContext context) {
    // Only the cast happens here; the object comes straight from the provider, and a context of
    // another type throws ClassCastException.
    return ((UnitsProvider) context).getSecondaryValue();
  }

  @Override
  public final boolean isNullable() {
    return false;
  }
}
