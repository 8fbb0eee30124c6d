/*
 * Turns a route event of type sy.b_2 into a choice prompt. The constructor formats the event's
 * route details into the prompt texts, stores logging data, and picks the accept and dismiss
 * options from a settings flag and the event's reroute kind. Y and Z build those options, and the
 * constructor hands them to g and J. a() builds the announcement for the same reroute kind. b()
 * gives display options for the event's two routes to the object from x, and c() clears them again
 * before delegating to the superclass.
 */
package com.google.android.libraries.navigation.internal.ul;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.guidance2.eh_2;
import com.google.android.libraries.navigation.internal.guidance2.iy_2;
import com.google.android.libraries.navigation.internal.guidance2.kh_2;
import com.google.android.libraries.navigation.internal.routing.ex_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.be_2;
import com.google.android.libraries.navigation.internal.callout.ay_2;
import com.google.android.libraries.navigation.internal.um.c$a;
import com.google.android.libraries.navigation.internal.um.c$b;
import com.google.android.libraries.navigation.internal.um.c$b$a;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

import java.util.Objects;
import java.util.concurrent.Executor;

public class b_2 extends e_2<com.google.android.libraries.navigation.internal.sy.b_2> {
    /**
     * Source of the prompt state that a() passes to ae.b.
     */
    private final c$a w;
    /**
     * Only when x.g() returns true do b() and c() cast x.c() to ua.d_2 and call k on it.
     */
    private final ao_2 x;
    /**
     * Whenever y.a().a() is true, a() uses an empty announcement.
     */
    private final com.google.android.libraries.navigation.internal.au.k_2 y;
    /**
     * Settings flag cd, read once at construction with default false; when true, the options no
     * longer depend on the reroute kind.
     */
    private final boolean z;

    public b_2(Context context, com.google.android.libraries.navigation.internal.sy.b_2 event, c$a callback, long timeout,
            ao_2<com.google.android.libraries.navigation.internal.ua.d_2> provider,
            com.google.android.libraries.navigation.internal.ja.e_2 eventBus,
            com.google.android.libraries.navigation.internal.sa.d_2 promptController,
            com.google.android.libraries.navigation.internal.sc.h_2 scheduler,
            com.google.android.libraries.navigation.internal.mg.b_2 clock,
            com.google.android.libraries.navigation.internal.gn.h_2 config,
            com.google.android.libraries.navigation.internal.ju.n_2 dispatcher,
            com.google.android.libraries.navigation.internal.ju.h_2 eventSink,
            com.google.android.libraries.navigation.internal.au.k_2 settings, bl_2 executor2, Executor executor,
            com.google.android.libraries.navigation.internal.uj.m_2 routeMarker,
            com.google.android.libraries.navigation.internal.bq.d_2 trafficRenderer,
            com.google.android.libraries.navigation.internal.cp.a_2 emptyHolder,
            com.google.android.libraries.navigation.internal.hr.f_2 settingsStore) {
        super(event, context, eventBus, config, promptController, scheduler, context.getResources(), clock,
                dispatcher, eventSink, executor2, executor, routeMarker, timeout, emptyHolder);
        this.w = callback;
        this.x = provider;
        this.y = settings;
        boolean choiceEnabled = this.z = settingsStore.x(com.google.android.libraries.navigation.internal.hr.aa_2.cd, false);
        com.google.android.libraries.navigation.internal.l.a_2 contextSource = com.google.android.libraries.navigation.internal.m.b_2.a(context);
        // Both formatters share one builder: formatter is constructed before formatterBuilder.a()
        // runs and adjustedFormatter after it. Only the text passed to R goes through the
        // formatter built after that call.
        com.google.android.libraries.navigation.internal.bu.o_2 formatterBuilder = new com.google.android.libraries.navigation.internal.bu.o_2();
        formatterBuilder.b = trafficRenderer;
        formatterBuilder.g = contextSource;
        formatterBuilder.a = event;
        com.google.android.libraries.navigation.internal.bu.p_2 formatter = new com.google.android.libraries.navigation.internal.bu.p_2(formatterBuilder);
        formatterBuilder.a();
        com.google.android.libraries.navigation.internal.bu.p_2 adjustedFormatter = new com.google.android.libraries.navigation.internal.bu.p_2(formatterBuilder);
        // Null route info or details fall back to iy_2.a and eh_2.a, so the field reads below need
        // no null checks.
        iy_2 routeInfo = ((com.google.android.libraries.navigation.internal.sy.b_2) a_5).a.e;
        if (routeInfo == null) {
            routeInfo = iy_2.a;
        }
        eh_2 details = routeInfo.i;
        if (details == null) {
            details = eh_2.a;
        }
        // The formatted n goes to l. p is formatted twice: the plain result is the title passed to
        // Q and stored in n, and the adjusted one goes to R.
        this.l = formatter.a(details.n);
        CharSequence title = formatter.a(details.p);
        Q(title);
        R(adjustedFormatter.a(details.p));
        TextUtils.isEmpty(formatter.a(details.q).toString());
        n = title;
        ae.c(routeInfo, trafficRenderer, this);
        // Logging data p combines the route's d and c with the DIRECTIONS type and code M.
        com.google.android.libraries.navigation.internal.jz.y_2 loggingBuilder = new com.google.android.libraries.navigation.internal.jz.y_2();
        loggingBuilder.b = routeInfo.d;
        loggingBuilder.c(routeInfo.c);
        loggingBuilder.e = ex_2.DIRECTIONS;
        loggingBuilder.c = com.google.android.libraries.navigation.internal.aef.j_2.M;
        p = loggingBuilder.a();
        // With the cd flag set, the reroute kind is not consulted: dismiss is emphasized and
        // accept is not, exactly as for kind 1.
        if (choiceEnabled) {
            c$b dismissOptions = Z(true);
            c$b acceptOptions = Y(false, false);
            J(dismissOptions);
            g(acceptOptions);
            return;
        }
        // The prompt options depend on the kind of reroute carried by the event.
        int rerouteKind = kh_2.a(((com.google.android.libraries.navigation.internal.sy.b_2) a_5).a.d);
        if (rerouteKind == 0) {
            rerouteKind = kh_2.a;
        }
        if (rerouteKind == 0) {
            throw null;
        }
        if (rerouteKind != 1) {
            if (rerouteKind != 2) {
                if (rerouteKind != 3) {
                    return;
                }
                g(Y(true, true));
                return;
            }
            c$b dismissOptions = Z(false);
            c$b acceptOptions = Y(true, false);
            J(dismissOptions);
            g(acceptOptions);
            return;
        }
        c$b dismissOptions = Z(true);
        c$b acceptOptions = Y(false, false);
        J(dismissOptions);
        g(acceptOptions);
    }

