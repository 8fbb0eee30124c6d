/*
 * Turns the route alerts held by a bu_2 parameter object into route-decoration entries, and offers
 * two small helpers that pull lists out of a config object or a list of alerts. Method a copies
 * shared inputs from the h_2 parameters into a fresh per-alert cv.c_2, checks it and copies it
 * into a cv.d_2, then runs the alert through a permission check, a delay window and a label check.
 * Alerts that pass fill a cv.a_2 with priority, count, label, subtitle, detail text and icon,
 * which is checked and copied into a cv.b_2 and then turned into a cx.c_2 entry styled through
 * params2.j. Entries are added to incidentBuilder in input order, and each gets an id from
 * params2.a and a running count. The vote-count path can read and rewrite a stored list in the
 * settings store, so a call to a may have that side effect; b and c keep no state.
 */
package com.google.android.libraries.navigation.internal.cq;

import android.content.Context;

import com.google.android.libraries.navigation.internal.messages2.el_2;
import com.google.android.libraries.navigation.internal.guidance2.dk_2;
import com.google.android.libraries.navigation.internal.guidance2.ea_2;
import com.google.android.libraries.navigation.internal.guidance2.eb_2;
import com.google.android.libraries.navigation.internal.guidance2.eh_2;
import com.google.android.libraries.navigation.internal.guidance2.et_2;
import com.google.android.libraries.navigation.internal.guidance2.ev_2;
import com.google.android.libraries.navigation.internal.guidance2.ez_2;
import com.google.android.libraries.navigation.internal.guidance2.fa_2;
import com.google.android.libraries.navigation.internal.guidance2.fb_2;
import com.google.android.libraries.navigation.internal.guidance2.fh_2;
import com.google.android.libraries.navigation.internal.guidance2.gf_2;
import com.google.android.libraries.navigation.internal.guidance2.ia_2;
import com.google.android.libraries.navigation.internal.guidance2.ig_2;
import com.google.android.libraries.navigation.internal.yi.da_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;
import com.google.android.libraries.navigation.internal.yi.gh_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only static methods and no fields, so calls share nothing except what the settings store
 * and the passed-in objects hold.
 */
