/*
 * Binding that returns SpeedLimitSignLayout.PRIMARY_STYLE or SECONDARY_STYLE, depending on the
 * UnitsProvider's primary-style flag.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;

public final class SpeedLimitColorChooser implements Binding {

  @Override
  public final Object getValue(EvalContext context) {
    // The context must be a UnitsProvider, or this cast throws ClassCastException.
    UnitsProvider provider = (UnitsProvider) context;
    DimensionSpec primaryStyle = SpeedLimitSignLayout.PRIMARY_STYLE;
    // booleanValue() unboxes the flag: true gives PRIMARY_STYLE, false gives SECONDARY_STYLE, and
    // a null flag throws NullPointerException.
    return provider.isPrimaryStyle().booleanValue() ? SpeedLimitSignLayout.PRIMARY_STYLE : SpeedLimitSignLayout.SECONDARY_STYLE;
  }

  @Override
  public final boolean isNullable() {
    return false;
  }
}
