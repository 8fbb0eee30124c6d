/*
 * Builds a prompt from the iy_2 report in its data, and the constructor derives everything up
 * front. That covers the action data, title, subtitle, an optional second subtitle for R, the ae.c
 * image step, and the logging details, with text e built from w's result. a chooses between a
 * tone-only d_2 and one with the report's text. d logs an event with the report's d and c fields,
 * and e classifies the report from its l code.
 */
package com.google.android.libraries.navigation.internal.ul;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.guidance2.eh_2;
import com.google.android.libraries.navigation.internal.guidance2.eo_2;
import com.google.android.libraries.navigation.internal.guidance2.io_2;
import com.google.android.libraries.navigation.internal.guidance2.iv_2;
import com.google.android.libraries.navigation.internal.guidance2.iy_2;
import com.google.android.libraries.navigation.internal.routing.ex_2;
import com.google.android.libraries.navigation.internal.um.c$a;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

import java.util.Collections;
import java.util.concurrent.Executor;

public class af_2 extends s_2<com.google.android.libraries.navigation.internal.sy.y_2>
{
    /**
     * Read in the constructor for text e, and read again by a on every call rather than stored.
     */
    private final c$a w;
    private final iy_2 x;
    private final com.google.android.libraries.navigation.internal.sa.j_2 y;
    
    public af_2(final Context context, final com.google.android.libraries.navigation.internal.sy.y_2 data, final c$a timer, final long timeout, final com.google.android.libraries.navigation.internal.ja.e_2 eventBus, final com.google.android.libraries.navigation.internal.gn.h_2 experimentConfig, final com.google.android.libraries.navigation.internal.sa.d_2 promptController, final com.google.android.libraries.navigation.internal.sc.h_2 announcementFactory, final com.google.android.libraries.navigation.internal.mg.b_2 clock, final com.google.android.libraries.navigation.internal.ju.n_2 eventDispatcher, final com.google.android.libraries.navigation.internal.ju.h_2 eventHandler, final com.google.android.libraries.navigation.internal.bq.d_2 trafficRenderer, final bl_2 listeningExecutor, final Executor executor, final com.google.android.libraries.navigation.internal.uj.m_2 routeMarker, final com.google.android.libraries.navigation.internal.sa.j_2 modeProvider, final com.google.android.libraries.navigation.internal.cp.a_2 emptyHolder) {
        super(data, context, eventBus, experimentConfig, promptController, announcementFactory, context.getResources(), eventDispatcher, eventHandler, listeningExecutor, executor, timeout, emptyHolder);
        this.w = timer;
        final iy_2 report = data.a;
        as_2.r(report, "trafficReportPrompt");
        this.x = report;
        this.y = modeProvider;
        final l_2 promptBuilder = this.X();
        final com.google.android.libraries.navigation.internal.jz.y_2 actionInfo = new com.google.android.libraries.navigation.internal.jz.y_2();
        actionInfo.b = this.x.d;
        actionInfo.c(this.x.c);
        actionInfo.c = com.google.android.libraries.navigation.internal.aef.j_2.K;
        promptBuilder.f = actionInfo.a();
        this.J(promptBuilder.a());
        final com.google.android.libraries.navigation.internal.bu.o_2 options = new com.google.android.libraries.navigation.internal.bu.o_2();
        options.a = context;
        final int delaySeconds = timer.a();
        // A result of -1 leaves options.e unset. Otherwise t_2.a gets now plus the delay in epoch
        // seconds: now 1,000,000 and 300 give 1,000,300.
        if (delaySeconds != -1) {
            options.e = this.g.getString(com.google.android.libraries.navigation.internal.ed.h_2.ba, new Object[] { com.google.android.libraries.navigation.internal.ii.t_2.a(context, delaySeconds + clock.g().toEpochMilli() / 1000L) });
        }
        // formatter is built while options.e may be set, and resetFormatter only after options.a()
        // runs. Both render content.p, giving the texts passed to Q and R.
        final com.google.android.libraries.navigation.internal.bu.p_2 formatter = new com.google.android.libraries.navigation.internal.bu.p_2(options);
        options.a();
        final com.google.android.libraries.navigation.internal.bu.p_2 resetFormatter = new com.google.android.libraries.navigation.internal.bu.p_2(options);
        eh_2 content;
        if ((content = this.x.i) == null) {
            content = eh_2.a;
        }
        this.l = formatter.a(content.n);
        final CharSequence subtitle = formatter.a(content.p);
        // The eo_2 comes from content only when its case is 23; otherwise the default instance is
        // used. Q and R are set only when that eo_2's b is false.
        if (!((content.c == 23) ? ((eo_2)content.d) : eo_2.a).b) {
            final CharSequence resetSubtitle = resetFormatter.a(content.p);
            this.Q(subtitle);
            this.R(resetSubtitle);
            TextUtils.isEmpty(formatter.a(content.q).toString());
        }
        // n takes the subtitle whether or not Q was called.
        this.n = subtitle;
        ae.c(this.x, trafficRenderer, this);
        final com.google.android.libraries.navigation.internal.jz.y_2 details = new com.google.android.libraries.navigation.internal.jz.y_2();
        details.b = this.x.d;
        details.c(this.x.c);
        details.c(this.x.c);
        details.e = ex_2.DIRECTIONS;
        details.c = com.google.android.libraries.navigation.internal.aef.j_2.H;
        this.p = details.a();
    }
    
    /**
     * The tone-only path applies when e() holds and y.a() returns MINIMAL: it uses w's result with
     * an empty text list. Every other case goes through ae.b, which logs and returns an OTHER d_2
     * when the report's f is empty.
     */
    @Override
    protected final com.google.android.libraries.navigation.internal.sd.d_2 a() {
        if (this.e() && this.y.a() == com.google.android.libraries.navigation.internal.sa.k_2.MINIMAL) {
            // Only the alert tone is played, without spoken text.
            final int delaySeconds = this.w.a();
            final iv_2 tone = iv_2.b(this.x.e);
            return this.f.c(ae.a((tone == null) ? iv_2.DEFAULT_NONE : tone), Collections.emptyList(), delaySeconds, null);
        }
        return ae.b(this.x, this.w.a(), null, this.f);
    }
    
    /**
     * Logs through the g_2 from i.c(), tagging the report's d and c fields with DIRECTIONS and
     * j_2.Q.
     */
    @Override
    protected final void d() {
        final com.google.android.libraries.navigation.internal.ju.g_2 logger = this.i.c();
        final com.google.android.libraries.navigation.internal.jz.y_2 details = new com.google.android.libraries.navigation.internal.jz.y_2();
        details.b = this.x.d;
        details.c(this.x.c);
        details.e = ex_2.DIRECTIONS;
        details.c = com.google.android.libraries.navigation.internal.aef.j_2.Q;
        logger.b(details.a());
    }
    
    /**
     * A zero from io_2.a(l) is replaced by the field io_2.a before comparing with io_2.c, so a
     * zero code is classed as io_2.a.
     */
    public boolean e() {
        final int value = io_2.a(this.x.l);
        int kind;
        if (value == 0) {
            kind = io_2.a;
        }
        else {
            kind = value;
        }
        return kind == io_2.c;
    }
}
