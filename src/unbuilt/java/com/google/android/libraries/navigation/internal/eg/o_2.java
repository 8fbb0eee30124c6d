/*
 * Callback run with a view and a binding context: it casts the context to vc.a_2, sends the focus
 * accessibility event from the view, then calls b() on that state.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.cs_2;

public final class o_2 implements com.google.android.libraries.navigation.internal.mp.af_2 {
    @Override
    public final void a(View view, cs_2 context) {
        com.google.android.libraries.navigation.internal.vc.a_2 state = (com.google.android.libraries.navigation.internal.vc.a_2) context;

        com.google.android.libraries.navigation.internal.mz.x_2 style = ab_2.a;
        view.sendAccessibilityEvent(8); // AccessibilityEvent.TYPE_VIEW_FOCUSED = 8

        state.b();
    }
}
