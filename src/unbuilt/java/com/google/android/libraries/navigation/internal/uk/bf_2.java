/*
 * Returns Boolean true only when aq_2.b(context) is true and u() on the um.c_2 context is false.
 * u() is called only after aq_2.b succeeds, and bp_2 computes the same value.
 */
package com.google.android.libraries.navigation.internal.uk;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.cs_2;

public final class bf_2 implements com.google.android.libraries.navigation.internal.mp.by {
  @Override
  public final Object a(cs_2 evalContext, Context context) {
    com.google.android.libraries.navigation.internal.um.c_2 promptModel =
        (com.google.android.libraries.navigation.internal.um.c_2) evalContext;
    return Boolean.valueOf(
        com.google.android.libraries.navigation.internal.mp.aq_2.b(context) && !promptModel.u());
  }
}
