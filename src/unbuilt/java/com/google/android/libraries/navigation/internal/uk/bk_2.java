/*
 * Returns Boolean true when by.g, evaluated on the um.c_2 context, gives true, and otherwise
 * returns the result of aj.e_2.d(context). By short-circuit evaluation, e_2.d is never called once
 * by.g yields true.
 */
package com.google.android.libraries.navigation.internal.uk;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.cs_2;

public final class bk_2 implements com.google.android.libraries.navigation.internal.mp.by {
  @Override
  public final Object a(cs_2 evalContext, Context context) {
    com.google.android.libraries.navigation.internal.um.c_2 promptModel =
        (com.google.android.libraries.navigation.internal.um.c_2) evalContext;
    return Boolean.valueOf(
        ((Boolean) by.g.a(promptModel)).booleanValue()
            || com.google.android.libraries.navigation.internal.aj.e_2.d(context));
  }
}