    private final c$b Y(boolean emphasized, boolean singleChoice) {
        l_2 builder = m(emphasized);
        builder.i = true;
        builder.c = com.google.android.libraries.navigation.internal.mz.j_2.n(com.google.android.libraries.navigation.internal.ed.h_2.aR);
        builder.d = com.google.android.libraries.navigation.internal.mz.j_2.n(com.google.android.libraries.navigation.internal.ed.h_2.aP);
        builder.e = c$b$a.ACCEPT;
        builder.l = new a_2(this, true);
        com.google.android.libraries.navigation.internal.jz.ab_2 loggingContext = j();
        if (singleChoice) {
            com.google.android.libraries.navigation.internal.jz.y_2 loggingBuilder = new com.google.android.libraries.navigation.internal.jz.y_2();
            loggingBuilder.b = loggingContext.e;
            loggingBuilder.c = com.google.android.libraries.navigation.internal.aef.j_2.I;
            builder.f = loggingBuilder.a();
            com.google.android.libraries.navigation.internal.jz.y_2 secondLoggingBuilder = new com.google.android.libraries.navigation.internal.jz.y_2();
            secondLoggingBuilder.b = loggingContext.e;
            secondLoggingBuilder.c = com.google.android.libraries.navigation.internal.aef.j_2.N;
            builder.g = secondLoggingBuilder.a();
        } else {
            com.google.android.libraries.navigation.internal.jz.y_2 loggingBuilder = new com.google.android.libraries.navigation.internal.jz.y_2();
            loggingBuilder.b = loggingContext.e;
            loggingBuilder.c = com.google.android.libraries.navigation.internal.aef.j_2.J;
            builder.f = loggingBuilder.a();
            com.google.android.libraries.navigation.internal.jz.y_2 secondLoggingBuilder = new com.google.android.libraries.navigation.internal.jz.y_2();
            secondLoggingBuilder.b = loggingContext.e;
            secondLoggingBuilder.c = com.google.android.libraries.navigation.internal.aef.j_2.O;
            builder.g = secondLoggingBuilder.a();
        }
        if (emphasized) {
            builder.h = true;
        }
        return builder.a();
    }

