/*
 * Context-aware binding yielding true only when the model's u() is true and mp.aq_2.b also holds
 * for the context.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.by;
import com.google.android.libraries.navigation.internal.binding.cs_2;

public final class al_2 implements by {
    @Override
    public final Object a(cs_2 evalContext, Context context) {
        // The vc.b_2 cast is stored as um.c_2, so vc.b_2 must be assignable to it; only u() is
        // used afterwards.
        com.google.android.libraries.navigation.internal.um.c_2 promptModel = (com.google.android.libraries.navigation.internal.vc.b_2) evalContext;
        com.google.android.libraries.navigation.internal.mz.a_2 unused = ax_2.a;
        // && short-circuits, so b(context) is never called when u() is false.
        return promptModel.u() && com.google.android.libraries.navigation.internal.mp.aq_2.b(context);
    }
}
