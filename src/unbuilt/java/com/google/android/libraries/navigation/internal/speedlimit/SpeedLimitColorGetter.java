/*
 * Binding that returns SpeedLimitSignLayout.ICON_SIZE for every context and never reads the
 * provider's flags.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;

public final class SpeedLimitColorGetter implements Binding {

  @Override
  public final Object getValue(EvalContext context) {
    // The cast still runs, so a context that is not a UnitsProvider throws ClassCastException
    // before the constant is returned.
    UnitsProvider provider = (UnitsProvider) context;
    return SpeedLimitSignLayout.ICON_SIZE;

  }

  @Override
  public final boolean isNullable() {
    return false;
  }
}