    /**
     * Builds the dismiss option like Y, but with label aQ, type DISMISS, an a_2 created with false
     * and logging codes L and P. It never sets i, d or h, so any emphasis comes only from
     * m(emphasized).
     */
    private final c$b Z(boolean emphasized) {
        l_2 builder = m(emphasized);
        builder.c = com.google.android.libraries.navigation.internal.mz.j_2.n(com.google.android.libraries.navigation.internal.ed.h_2.aQ);
        builder.e = c$b$a.DISMISS;
        builder.l = new a_2(this, false);
        com.google.android.libraries.navigation.internal.jz.ab_2 loggingContext = j();
        com.google.android.libraries.navigation.internal.jz.y_2 loggingBuilder = new com.google.android.libraries.navigation.internal.jz.y_2();
        loggingBuilder.b = loggingContext.e;
        loggingBuilder.c = com.google.android.libraries.navigation.internal.aef.j_2.L;
        builder.f = loggingBuilder.a();
        com.google.android.libraries.navigation.internal.jz.y_2 secondLoggingBuilder = new com.google.android.libraries.navigation.internal.jz.y_2();
        secondLoggingBuilder.b = loggingContext.e;
        secondLoggingBuilder.c = com.google.android.libraries.navigation.internal.aef.j_2.P;
        builder.g = secondLoggingBuilder.a();
        return builder.a();
    }

    /**
     * Passes route info, the prompt state from w.a() and an announcement to ae.b. The announcement
     * is empty whenever y.a().a() is true, and that test runs before the kind is checked, so the
     * throw for kind 0 can only happen otherwise. Kind 1 formats aS around the accept label aR,
     * kind 2 formats aT around the dismiss label aQ, and any other kind passes null.
     */
    @Override
    protected final com.google.android.libraries.navigation.internal.sd.d_2 a() {
        com.google.android.libraries.navigation.internal.sy.s_2 event = this.a_5;
        iy_2 routeInfo = ((com.google.android.libraries.navigation.internal.sy.b_2) event).a.e;
        if (routeInfo == null) {
            routeInfo = iy_2.a;
        }
        int promptState = w.a();
        int rerouteKind = kh_2.a(((com.google.android.libraries.navigation.internal.sy.b_2) event).a.d);
        if (rerouteKind == 0) {
            rerouteKind = kh_2.a;
        }
        String announcement;
        if (y.a().a()) {
            announcement = "";
        } else {
            if (rerouteKind == 0) {
                throw null;
            }
            if (rerouteKind != 1) {
                if (rerouteKind != 2) {
                    announcement = null;
                } else {
                    Object[] formatArgs = new Object[1];
                    Resources resources = this.g;
                    int formatId = com.google.android.libraries.navigation.internal.ed.h_2.aT;
                    formatArgs[0] = resources.getString(com.google.android.libraries.navigation.internal.ed.h_2.aQ);
                    announcement = resources.getString(formatId, formatArgs);
                }
            } else {
                Object[] formatArgs = new Object[1];
                Resources resources = this.g;
                int formatId = com.google.android.libraries.navigation.internal.ed.h_2.aS;
                formatArgs[0] = resources.getString(com.google.android.libraries.navigation.internal.ed.h_2.aR);
                announcement = resources.getString(formatId, formatArgs);
            }
        }
        return ae.b(routeInfo, promptState, announcement, f);
    }

