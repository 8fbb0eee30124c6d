/*
 * Binding property reader that returns c() from a vc a_2 evaluation context, with b() reporting
 * false. Any other context type makes the cast throw.
 */
package com.google.android.libraries.navigation.internal.incidentprompt;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.vc.a_2;

public final class PromptCallbacks implements dd_2{

  @Override
  public final boolean b() {
    return false;
  }

  @Override
  public final Object a(cs_2 evalContext) {
    a_2 entryBuilder = (a_2) evalContext;
    return entryBuilder.c();
  }
}
