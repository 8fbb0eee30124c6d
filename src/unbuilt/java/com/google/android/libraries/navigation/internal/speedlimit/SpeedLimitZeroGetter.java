/*
 * Binding that returns a zero dimension, DimensionValue.ofSpPixels(0), for every UnitsProvider
 * context.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;

public final class SpeedLimitZeroGetter implements Binding {

  @Override
  public final Object getValue(EvalContext context) {
    UnitsProvider provider = (UnitsProvider) context;
    DimensionSpec primaryStyle = SpeedLimitSignLayout.PRIMARY_STYLE;
    // isVisible() is unboxed here, so a null flag throws NullPointerException; isEnabled() is
    // unboxed the same way, but only when the primary-style flag is true.
    provider.isVisible().booleanValue();
    if (provider.isPrimaryStyle()) {
      provider.isEnabled().booleanValue();
    }
    // The returned dimension does not depend on any provider flag.
    return DimensionValue.ofSpPixels(0);

  }

  @Override
  public final boolean isNullable() {
    return false;
  }
}
