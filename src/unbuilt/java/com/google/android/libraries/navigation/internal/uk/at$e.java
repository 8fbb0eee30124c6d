/*
 * Describes an empty View with two zero-sized a_2.f attributes and a 1.0F value. Its last
 * attribute is bound through da_2.b to bf_2. The aa(1.0F) call also appears in one of at$c's
 * sizing groups.
 */
package com.google.android.libraries.navigation.internal.uk;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.ah_2;
import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.da_2;
import com.google.android.libraries.navigation.internal.views2.g_2;
import com.google.android.libraries.navigation.internal.views2.m_2;
import com.google.android.libraries.navigation.internal.resource.a_2;
import com.google.android.libraries.navigation.internal.prompts.c_2;
import com.google.android.libraries.navigation.internal.ws.b_2;

final class at$e extends bt_2<c_2> implements com.google.android.libraries.navigation.internal.xy.e_2 {
    /**
     * Name key created once when the class loads and returned by c().
     */
    private static final b_2 a = b_2.d("EmptySpacingButtonLayout");

    public at$e() {
    }

    @Override
    protected final g_2 a() {
        return new com.google.android.libraries.navigation.internal.mu.e_2(View.class, new m_2[]{ah_2.ac(a_2.f(0)), ah_2.P(a_2.f(0)), ah_2.aa(1.0F), ah_2.D(da_2.b(new bf_2()))});
    }

    @Override
    public final b_2 c() {
        return a;
    }
}
