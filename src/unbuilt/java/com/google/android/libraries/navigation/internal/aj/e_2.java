/*
 * Builds day/night color and drawable pairs from resource ids and decides per context which member
 * of a pair to use. d(Context) first reads a theme attribute that can force night or day;
 * otherwise it uses a night mode indicator cached weakly per context, else one looked up from the
 * context, else an application-wide one. It answers night only when the indicator found reports
 * so.
 */
package com.google.android.libraries.navigation.internal.aj;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

import com.google.android.libraries.navigation.internal.nightmode.f_2;
import com.google.android.libraries.navigation.internal.nightmode.g_2;
import com.google.android.libraries.navigation.internal.resource.ah_2;
import com.google.android.libraries.navigation.internal.resource.j_2;
import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yk.an_2;
import com.google.android.libraries.navigation.internal.yk.h_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class e_2 {
    public static a_2 a(int dayResId, int nightResId) {
        x_2 dayColor = j_2.f(dayResId);
        x_2 nightColor = j_2.f(nightResId);
        return new a_2(dayColor, nightColor);
    }

    public static b_2 b(int dayResId, int nightResId) {
        ah_2 dayDrawable = j_2.g(dayResId);
        ah_2 nightDrawable = j_2.g(nightResId);
        return new b_2(dayDrawable, nightDrawable);
    }

    static Object c(c_2 value, Context context) {
        // Night selects e(), otherwise d(); d(context) is run again on every call.
        return d(context) ? value.e() : value.d();
    }

    public static boolean d(Context context) {
        TypedValue typedValue = new TypedValue();
        boolean res = context.getTheme().resolveAttribute(com.google.android.libraries.navigation.internal.f.a_2.a, typedValue, true);
        // The theme may force night (2) or day (3); otherwise (1) the night mode indicator decides.
        int nightMode = res ? d_2.a()[typedValue.data] : 1;
        // An absent attribute gives mode 1; otherwise its data indexes d_2's table, so data 1
        // gives 2, case 1, night; data 2 gives 3, case 2, day; data 0 gives 1, default. Data
        // outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        switch (nightMode - 1) {
            case 1:
                return true;
            case 2:
                return false;
            default:
                // Indicators are cached weakly per context.
                WeakHashMap cache = com.google.android.libraries.navigation.internal.em.e_2.a;
                // Keys and values are both weak, so an entry whose indicator was collected yields
                // null and the lookup runs again.
                Reference reference = (WeakReference) cache.get(context);
                com.google.android.libraries.navigation.internal.em.b_2 nightModeSource;
                if (reference != null) {
                    nightModeSource = (com.google.android.libraries.navigation.internal.em.b_2) reference.get();
                } else {
                    nightModeSource = null;
                }
                if (nightModeSource == null) {
                    // An Application context is never searched; a MEDIUM-level message is logged
                    // and the lookup falls through to the application-wide indicator.
                    if (context instanceof Application) {
                        ((h_2) ((h_2) com.google.android.libraries.navigation.internal.yk.j_2.b.h(an_2.MEDIUM)).F(412))
                                .p("NightModeIndicator queried from the Application context instead of activity");
                    } else {
                        // Gets an f_2 holder for this context and maps it through a() to an
                        // indicator.
                        nightModeSource = (com.google.android.libraries.navigation.internal.em.b_2) com.google.android.libraries.navigation.internal.gg.a_2.a(f_2.class,
                                context).b(holder -> ((f_2) holder).a()).f();
                    }
                    // Only a found indicator is cached, so a miss is retried on the next call.
                    if (nightModeSource != null) {
                        cache.put(context, new WeakReference<>(nightModeSource));
                    }
                }
                if (nightModeSource == null) {
                    // Fall back to the application-wide indicator.
                    ao_2 globalHolder;
                    // A ClassCastException from the global lookup falls back to yg a_2.a so the
                    // chain continues instead of throwing.
                    try {
                        globalHolder = ao_2.h(com.google.android.libraries.navigation.internal.gg.b_2.a.a(g_2.class));
                    } catch (ClassCastException e) {
                        globalHolder = com.google.android.libraries.navigation.internal.yg.a_2.a;
                    }
                    nightModeSource = (com.google.android.libraries.navigation.internal.em.b_2) globalHolder.b(holder -> ((g_2) holder).c())
                            .f();
                }
                // Finding no indicator at all counts as day.
                if (nightModeSource != null && nightModeSource.c()) {
                    return true;
                }
                // Only the default path that ends in day calls m b_2.a; forced day in case 2
                // returns without it.
                com.google.android.libraries.navigation.internal.m.b_2.a(context);
                return false;
        }
    }
}