    /**
     * Runs after super.b(), and only when x.g() is true. Puts the event's b and the route from
     * event.g() into a list created with index 0, and hands x.c() display options built from that
     * list.
     */
    @Override
    public void b() {
        super.b();
        if (!x.g()) {
            return;
        }
        bd_2[] routes = new bd_2[2];
        com.google.android.libraries.navigation.internal.sy.b_2 event = (com.google.android.libraries.navigation.internal.sy.b_2) this.a_5;
        routes[0] = event.b;
        routes[1] = event.g();
        be_2 routeList = be_2.i(0, routes);
        com.google.android.libraries.navigation.internal.eh.a_2 optionsBuilder = new com.google.android.libraries.navigation.internal.eh.a_2();
        optionsBuilder.a(ay_2.SHOW_ALL);
        com.google.android.libraries.navigation.internal.bw.e_2 destinationMode = com.google.android.libraries.navigation.internal.bw.e_2.FIRST_DESTINATION;
        Objects.requireNonNull(destinationMode);
        optionsBuilder.c = destinationMode;
        com.google.android.libraries.navigation.internal.yg.a_2 absent = com.google.android.libraries.navigation.internal.yg.a_2.a;
        Objects.requireNonNull(absent);
        optionsBuilder.d = absent;
        Objects.requireNonNull(absent);
        optionsBuilder.f = absent;
        // OR-ing 0x1f marks the five required values as set in one step. The later check needs h
        // to equal exactly 31, so any bit above those five already in h leads to the
        // IllegalStateException.
        byte setFlags = optionsBuilder.h;
        optionsBuilder.e = true;
        optionsBuilder.h = (byte) (setFlags | 0x1f);
        Objects.requireNonNull(absent);
        optionsBuilder.g = absent;
        Objects.requireNonNull(routeList);
        optionsBuilder.a = routeList;
        // A raw value that ad_2.b maps to null is treated as REROUTE_TYPE_BETTER_ETA. Ordinals 1
        // and 3 give SHOW_AS_NEW_CLOSED, 2 gives SHOW_AS_NEW_CURRENT, and any other ordinal, such
        // as 0, gives SHOW_AS_CURRENT_FASTER. This replaces the SHOW_ALL set earlier.
        com.google.android.libraries.navigation.internal.adb.ad_2 rerouteType = com.google.android.libraries.navigation.internal.adb.ad_2.b(((com.google.android.libraries.navigation.internal.sy.b_2) this.a_5).a.c);
        int ordinal = (rerouteType == null ? com.google.android.libraries.navigation.internal.adb.ad_2.REROUTE_TYPE_BETTER_ETA
                : rerouteType).ordinal();
        ay_2 displayMode;
        if (ordinal != 1) {
            if (ordinal == 2) {
                displayMode = ay_2.SHOW_AS_NEW_CURRENT;
            } else if (ordinal != 3) {
                displayMode = ay_2.SHOW_AS_CURRENT_FASTER;
            } else {
                displayMode = ay_2.SHOW_AS_NEW_CLOSED;
            }
        } else {
            displayMode = ay_2.SHOW_AS_NEW_CLOSED;
        }
        optionsBuilder.a(displayMode);
        // All required values must have been set before the options can be built.
        if (optionsBuilder.h == 31) {
            // Building also needs non-null routes, display mode and destination, while d, f and g
            // are passed through as they are.
            be_2 routesValue = optionsBuilder.a;
            if (routesValue != null) {
                ay_2 modeValue = optionsBuilder.b;
                if (modeValue != null) {
                    com.google.android.libraries.navigation.internal.bw.e_2 destinationValue = optionsBuilder.c;
                    if (destinationValue != null) {
                        com.google.android.libraries.navigation.internal.eh.b_2 options = new com.google.android.libraries.navigation.internal.eh.b_2(routesValue,
                                modeValue, destinationValue, optionsBuilder.d, optionsBuilder.e, optionsBuilder.f, optionsBuilder.g);
                        ((com.google.android.libraries.navigation.internal.ua.d_2) x.c()).k(options);
                        return;
                    }
                }
            }
        }
        // Any failed check above ends here, so incomplete options are never handed to x.c().
        throw new IllegalStateException();
    }

    /**
     * Clears what b() set by calling k(null), again only when x.g() is true, and does so before
     * super.c() runs.
     */
    @Override
    public void c() {
        if (x.g()) {
            ((com.google.android.libraries.navigation.internal.ua.d_2) x.c()).k(null);
        }
        super.c();
    }

    /**
     * Logs one record through the logger from i.c(), tagged with j().e, the DIRECTIONS type and
     * code b.
     */
    @Override
    protected final void d() {
        com.google.android.libraries.navigation.internal.ju.g_2 logger = i.c();
        com.google.android.libraries.navigation.internal.jz.y_2 loggingBuilder = new com.google.android.libraries.navigation.internal.jz.y_2();
        loggingBuilder.b = j().e;
        loggingBuilder.e = ex_2.DIRECTIONS;
        loggingBuilder.c = com.google.android.libraries.navigation.internal.aef.j_2.b;
        logger.b(loggingBuilder.a());
    }
}
