/*
 * Binding whose value is Boolean.TRUE for every UnitsProvider context.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;

public final class SpeedLimitVisibilityGetter implements Binding {

  @Override
  public final Object getValue(EvalContext context) {
    // The cast requires a UnitsProvider context; any other type throws ClassCastException.
    UnitsProvider provider = (UnitsProvider) context;
    DimensionSpec primaryStyle = SpeedLimitSignLayout.PRIMARY_STYLE;
    if (provider.isPrimaryStyle()) {
      provider.isVisible().booleanValue();
    }
    // The result is TRUE whatever the provider's flags are, but a null primary-style flag throws
    // NullPointerException at the unboxing in the if before this point.
    return Boolean.TRUE;
  }

  @Override
  public final boolean isNullable() {
    return false;
  }
}
