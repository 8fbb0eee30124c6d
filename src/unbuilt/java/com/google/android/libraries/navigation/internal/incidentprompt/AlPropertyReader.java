/*
 * Binding property reader that evaluates against a slide a_2 context and returns that context's
 * a() value, while b() reports false. Any other context type makes the cast throw.
 */
package com.google.android.libraries.navigation.internal.incidentprompt;

import com.google.android.libraries.navigation.internal.slide.a_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class AlPropertyReader implements dd_2 {

  @Override
  public final boolean b() {
    return false;
  }

  @Override
  public final Object a(cs_2 evalContext) {
    a_2 slideController = (a_2) evalContext;
    return slideController.a();
  }
}
