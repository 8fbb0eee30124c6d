/*
 * Binding that returns the boxed Integer 1 for any prompt settings.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.prompts.b_2;

/**
 * Binding that always yields 1.
 */
public final class ConstantOneGetter implements dd_2 {

  @Override
  public final Object a(cs_2 ctx) {
    // The cast throws ClassCastException for a context that is not a prompts.b_2.
    b_2 settings = (b_2) ctx;
    return 1;
  }

  @Override
  public final boolean b() {
    return false;
  }
}
