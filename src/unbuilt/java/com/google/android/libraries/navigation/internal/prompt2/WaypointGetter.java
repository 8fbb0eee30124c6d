/*
 * Binding that returns the prompt settings' b() value as is. A context that is not a prompts.b_2
 * makes the cast throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.prompts.b_2;

/**
 * Binding that reads a property of the prompt settings.
 */
public final class WaypointGetter implements dd_2 {

  @Override
  public final Object a(cs_2 ctx) {
    return ((b_2) ctx).b();
  }

  @Override
  public final boolean b() {
    return false;
  }
}
