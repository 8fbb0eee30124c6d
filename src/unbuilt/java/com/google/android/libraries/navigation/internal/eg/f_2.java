/*
 * View action for a vc.a_2 context: it first sends accessibility event type 8 from the given view,
 * then calls the context's b().
 */
package com.google.android.libraries.navigation.internal.eg;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.cs_2;

public final class f_2 implements com.google.android.libraries.navigation.internal.mp.af_2 {
    @Override
    public final void a(View view, cs_2 evalContext) {
        com.google.android.libraries.navigation.internal.vc.a_2 viewState = (com.google.android.libraries.navigation.internal.vc.a_2) evalContext;
        com.google.android.libraries.navigation.internal.yk.j_2 logger = n_2.a;
        view.sendAccessibilityEvent(8);
        // The accessibility event is dispatched before b() runs; the cast above throws for any
        // context that is not a vc.a_2.
        viewState.b();
    }
}
