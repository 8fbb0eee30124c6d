/*
 * Static helpers for prompts built from an iy_2 report. b turns a report into a d_2, choosing the
 * sound through a, which reads the static map c from iv_2 tones to g_2 ids. c passes the value
 * from ce.d_2.a to the prompt's M, and gives ce.d_2.a an ad_2 that later forwards ah_2 values to
 * the same M.
 */
package com.google.android.libraries.navigation.internal.ul;

import com.google.android.libraries.navigation.internal.guidance2.eh_2;
import com.google.android.libraries.navigation.internal.guidance2.iv_2;
import com.google.android.libraries.navigation.internal.guidance2.iy_2;
import com.google.android.libraries.navigation.internal.ed.g_2;
import com.google.android.libraries.navigation.internal.yi.ev_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;

public final class ae
{
    public static final int a;
    private static final com.google.android.libraries.navigation.internal.yk.j_2 b;
    private static final ez_2 c;
    
    static {
        a = 0;
        b = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.ul.ae");
        // Sound resource for each alert tone; DEFAULT_NONE has none.
        final ev_2 builder = new ev_2();
        // The -1 for DEFAULT_NONE is returned as is by a; it is not replaced by the fallback that
        // a uses for tones absent from c.
        builder.f(iv_2.DEFAULT_NONE, -1);
        builder.f(iv_2.DING_DAH, g_2.g);
        builder.f(iv_2.DING_DEE, g_2.h);
        builder.f(iv_2.DING_DONG, g_2.i);
        builder.f(iv_2.DRING_DRING, g_2.j);
        builder.f(iv_2.TAH_LAH_LAH, g_2.k);
        builder.f(iv_2.TOO_LOO, g_2.l);
        c = builder.e();
    }
    
    public static com.google.android.libraries.navigation.internal.sd.d_2 b(final iy_2 report, final int seconds, final String text, final com.google.android.libraries.navigation.internal.sc.h_2 factory) {
        // Text in f is required. Code e picks the tone, and an unknown code is treated as
        // DEFAULT_NONE, which gives id -1.
        if (report.f.size() > 0) {
            final iv_2 tone = iv_2.b(report.e);
            return factory.c(a((tone == null) ? iv_2.DEFAULT_NONE : tone), report.f, seconds, text);
        }
        // With empty f, the error is logged and an OTHER d_2 with empty text and -1 is returned
        // instead.
        com.google.android.libraries.navigation.internal.b.b_2.d(com.google.android.libraries.navigation.internal.ng.a_2.a, "Unexpected TrafficReportPrompt without spoken text.", '\u0738', ae.b);
        return new com.google.android.libraries.navigation.internal.sd.d_2(com.google.android.libraries.navigation.internal.sd.c_2.OTHER, null, "", null, null, -1);
    }
    
    public static void c(final iy_2 report, final com.google.android.libraries.navigation.internal.bq.d_2 renderer, final s_2 prompt) {
        // Bit 0x20 of b gates this step. A null content or shape falls back to its default
        // instance before l_2.a converts it.
        if ((report.b & 0x20) != 0x0) {
            final eh_2 content = report.i;
            final com.google.android.libraries.navigation.internal.acu.ah_2 shape = ((content == null) ? eh_2.a : content).w;
            final com.google.android.libraries.navigation.internal.bu.d_2 labels = (com.google.android.libraries.navigation.internal.bu.d_2)com.google.android.libraries.navigation.internal.bu.l_2.a((shape == null) ? com.google.android.libraries.navigation.internal.acu.ah_2.a : shape);
            prompt.M(com.google.android.libraries.navigation.internal.ce.d_2.a(labels.a, labels.b, renderer, new ad_2(prompt)));
        }
    }
    
    static int a(final iv_2 tone) {
        // Any tone missing from c yields g_2.i, the same id that DING_DONG maps to.
        final Integer id = (Integer)ae.c.get(tone);
        int intValue;
        if (id != null) {
            intValue = id;
        }
        else {
            intValue = g_2.i;
        }
        return intValue;
    }
}
