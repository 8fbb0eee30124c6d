/*
 * Context-aware binding that returns ax$c.d applied to the Android Context passed alongside the
 * evaluation context.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.by;
import com.google.android.libraries.navigation.internal.binding.cs_2;

public final class bc_2 implements by {
    @Override
    public final Object a(cs_2 evalContext, Context context) {
        com.google.android.libraries.navigation.internal.ej.a_2 provider = (com.google.android.libraries.navigation.internal.ej.a_2) evalContext;
        // The result depends only on the Android Context argument, not on any state read from the
        // evaluation context.
        return ax$c.d(context);
    }
}
