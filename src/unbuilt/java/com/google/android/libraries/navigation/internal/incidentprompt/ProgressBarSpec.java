/*
 * Declares a ProgressBar view bound to a slide a_2 model. a() supplies the view class and its
 * property bindings, and c() supplies a shared logger tagged "ProgressBarLayout".
 */
package com.google.android.libraries.navigation.internal.incidentprompt;

import android.widget.ProgressBar;

import com.google.android.libraries.navigation.internal.slide.a_2;
import com.google.android.libraries.navigation.internal.f.i_2;
import com.google.android.libraries.navigation.internal.binding.ah_2;
import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.views2.g_2;
import com.google.android.libraries.navigation.internal.views2.m_2;
import com.google.android.libraries.navigation.internal.views2.o_2;
import com.google.android.libraries.navigation.internal.tag.b_2;

final class ProgressBarSpec extends bt_2<a_2> implements com.google.android.libraries.navigation.internal.xy.e_2{

    private static final b_2 logger = b_2.d("ProgressBarLayout");

    public ProgressBarSpec() {}

    @Override
    protected final g_2 a() {
        // The bindings are an o_2 wrapping i_2.b, two ah_2 properties fixed at -1, two driven by
        // y_2 and z_2, and one read through AlPropertyReader, which takes its value from the bound
        // a_2 model.
        return new com.google.android.libraries.navigation.internal.mu.e_2(ProgressBar.class, new m_2[]{new o_2(i_2.b), ah_2.ad(Integer.valueOf(-1)), ah_2.Q(Integer.valueOf(-1)), ah_2.ax(new y_2()), ah_2.aw(new z_2()), ah_2.af(new AlPropertyReader())});
    }

    @Override
    public final b_2 c() {
        return logger;
    }
}