public final class bv_2 {
    /**
     * Walks params2.b in order and returns incidentBuilder.g() after adding one built entry per
     * alert that passes every filter; filtered alerts are silently dropped, while a null required
     * input aborts the whole call with an exception instead of a partial result.
     */
    public static er_2 a(bu_2 params) {
        em_2 incidentBuilder = new em_2();
        // The cast means any bu_2 that is not an h_2 fails with ClassCastException before any
        // alert is read.
        h_2 params2 = (h_2) params;
        List incidents = params2.b;
        // Counts only alerts that produced an entry, not loop positions, so ids stay dense: if
        // alerts 0 and 2 pass and alert 1 is filtered, they get counts 0 and 1.
        int incidentIndex = 0;
        for (int i = 0; i < incidents.size(); i++) {
            eh_2 routeAlert = (eh_2) incidents.get(i);
            com.google.android.libraries.navigation.internal.cv.c_2 incidentContext = new com.google.android.libraries.navigation.internal.cv.c_2();
            // throw null raises NullPointerException; the same check is repeated for each required
            // input, so one null alert or a null shared input ends the call for every alert, not
            // just this one.
            if (routeAlert == null) {
                throw null;
            }
            incidentContext.a = routeAlert;
            com.google.android.libraries.navigation.internal.nz.at_2 rendererFactory = params2.c;
            if (rendererFactory == null) {
                throw null;
            }
            incidentContext.b = rendererFactory;
            Context context = params2.d;
            if (context == null) {
                throw null;
            }
            incidentContext.c = context;
            com.google.android.libraries.navigation.internal.mg.b_2 clock = params2.e;
            if (clock == null) {
                throw null;
            }
            incidentContext.d = clock;
            com.google.android.libraries.navigation.internal.gn.h_2 config = params2.f;
            if (config == null) {
                throw null;
            }
            incidentContext.e = config;
            // f, i, j, h, l, m and n are copied without null checks, so they may be null or false;
            // g is always cleared to null before the copy.
            incidentContext.f = params2.g;
            incidentContext.i = params2.k;
            incidentContext.j = params2.n;
            // Bits 1 and 2 of o are set here and bit 4 a few lines down, so flags equals 7 only if
            // o held no other bits when the object was created; any other value falls through to
            // the IllegalStateException at the end of the loop body.
            incidentContext.o = (byte) (incidentContext.o | 3);
            incidentContext.g = null;
            incidentContext.h = params2.i;
            com.google.android.libraries.navigation.internal.ee.h_2 uiHelper = params2.o;
            if (uiHelper == null) {
                throw null;
            }
            incidentContext.k = uiHelper;
            com.google.android.libraries.navigation.internal.cu.o_2 permissionChecker = params2.p;
            incidentContext.l = permissionChecker;
            boolean detailed = params2.q;
            incidentContext.m = detailed;
            int flags = incidentContext.o | 4;
            incidentContext.o = (byte) flags;
            com.google.android.libraries.navigation.internal.bs.bd_2 badgeConfig = params2.r;
            incidentContext.n = badgeConfig;
            // The nested null checks repeat the ones done while filling incidentContext; if any
            // fails, control drops through to the IllegalStateException rather than reaching
            // continue.
            if (flags == 7) {
                eh_2 routeAlert2 = incidentContext.a;
                if (routeAlert2 != null) {
                    com.google.android.libraries.navigation.internal.nz.at_2 rendererFactory2 = incidentContext.b;
                    if (rendererFactory2 != null) {
                        Context context2 = incidentContext.c;
                        if (context2 != null) {
                            com.google.android.libraries.navigation.internal.mg.b_2 clock2 = incidentContext.d;
                            if (clock2 != null) {
                                com.google.android.libraries.navigation.internal.gn.h_2 experimentConfig = incidentContext.e;
                                if (experimentConfig != null) {
                                    // The seventh constructor argument is passed as null, matching
                                    // incidentContext.g, which was cleared above.
                                    com.google.android.libraries.navigation.internal.cv.d_2 immutableContext = new com.google.android.libraries.navigation.internal.cv.d_2(routeAlert2,
                                            rendererFactory2, context2, clock2, experimentConfig, incidentContext.f, null, incidentContext.h,
                                            incidentContext.i, incidentContext.j, uiHelper, permissionChecker, detailed, badgeConfig);
                                    eh_2 alert = immutableContext.a;
                                    com.google.android.libraries.navigation.internal.nz.at_2 rendererFactory3 = immutableContext.b;
                                    Context context3 = immutableContext.c;
                                    com.google.android.libraries.navigation.internal.gn.h_2 experimentConfig2 = immutableContext.e;
                                    boolean alternateText = immutableContext.j;
                                    // When alert.c is 22 the payload alert.d is read as an fb_2;
                                    // for any other kind the static fb_2.a is used, so the reads
                                    // below never see a null notice.
                                    fb_2 routeNotice = alert.c == 22 ? (fb_2) alert.d : fb_2.a;
                                    // formatterKey is only touched again inside the vote-count
                                    // branch.
                                    fu_2 formatterKey = com.google.android.libraries.navigation.internal.bu.l_2.c(alert);
                                    com.google.android.libraries.navigation.internal.cu.o_2 permissionChecker2 = immutableContext.l;
                                    Integer routeIndex = immutableContext.h;
                                    // Stays null unless every filter below passes; a null value
                                    // here makes the alert produce no entry and no id count.
                                    com.google.android.libraries.navigation.internal.cv.b_2 immutableConfig = null;
                                    // A non-null checker that returns true for this alert, route
                                    // index, badge config and detail flag drops the alert; with no
                                    // checker the alert always goes on to the delay test.
                                    if (permissionChecker2 == null || !permissionChecker2.a(alert, routeIndex, immutableContext.n, immutableContext.m)) {
                                        com.google.android.libraries.navigation.internal.zv.d_2 delayInfo = routeNotice.e;
                                        if (delayInfo == null) {
                                            delayInfo = com.google.android.libraries.navigation.internal.zv.d_2.a;
                                        }
                                        // Incidents with a delay between 1 and 59 are skipped.
                                        if (delayInfo.c <= 0 || delayInfo.c > 59) {
                                            // An alert.g value that fh_2.b does not map becomes
                                            // UNKNOWN, so it is handled as an ordinary notice
                                            // rather than an on-route problem.
                                            fh_2 severity = fh_2.b(alert.g);
                                            if (severity == null) {
                                                severity = fh_2.UNKNOWN;
                                            }
                                            // This flag picks the source of every later field:
                                            // kind-30 payload (eb_2) for route problems, kind-22
                                            // payload (fb_2) otherwise; the casts fall back to the
                                            // static defaults when the kind does not match.
                                            boolean isRouteProblem = severity == fh_2.ON_ROUTE_PROBLEM;
                                            int priority;
                                            int count;
                                            // Route problems take priority from position.c and
                                            // always use count 0; other notices take both from
                                            // routeNotice.j, so a missing j gives et_2.a's values.
                                            if (isRouteProblem) {
                                                com.google.android.libraries.navigation.internal.acu.bl_2 position = (alert.c
                                                        == 30 ? (eb_2) alert.d : eb_2.a).c;
                                                if (position == null) {
                                                    position = com.google.android.libraries.navigation.internal.acu.bl_2.a;
                                                }
                                                priority = position.c;
                                                count = 0;
                                            } else {
                                                et_2 quad = routeNotice.j;
                                                if (quad == null) {
                                                    quad = et_2.a;
                                                }
                                                priority = quad.c;
                                                count = quad.d;
                                            }
                                            // fromStep is built from the problem step or the
                                            // notice step; its b flag gates the whole entry and
                                            // its c flag gates the detail text below.
                                            com.google.android.libraries.navigation.internal.bt.e_2 fromStep;
                                            if (isRouteProblem) {
                                                ea_2 problemStep = (alert.c == 30 ? (eb_2) alert.d : eb_2.a).d;
                                                if (problemStep == null) {
                                                    problemStep = ea_2.a;
                                                }
                                                fromStep = com.google.android.libraries.navigation.internal.bt.e_2.a(problemStep, rendererFactory3);
                                            } else {
                                                fa_2 step = (alert.c == 22 ? (fb_2) alert.d : fb_2.a).l;
                                                if (step == null) {
                                                    step = fa_2.a;
                                                }
                                                fromStep = com.google.android.libraries.navigation.internal.bt.e_2.b(step, rendererFactory3);
                                            }
                                            String buildLabel;
                                            // Three conditions must all hold: fromStep.b, bit
                                            // 0x20000 of alert.b, and a label from l_2.d that
                                            // ar_2.c does not reject; buildLabel is only assigned
                                            // when the first two hold, which the && order
                                            // guarantees before it is read.
                                            if (fromStep.b && (alert.b & 0x20000) != 0
                                                    && !com.google.android.libraries.navigation.internal.yg.ar_2.c(buildLabel = com.google.android.libraries.navigation.internal.bu.l_2.d(alert,
                                                    alternateText))) {
                                                // mutableConfig collects the entry fields one by
                                                // one; its required fields are checked together just
                                                // before the immutable copy is built.
                                                com.google.android.libraries.navigation.internal.cv.a_2 mutableConfig = new com.google.android.libraries.navigation.internal.cv.a_2();
                                                mutableConfig.a = priority;
                                                mutableConfig.b = count;
                                                if (buildLabel == null) {
                                                    throw null;
                                                }
                                                mutableConfig.c = buildLabel;
                                                mutableConfig.d = alert;
                                                String subtitle;
                                                // A subtitle exists only when immutableContext.i is
                                                // true and l_2.e gives a non-empty string; with e
                                                // giving "A" and f giving "B" it becomes "A B", with
                                                // f empty it is just "A", otherwise it stays null.
                                                if (immutableContext.i && !com.google.android.libraries.navigation.internal.bu.l_2.e(alert)
                                                        .isEmpty()) {
                                                    if (!com.google.android.libraries.navigation.internal.bu.l_2.f(alert)
                                                            .isEmpty()) {
                                                        subtitle = com.google.android.libraries.navigation.internal.bu.l_2.e(alert)
                                                                + " "
                                                                + com.google.android.libraries.navigation.internal.bu.l_2.f(alert);
                                                    } else {
                                                        subtitle = com.google.android.libraries.navigation.internal.bu.l_2.e(alert);
                                                    }
                                                    subtitle.isEmpty();
                                                } else {
                                                    subtitle = null;
                                                }
                                                mutableConfig.h = subtitle;
                                                // Every path through this block calls
                                                // mutableConfig.a exactly once, with TRUE except
                                                // when a route problem gets a track title; the block
                                                // may also set the detail text g and, in the vote
                                                // branch, f.
                                                fillDetails:
                                                {
                                                    if (!isRouteProblem) {
                                                        if (fromStep.c) {
                                                            // timeRange reads the same routeNotice.e as the
                                                            // delay filter above, so any positive value reaching
                                                            // here is at least 60; values 1 to 59 never get this
                                                            // far.
                                                            com.google.android.libraries.navigation.internal.zv.d_2 timeRange = routeNotice.e;
                                                            if (timeRange == null) {
                                                                timeRange = com.google.android.libraries.navigation.internal.zv.d_2.a;
                                                            }
                                                            if (timeRange.c != 0) {
                                                                int delay = timeRange.c;
                                                                // A positive delay such as 120 is formatted by t_2.c
                                                                // with argument 2 and inserted into string resource
                                                                // qf.e_2.h; a negative delay leaves g null but still
                                                                // marks the entry and skips the vote logic.
                                                                mutableConfig.g = delay > 0
                                                                        ? context3.getString(com.google.android.libraries.navigation.internal.qf.e_2.h,
                                                                        com.google.android.libraries.navigation.internal.ii.t_2.c(context3.getResources(),
                                                                        delay, 2).toString()) : null;
                                                                mutableConfig.a(Boolean.TRUE);
                                                                break fillDetails;
                                                            }
                                                        }
                                                        fb_2 notice = alert.c == 22 ? (fb_2) alert.d : fb_2.a;
                                                        fa_2 step = notice.l;
                                                        if (step == null) {
                                                            step = fa_2.a;
                                                        }
                                                        // With no usable delay the notice step is rebuilt
                                                        // through e_2.b; when its c flag is false, or the
                                                        // marker count is zero or less, or marker.e is
                                                        // false, the entry is only marked TRUE and gets no
                                                        // detail text.
                                                        if (com.google.android.libraries.navigation.internal.bt.e_2.b(step,
                                                                rendererFactory3).c) {
                                                            ev_2 marker = notice.n;
                                                            // The null default ev_2.a is read for the count test
                                                            // before marker itself is replaced by it, so a
                                                            // missing marker passes or fails on ev_2.a's count.
                                                            if ((marker == null ? ev_2.a : marker).c > 0) {
                                                                if (marker == null) {
                                                                    marker = ev_2.a;
                                                                }
                                                                if (marker.e) {
                                                                    com.google.android.libraries.navigation.internal.mg.b_2 clock3 = immutableContext.d;
                                                                    com.google.android.libraries.navigation.internal.hr.f_2 settingsStore = immutableContext.f;
                                                                    com.google.android.libraries.navigation.internal.ee.h_2 uiHelper2 = immutableContext.k;
                                                                    // Marked TRUE before the feature checks, so the
                                                                    // entry keeps that mark even when the vote text
                                                                    // below is not produced.
                                                                    mutableConfig.a(Boolean.TRUE);
                                                                    // Vote text needs a settings store, a true u().g(),
                                                                    // a non-empty uiHelper2.e result for u().f(), and
                                                                    // H().h; if any fails, g stays unset and the entry
                                                                    // shows no count.
                                                                    if (settingsStore != null && experimentConfig2.u().g()
                                                                            && !uiHelper2.e(experimentConfig2.u().f()).isEmpty() && experimentConfig2.H().h) {
                                                                        ev_2 voteInfo = (alert.c == 22 ? (fb_2) alert.d : fb_2.a).n;
                                                                        if (voteInfo == null) {
                                                                            voteInfo = ev_2.a;
                                                                        }
                                                                        long voteCount = voteInfo.c;
                                                                        formatterKey.e_5().next();
                                                                        el_2 styleValue;
                                                                        int styleBits;
                                                                        // The style value from u().c() must exist and have
                                                                        // both bit 2 and bit 4 of its b field set; a vote
                                                                        // count below 1 also skips the text.
                                                                        if (voteCount >= 1L && (styleValue = experimentConfig2.u().c()) != null
                                                                                && ((styleBits = styleValue.b) & 2) != 0
                                                                                && (styleBits & 4) != 0) {
                                                                            // The thresholds in styleValue.d are passed through
                                                                            // da_2 with a cv.e_2 argument and then into gh_2.w
                                                                            // as sortedTable, which the next step searches with
                                                                            // floor.
                                                                            gh_2 sortedTable = gh_2.w(da_2.c(styleValue.d)
                                                                                    .b(new com.google.android.libraries.navigation.internal.cv.e_2())
                                                                                    .e());
                                                                            Long boxedVoteCount = voteCount;
                                                                            // The floor lookup may give null when no threshold
                                                                            // is at or below voteCount; bucket wraps that
                                                                            // result, bucket.e supplies bucketValue with the raw
                                                                            // count as its argument, and bucket.g() picks which
                                                                            // string resource is used.
                                                                            com.google.android.libraries.navigation.internal.yg.ao_2 bucket = com.google.android.libraries.navigation.internal.yg.ao_2.h((Long) sortedTable.floor(boxedVoteCount));
                                                                            Long bucketValue = (Long) bucket.e(boxedVoteCount);
                                                                            long longValue = bucketValue;
                                                                            com.google.android.libraries.navigation.internal.hr.x_2 listSettingKey = com.google.android.libraries.navigation.internal.hr.aa_2.bR;
                                                                            // The stored list under key bR is read with an empty
                                                                            // new ArrayList as the default, and the same list
                                                                            // object is appended to and written back, so the
                                                                            // stored list grows over time.
                                                                            List list = settingsStore.k(listSettingKey, new ArrayList<>());
                                                                            String voteText;
                                                                            // While fewer timestamps are stored than
                                                                            // styleValue.c allows, the count uses resource e or
                                                                            // g; once the limit is reached, it uses resource f
                                                                            // or just the number as text, for example "25" for a
                                                                            // bucket value of 25.
                                                                            if (list.size() < styleValue.c) {
                                                                                voteText = context3.getString(bucket.g()
                                                                                        ? com.google.android.libraries.navigation.internal.qf.e_2.e
                                                                                        : com.google.android.libraries.navigation.internal.qf.e_2.g,
                                                                                        bucketValue);
                                                                                // With a clock time of 200,000,000 ms the cutoff is
                                                                                // 200,000,000 minus 86,400,000, that is 113,600,000,
                                                                                // and cv.f_2 receives this cutoff to test the stored
                                                                                // entries.
                                                                                long millis = clock3.g().toEpochMilli();
                                                                                long cutoff = millis
                                                                                        - Duration.ofDays(1L).toMillis();
                                                                                // Records at most one display time per day.
                                                                                if (!da_2.c(list)
                                                                                        .h(new com.google.android.libraries.navigation.internal.cv.f_2(cutoff))) {
                                                                                    // The time is stored as a decimal string, and t
                                                                                    // writes the whole list back under the same key.
                                                                                    list.add(Long.toString(millis));
                                                                                    settingsStore.t(listSettingKey, list);
                                                                                }
                                                                            } else {
                                                                                voteText = bucket.g()
                                                                                        ? context3.getString(com.google.android.libraries.navigation.internal.qf.e_2.f,
                                                                                        bucketValue) : Long.toString(longValue);
                                                                            }
                                                                            mutableConfig.g = voteText;
                                                                            // The alternate-text flag from immutableContext.j
                                                                            // chooses between styleValue.f and styleValue.e for
                                                                            // mutableConfig.f.
                                                                            mutableConfig.f = alternateText ? styleValue.f : styleValue.e;
                                                                        }
                                                                    }
                                                                } else {
                                                                    mutableConfig.a(Boolean.TRUE);
                                                                }
                                                            } else {
                                                                mutableConfig.a(Boolean.TRUE);
                                                            }
                                                        } else {
                                                            mutableConfig.a(Boolean.TRUE);
                                                        }
                                                    } else {
                                                        // Route problems read their detail from the kind-30
                                                        // payload's e then d, falling back to the gf_2.a and
                                                        // aj_2.a defaults, so title is read from a non-null
                                                        // object.
                                                        gf_2 vehicleDetails = (alert.c == 30 ? (eb_2) alert.d : eb_2.a).e;
                                                        if (vehicleDetails == null) {
                                                            vehicleDetails = gf_2.a;
                                                        }
                                                        com.google.android.libraries.navigation.internal.acu.aj_2 trackOptions = vehicleDetails.d;
                                                        if (trackOptions == null) {
                                                            trackOptions = com.google.android.libraries.navigation.internal.acu.aj_2.a;
                                                        }
                                                        boolean hasTime = fromStep.c;
                                                        String title = trackOptions.c;
                                                        // Only here is the mark set to FALSE: the step's c
                                                        // flag must be true and the track title non-empty,
                                                        // and the title then becomes the detail text.
                                                        if (hasTime && !title.isEmpty()) {
                                                            mutableConfig.g = title;
                                                            mutableConfig.a(Boolean.FALSE);
                                                        } else {
                                                            mutableConfig.a(Boolean.TRUE);
                                                        }
                                                    }
                                                }
                                                // An alert.u value that dk_2.b does not map is
                                                // treated as INCIDENT_OTHER, both here and in the
                                                // map lookup below.
                                                dk_2 incidentType = dk_2.b(alert.u);
                                                if (incidentType == null) {
                                                    incidentType = dk_2.INCIDENT_OTHER;
                                                }
                                                com.google.android.libraries.navigation.internal.yy.cd_2 icon;
                                                pickIcon:
                                                {
                                                    // A road-closed alert whose notice step maps through
                                                    // ez_2.a to 2 gets the fixed icon aef.g_2.b; any
                                                    // other road-closed alert falls through to the map
                                                    // lookup like other types.
                                                    if (incidentType == dk_2.INCIDENT_ROAD_CLOSED) {
                                                        fa_2 step = (alert.c == 22 ? (fb_2) alert.d : fb_2.a).l;
                                                        if (step == null) {
                                                            step = fa_2.a;
                                                        }
                                                        if (ez_2.a(step.c) == 2) {
                                                            icon = com.google.android.libraries.navigation.internal.aef.g_2.b;
                                                            break pickIcon;
                                                        }
                                                    }
                                                    Map styleMap = com.google.android.libraries.navigation.internal.tj.e_2.b;
                                                    dk_2 lookupType = dk_2.b(alert.u);
                                                    if (lookupType == null) {
                                                        lookupType = dk_2.INCIDENT_OTHER;
                                                    }
                                                    // Types missing from tj.e_2.b get aef.p_2.g; a key
                                                    // mapped to null still returns null, which the check
                                                    // below turns into NullPointerException.
                                                    icon = (com.google.android.libraries.navigation.internal.yy.cd_2) styleMap.getOrDefault(lookupType,
                                                            com.google.android.libraries.navigation.internal.aef.p_2.g);
                                                }
                                                if (icon == null) {
                                                    throw null;
                                                }
                                                mutableConfig.e = icon;
                                                Integer num = mutableConfig.a;
                                                Integer num3;
                                                String str;
                                                eh_2 configAlert;
                                                Boolean bool;
                                                // Priority, count, label and alert are always set
                                                // above, so in practice this check trips only if
                                                // mutableConfig.i is still null after the mark call.
                                                if (num == null || (num3 = mutableConfig.b) == null || (str = mutableConfig.c) == null
                                                        || (configAlert = mutableConfig.d) == null || (bool = mutableConfig.i) == null) {
                                                    throw new IllegalStateException();
                                                }
                                                immutableConfig = new com.google.android.libraries.navigation.internal.cv.b_2(num, num3,
                                                        str, configAlert, icon, mutableConfig.f, mutableConfig.g, mutableConfig.h, bool);
                                            }
                                        }
                                    }
                                    // Only alerts with a built config reach this point; the
                                    // running count is read, then incremented, so the first
                                    // emitted entry uses 0.
                                    if (immutableConfig != null) {
                                        com.google.android.libraries.navigation.internal.cr.af_2 decorationSource = params2.j;
                                        long timestamp = params2.a;
                                        int currentIndex = incidentIndex;
                                        incidentIndex = currentIndex + 1;
                                        boolean isCar = params2.l;
                                        boolean showAlert = params2.m;
                                        bq_2 incidentWrapper = new bq_2(immutableConfig, showAlert);
                                        // params2.l selects CAR mode, otherwise PHONE; the mode is
                                        // passed to every style lookup that takes one.
                                        com.google.android.libraries.navigation.internal.cr.ae routeMode = isCar
                                                ? com.google.android.libraries.navigation.internal.cr.ae.CAR
                                                : com.google.android.libraries.navigation.internal.cr.ae.PHONE;
                                        String str = immutableConfig.f;
                                        boolean hasTitle = immutableConfig.g != null;
                                        com.google.android.libraries.navigation.internal.cx.c_2 routeStepBuilder = new com.google.android.libraries.navigation.internal.cx.c_2();
                                        routeStepBuilder.f(immutableConfig.a);
                                        routeStepBuilder.e(immutableConfig.b);
                                        // Locale.US keeps the digits ASCII whatever the default
                                        // locale is; timestamp 1000 and count 2 give
                                        // "jamcident_1000_2", so two calls with the same params2.a
                                        // repeat the same ids.
                                        routeStepBuilder.b(String.format(Locale.US, "jamcident_%d_%d", Long.valueOf(timestamp),
                                                Integer.valueOf(currentIndex)));
                                        routeStepBuilder.d(com.google.android.libraries.navigation.internal.ack.ev_2.LEGEND_STYLE_ROUTE_DECORATION_CALLOUT_LAYOUT);
                                        routeStepBuilder.c(com.google.android.libraries.navigation.internal.ack.ev_2.LEGEND_STYLE_UNDEFINED);
                                        routeStepBuilder.g(com.google.android.libraries.navigation.internal.ack.ev_2.LEGEND_STYLE_ROUTE_DECORATION_CALLOUT_TITLE);
                                        com.google.android.libraries.navigation.internal.cx.e_2 mutableStyleSet = new com.google.android.libraries.navigation.internal.cx.e_2();
                                        // The first two styles are required and a null from the
                                        // decoration source throws; the others are optional and
                                        // stay null when their input is missing.
                                        com.google.android.libraries.navigation.internal.nz.am_2 primaryStyle = decorationSource.b();
                                        if (primaryStyle == null) {
                                            throw null;
                                        }
                                        mutableStyleSet.a = primaryStyle;
                                        com.google.android.libraries.navigation.internal.nz.am_2 secondaryStyle = decorationSource.c(immutableConfig.c, routeMode);
                                        if (secondaryStyle == null) {
                                            throw null;
                                        }
                                        mutableStyleSet.b = secondaryStyle;
                                        // The third style is only requested when immutableConfig.g
                                        // is non-null, and the fourth only when immutableConfig.f
                                        // is non-null, passing that string and the mode.
                                        mutableStyleSet.c = hasTitle ? decorationSource.d() : null;
                                        mutableStyleSet.d = str != null ? decorationSource.e(str, routeMode) : null;
                                        com.google.android.libraries.navigation.internal.nz.am_2 stopAndGoStyle;
                                        // With a title present, f(routeMode) is used when
                                        // immutableConfig.i is true and f is null, otherwise
                                        // g(routeMode); without a title no fifth style is set.
                                        // Unboxing i throws if it is null.
                                        if (hasTitle) {
                                            stopAndGoStyle = immutableConfig.i.booleanValue() && str == null ? decorationSource.f(routeMode) : decorationSource.g(routeMode);
                                        } else {
                                            stopAndGoStyle = null;
                                        }
                                        mutableStyleSet.e = stopAndGoStyle;
                                        com.google.android.libraries.navigation.internal.nz.am_2 resourceHandle = mutableStyleSet.a;
                                        com.google.android.libraries.navigation.internal.nz.am_2 secondaryHandle;
                                        // Repeats the null check on the two required styles before
                                        // they are packed with the optional ones into cx.f_2.
                                        if (resourceHandle == null || (secondaryHandle = mutableStyleSet.b) == null) {
                                            throw new IllegalStateException();
                                        }
                                        routeStepBuilder.a = new com.google.android.libraries.navigation.internal.cx.f_2(resourceHandle, secondaryHandle,
                                                mutableStyleSet.c, mutableStyleSet.d, stopAndGoStyle);
                                        routeStepBuilder.d = immutableConfig.g;
                                        routeStepBuilder.e = immutableConfig.h;
                                        routeStepBuilder.h(com.google.android.libraries.navigation.internal.py.ad_2.JAMCIDENTS);
                                        routeStepBuilder.f = immutableConfig.e;
                                        routeStepBuilder.g = immutableConfig.d.e;
                                        routeStepBuilder.b = incidentWrapper;
                                        // The entry is built and added in loop order, so the
                                        // output keeps the input order of the alerts that passed.
                                        incidentBuilder.h(routeStepBuilder.a());
                                    }
                                    // Skips the IllegalStateException below; reaching that throw
                                    // means a required field check failed after incidentContext
                                    // was filled.
                                    continue;
                                }
                            }
                        }
                    }
                }
            }
            throw new IllegalStateException();
        }
        // g() is called once after the loop; an input list with no alerts, or whose alerts are all
        // filtered, reaches this with nothing added.
        return incidentBuilder.g();
    }

