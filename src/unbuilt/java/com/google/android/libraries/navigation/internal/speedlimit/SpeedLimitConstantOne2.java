/*
 * Binding that returns the boxed Integer 1 for every context.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;

public final class SpeedLimitConstantOne2 implements Binding {

  @Override
  public final Object getValue(EvalContext context) {
    // The cast makes a context that is not a UnitsProvider throw ClassCastException, even though
    // the result ignores the provider.
    UnitsProvider provider = (UnitsProvider) context;
    return 1;

  }

  @Override
  public final boolean isNullable() {
    return false;
  }
}
