/*
 * Builds the layout for c$b prompts by passing two things to at_2.l: the inherited i(...) result
 * for two y.a_2 colours and yg.a_2.a, and an aa_2 wrapping at_2.c_4, the same wrapper at$d uses.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.views2.aa_2;
import com.google.android.libraries.navigation.internal.views2.g_2;
import com.google.android.libraries.navigation.internal.um.c$b;
import com.google.android.libraries.navigation.internal.ws.b_2;

final class at$a extends at_2<c$b> implements com.google.android.libraries.navigation.internal.xy.e_2 {
    /**
     * Name key created once when the class loads and returned by c() on every call.
     */
    private static final b_2 a = b_2.d("DefaultPreferredPromptButtonWithoutTimeoutLayout");

    public at$a() {
    }

    @Override
    protected final g_2 a() {
        return at_2.l(i(com.google.android.libraries.navigation.internal.y.a_2.b(), com.google.android.libraries.navigation.internal.y.a_2.q(), com.google.android.libraries.navigation.internal.yg.a_2.a), new aa_2(at_2.c_4));
    }

    @Override
    public final b_2 c() {
        return a;
    }
}
