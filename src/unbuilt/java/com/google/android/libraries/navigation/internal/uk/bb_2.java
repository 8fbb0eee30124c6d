/*
 * Implements dd_2 by casting the evaluation context to um.c$d and returning its c() result; b()
 * returns false, and any other context type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$d;

public final class bb_2 implements dd_2 {
  @Override
  public final boolean b() {
    return false;
  }

  @Override
  public final Object a(cs_2 evalContext) {
    c$d alertPrompt = (c$d) evalContext;
    return alertPrompt.c();
  }
}
