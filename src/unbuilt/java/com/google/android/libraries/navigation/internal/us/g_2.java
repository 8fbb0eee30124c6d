/*
 * Keeps step items for a route and refreshes them in d from the helper's selected route. d
 * compares the route's steps with the cached array g. When they differ, it builds a new item for
 * each step through an em_2 and replaces h. Otherwise it pushes new duration and arrival texts
 * into the existing items in place. For each step after the first, d takes the leg duration from
 * the difference of consecutive per-leg seconds, colours it by the leg's delay state and day or
 * night mode, and formats an arrival time in the leg's time zone. a and b read the item at index
 * 1, and d always ends by calling cy_2.a(this).
 */
package com.google.android.libraries.navigation.internal.us;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import com.google.android.libraries.navigation.internal.guidance2.ar_2;
import com.google.android.libraries.navigation.internal.guidance2.gb_2;
import com.google.android.libraries.navigation.internal.acu.ia$a;
import com.google.android.libraries.navigation.internal.guidance2.y_2;
import com.google.android.libraries.navigation.internal.guidance2.z_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.bn_2;
import com.google.android.libraries.navigation.internal.route.cg_2;
import com.google.android.libraries.navigation.internal.styling.l_2;
import com.google.android.libraries.navigation.internal.ii.m$a;
import com.google.android.libraries.navigation.internal.styling.m_2;
import com.google.android.libraries.navigation.internal.styling.r_2;
import com.google.android.libraries.navigation.internal.styling.t_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.cy_2;
import com.google.android.libraries.navigation.internal.rk.k_2;
import com.google.android.libraries.navigation.internal.sy.h_2;
import com.google.android.libraries.navigation.internal.vd.c$a;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTimeZone;

public class g_2 implements cs_2 {
    /**
     * First leg's duration text, set in d when step index 1 gets a duration; returned by c.
     */
    protected CharSequence f;
    /**
     * Steps from the last refresh that changed them, compared element by element in d.
     */
    protected cg_2[] g;
    /**
     * One shared instance handed to every item that d builds.
     */
    protected final c$a i = new f_2();
    protected final Context a_5;
    protected final Resources b;
    protected final com.google.android.libraries.navigation.internal.mg.b_2 c;
    protected final m_2 d;
    protected final m$a e;
    /**
     * Current items; d casts them to vd c_2 and indexes them by step number.
     */
    protected er_2 h;

    /**
     * The clock is read in d for the current instant behind arrival times, and theme is passed on
     * when durations are formatted.
     */
    public g_2(Context context, com.google.android.libraries.navigation.internal.mg.b_2 clock, Resources resources,
            m_2 styler, m$a theme, k_2 unused) {
        this.a_5 = context;
        this.b = resources;
        this.c = clock;
        this.d = styler;
        this.e = theme;
        ia$a defaultDelay = ia$a.DELAY_NODATA;
        int listFlags = er_2.d;
        this.h = lr_2.a;
    }

    /**
     * Returns null unless at least two items exist.
     */
    public Spanned a() {
        if (this.h.size() >= 2) {
            return ((com.google.android.libraries.navigation.internal.vd.c_2) this.h.get(1)).a();
        }
        return null;
    }

    /**
     * Same rule as a, but reads the item's b text.
     */
    public Spanned b() {
        if (this.h.size() >= 2) {
            return ((com.google.android.libraries.navigation.internal.vd.c_2) this.h.get(1)).b();
        }
        return null;
    }

    public CharSequence c() {
        return this.f;
    }

