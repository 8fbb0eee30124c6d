/*
 * Context-aware binding that builds an n$a from the vc.a_2 context's f() value, two fixed
 * dimensions of 8 and 4 from mz.a_2.f, and the result of y.a_2.h().
 */
package com.google.android.libraries.navigation.internal.eg;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.by;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.uk.n$a;

public final class d_2 implements by {
    @Override
    public final Object a(cs_2 evalContext, Context context) {
        com.google.android.libraries.navigation.internal.vc.a_2 viewState = (com.google.android.libraries.navigation.internal.vc.a_2) evalContext;
        // Only the first argument varies with the evaluation context; the 8 and 4 dimensions and
        // the h() value are rebuilt identically on every call.
        return new n$a(viewState.f(), com.google.android.libraries.navigation.internal.mz.a_2.f(8),
                com.google.android.libraries.navigation.internal.mz.a_2.f(4),
                com.google.android.libraries.navigation.internal.y.a_2.h());
    }
}
