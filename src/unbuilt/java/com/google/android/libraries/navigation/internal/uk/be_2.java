/*
 * Returns Boolean true only when aq_2.b(context) is true and l() is false on the context, which is
 * cast to c$d and held as c$b. Because && short-circuits, l() is never called when aq_2.b is
 * false.
 */
package com.google.android.libraries.navigation.internal.uk;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.um.c$b;
import com.google.android.libraries.navigation.internal.um.c$d;

public final class be_2 implements com.google.android.libraries.navigation.internal.mp.by {
  @Override
  public final Object a(cs_2 evalContext, Context context) {
    c$b details = (c$d) evalContext;
    return Boolean.valueOf(
        com.google.android.libraries.navigation.internal.mp.aq_2.b(context) && !details.l());
  }
}