    /**
     * nightMode selects which colour set is used for the duration texts.
     */
    public void d(h_2 locationMapHelper, boolean nightMode) {
        boolean stepsChanged;
        com.google.android.libraries.navigation.internal.ro.b_2 selectedRoute = locationMapHelper.c();
        bd_2 routeConfig = locationMapHelper.b().f();
        em_2 paneBuilder = new em_2();
        er_2 stepList = routeConfig.F();
        // The step items are rebuilt only when the list of steps has changed.
        if (this.g == null || stepList.size() != this.g.length) {
            stepsChanged = true;
        } else {
            stepsChanged = false;
            // Checks every index without stopping early; one unequal pair marks the steps as
            // changed.
            for (int stepIndex = 0; stepIndex < stepList.size(); stepIndex++) {
                if (!this.g[stepIndex].equals(stepList.get(stepIndex))) {
                    stepsChanged = true;
                }
            }
        }
        // The cached array is replaced only on a change, so equal steps keep the old array.
        if (stepsChanged && routeConfig.F() != null) {
            this.g = (cg_2[]) routeConfig.F().toArray(new cg_2[0]);
        }
        boolean showsPlaceholder = false;
        // Leg texts are produced only when the route's c() and its field i are both not -1.
        if (selectedRoute.c() != -1 && selectedRoute.i != -1) {
            showsPlaceholder = true;
        }
        int[] rawTravelSecondsPerLeg = routeConfig.X(selectedRoute.a());
        double distHere = selectedRoute.a();
        bn_2[] legs = routeConfig.Y();
        int[] legEstimates = new int[legs.length];
        // For example, if leg 0 lies ahead and has a counted delay of 120, every later leg's
        // estimate gains 120, but leg 0's own estimate does not.
        int totalSignalSeconds = 0;
        for (int index = 0; index < legs.length; index++) {
            double distLeg = routeConfig.a(legs[index].k);
            legEstimates[index] = routeConfig.s(distHere, distLeg) + totalSignalSeconds;
            z_2 traffic = routeConfig.e.c(index).d;
            // Delays of legs still ahead are added to the estimates of the following legs.
            if (!(distLeg <= distHere) && traffic != null) {
                // Type 0 counts as y_2.a, and y_2.c delays are never added.
                int trafficType = y_2.a(traffic.c);
                if (trafficType == 0) {
                    trafficType = y_2.a;
                }
                if (trafficType != y_2.c) {
                    totalSignalSeconds += traffic.b;
                }
            }
        }
        int i3 = 0;
        // Step i3's texts describe leg i3 - 1, so step 0 gets none.
        while (i3 < routeConfig.n()) {
            cg_2 step = (cg_2) routeConfig.F().get(i3);
            SpannableString spannableString = new SpannableString("");
            Spannable spannable = null;
            // The bound check keeps leg and leg - 1 inside rawTravelSecondsPerLeg.
            if (i3 > 0 && i3 - 1 < rawTravelSecondsPerLeg.length && showsPlaceholder) {
                int leg = i3 - 1;
                // With entries 300 and 900, step 2 gets 900 - 300 = 600 s, and step 1 takes 300 as
                // it stands.
                int durationSeconds = i3 > 1 ? rawTravelSecondsPerLeg[leg] - rawTravelSecondsPerLeg[i3 - 2] : rawTravelSecondsPerLeg[leg];
                // Durations under 60 s are shown as 60.
                Spanned durationText = t_2.d(this.a_5.getResources(), Math.max(durationSeconds, 60), 2, this.e);
                bd_2 routeParams = selectedRoute.b;
                as_2.p(leg, ((lr_2) routeParams.G).c);
                ia$a state = (ia$a) routeParams.G.get(leg);
                // A missing state is treated as DELAY_NODATA.
                if (state == null) {
                    state = ia$a.DELAY_NODATA;
                }
                // The text color depends on the delay state of the leg and on the day/night mode.
                int colorRes;
                if (nightMode) {
                    // Ordinals 1, 2 and 3 get their own colours, and any other ordinal uses the
                    // last branch; the daytime block below mirrors this.
                    int ordinal = state.ordinal();
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            colorRes = com.google.android.libraries.navigation.internal.ca.b_2.a;
                        } else if (ordinal == 3) {
                            colorRes = com.google.android.libraries.navigation.internal.f.b_2.a;
                        } else {
                            colorRes = com.google.android.libraries.navigation.internal.f.b_2.e;
                        }
                    } else {
                        colorRes = com.google.android.libraries.navigation.internal.f.b_2.c;
                    }
                } else {
                    int ordinal = state.ordinal();
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            colorRes = com.google.android.libraries.navigation.internal.ca.b_2.b;
                        } else if (ordinal == 3) {
                            colorRes = com.google.android.libraries.navigation.internal.f.b_2.b;
                        } else {
                            colorRes = com.google.android.libraries.navigation.internal.f.b_2.f;
                        }
                    } else {
                        colorRes = com.google.android.libraries.navigation.internal.f.b_2.d;
                    }
                }
                l_2 styledText = new l_2(durationText);
                styledText.i(this.b.getColor(colorRes));
                spannable = styledText.b();
                // Arrival text is set only for legs that have an estimate.
                if (leg < legEstimates.length) {
                    // Epoch seconds: the leg estimate plus now, so an estimate of 600 at now =
                    // 1,000,000 s gives 1,000,600.
                    long arrivalSeconds = ((long) legEstimates[leg]) + TimeUnit.MILLISECONDS.toSeconds(this.c.g().toEpochMilli());
                    ar_2 timeZoneInfo = ((gb_2) routeConfig.e.a.h.get(leg)).f;
                    // A missing time zone falls back to ar_2.a.
                    if (timeZoneInfo == null) {
                        timeZoneInfo = ar_2.a;
                    }
                    // Unknown zone ids use the default zone, because DateTimeZone.forID throws on
                    // ids it doesn't know.
                    DateTimeZone zone = DateTimeZone.getAvailableIDs().contains(timeZoneInfo.c)
                            ? DateTimeZone.forID(timeZoneInfo.c) : DateTimeZone.getDefault();
                    SpannableString arrivalText = new SpannableString(r_2.a(this.a_5, arrivalSeconds, zone.toTimeZone(), timeZoneInfo.d).a);
                    spannableString = arrivalText;
                }
                // Only step 1's duration, the first leg's, is kept for c.
                if (i3 == 1) {
                    this.f = durationText;
                }
            }
            // When steps are unchanged, the item at index i3 gets the new texts, so h needs one
            // entry per step from the earlier rebuild.
            if (stepsChanged) {
                // Text wraps only for steps after the first, and only when the route has more than
                // two steps.
                boolean wrapTextAtBr = false;
                if (i3 > 0 && routeConfig.F().size() > 2) {
                    wrapTextAtBr = true;
                }
                // The item for index n() - 1 is the one flagged as last.
                paneBuilder.h(new com.google.android.libraries.navigation.internal.ve.e_2(i3, this.a_5, i3 == routeConfig.n() - 1,
                        step.W(), wrapTextAtBr, step.S(), spannable, spannableString, this.i, null));
            } else {
                ((com.google.android.libraries.navigation.internal.vd.c_2) this.h.get(i3)).d(spannable);
                ((com.google.android.libraries.navigation.internal.vd.c_2) this.h.get(i3)).c(spannableString);
            }
            i3++;
        }
        // Each built item is mapped through e_2 and collected into a new er_2 that replaces h.
        if (stepsChanged) {
            this.h = (er_2) paneBuilder.g().stream().map(new e_2())
                    .collect(com.google.android.libraries.navigation.internal.yi.bn_2.a);
        }
        // selectedRoute.e() runs only when leg texts were produced.
        if (showsPlaceholder) {
            selectedRoute.e();
        } else {
            ia$a noDataState = ia$a.DELAY_NODATA;
        }
        // Called on every refresh, including when nothing changed.
        cy_2.a(this);
    }
}