    /**
     * Returns lr_2.a when config.s is null; otherwise passes the b field of config.s.i to er_2.o,
     * reading ig_2.a's b when i is null.
     */
    public static er_2 b(com.google.android.libraries.navigation.internal.bs.bd_2 config) {
        ia_2 extras = config.s;
        if (extras == null) {
            // emptySize is read but not used; the value returned is lr_2.a.
            int emptySize = er_2.d;
            return lr_2.a;
        }
        ig_2 details = extras.i;
        return er_2.o((details == null ? ig_2.a : details).b);
    }

    /**
     * Keeps, in list order, the notice step of each alert whose step has c equal to 4; items must
     * be eh_2 or the cast throws ClassCastException.
     */
    public static er_2 c(List list) {
        em_2 listBuilder = new em_2();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            eh_2 routeAlert = (eh_2) it.next();
            int kind = routeAlert.c;
            // Alerts whose kind is not 22 read their step from fb_2.a, and a null step becomes
            // fa_2.a, so such alerts are kept only if that default step has c equal to 4.
            fa_2 step = (kind == 22 ? (fb_2) routeAlert.d : fb_2.a).l;
            if (step == null) {
                step = fa_2.a;
            }
            if (step.c == 4) {
                // Reads the same step again with the same fallbacks, so the value added is the one
                // just tested.
                fa_2 legStep = (kind == 22 ? (fb_2) routeAlert.d : fb_2.a).l;
                if (legStep == null) {
                    legStep = fa_2.a;
                }
                listBuilder.h(legStep);
            }
        }
        // An empty input list, or one with no matching steps, reaches g() with nothing added.
        return listBuilder.g();
    }
}
