/*
 * Builds a prompt from the d_2 in its x_2 data and keeps the prompt's secondary lines current
 * while it is active. Between b and c, listener D is registered with C, so each update flows
 * through aa_2.j into x, then Z, Q and Y. Z turns that number into at most two lines: the r()
 * text, optionally joined with a reduced distance, and an optional icon line. g sets the title,
 * the lines, the logging details p and the prompt's action data.
 */
package com.google.android.libraries.navigation.internal.ul;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;

import com.google.android.libraries.navigation.internal.guidance2.bj_2;
import com.google.android.libraries.navigation.internal.acu.bl$a;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.binding.at_2;
import com.google.android.libraries.navigation.internal.sy.x_2;
import com.google.android.libraries.navigation.internal.yg.ar_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ab_2 extends u_2<x_2>
{
    /**
     * Thirty seconds in milliseconds (30000), passed to the superclass constructor.
     */
    private static final long y;
    /**
     * Listener bound to this prompt; it is added to C in b and removed in c.
     */
    private final aa_2 D;
    private final com.google.android.libraries.navigation.internal.qm.h_2 z;
    private final com.google.android.libraries.navigation.internal.ii.c_2 A;
    /**
     * Last value written by aa_2, starting at 0. g reuses it, so a rebuild in g keeps the latest
     * count, and aa_2 skips updates that leave it unchanged.
     */
    public int x;
    private final at_2 B;
    private final bl_2 E;
    private final com.google.android.libraries.navigation.internal.rk.n_2 C;
    
    static {
        y = TimeUnit.SECONDS.toMillis(30L);
    }
    
    public ab_2(final Context context, final com.google.android.libraries.navigation.internal.ja.e_2 eventBus, final com.google.android.libraries.navigation.internal.sa.d_2 promptController, final com.google.android.libraries.navigation.internal.sc.h_2 announcementFactory, final com.google.android.libraries.navigation.internal.mg.b_2 clock, final com.google.android.libraries.navigation.internal.ju.n_2 eventDispatcher, final com.google.android.libraries.navigation.internal.ju.h_2 eventHandler, final bl_2 listeningExecutor, final Executor executor, final com.google.android.libraries.navigation.internal.uj.m_2 routeMarker, final com.google.android.libraries.navigation.internal.qm.h_2 router, final com.google.android.libraries.navigation.internal.ii.c_2 iconRenderer, final at_2 scheduler, final com.google.android.libraries.navigation.internal.gn.h_2 experimentConfig, final x_2 data, final com.google.android.libraries.navigation.internal.cp.a_2 emptyHolder, final com.google.android.libraries.navigation.internal.rk.n_2 registry) {
        super(data, context, eventBus, experimentConfig, promptController, announcementFactory, context.getResources(), clock, eventDispatcher, eventHandler, listeningExecutor, executor, routeMarker, ab_2.y, emptyHolder);
        this.D = new aa_2(this);
        this.z = router;
        this.A = iconRenderer;
        this.x = 0;
        this.B = scheduler;
        this.E = listeningExecutor;
        this.C = registry;
    }
    
    /**
     * Passes this prompt to B.a; aa_2 calls it after every change to x.
     */
    public final void Y() {
        this.B.a(this);
    }
    
    /**
     * Returns zero, one or two entries, in this order: the text line, then the icon line. The text
     * line is absent when r() is null and no positive distance remains.
     */
    public final CharSequence[] Z(final int traveled) {
        final ArrayList list = new ArrayList();
        String s = ((x_2)this.a_5).b.r();
        final com.google.android.libraries.navigation.internal.acu.bl_2 distance = ((x_2)this.a_5).b.F();
        // Bit 0x1 of b marks c as present; without it the r() text is used alone.
        if (distance != null && (distance.b & 0x1) != 0x0) {
            // Example: c 5000 and an argument of 1200 give 3800, while any argument of 5000 or
            // more gives no distance text.
            final int left = distance.c - traveled;
            com.google.android.libraries.navigation.internal.acu.bl_2 remaining;
            if (left > 0) {
                // Copy of the distance, in the same unit, with the traveled part taken off.
                final bd_2 builder = (bj_2)com.google.android.libraries.navigation.internal.acu.bl_2.a.q();
                bl$a unit;
                // An unknown unit code falls back to REGIONAL, so the copy always carries a unit.
                if ((unit = bl$a.b(distance.d)) == null) {
                    unit = bl$a.REGIONAL;
                }
                // Each field write on the builder's message is preceded by this G()/x() check;
                // keep the pair for any write added here.
                if (!builder.b.G()) {
                    builder.x();
                }
                final bk_2 message = builder.b;
                final com.google.android.libraries.navigation.internal.acu.bl_2 withUnit = (com.google.android.libraries.navigation.internal.acu.bl_2)message;
                withUnit.d = unit.e;
                // Bit 0x4 marks d as set, just as 0x1 marks c below.
                withUnit.b |= 0x4;
                if (!message.G()) {
                    builder.x();
                }
                final com.google.android.libraries.navigation.internal.acu.bl_2 withValue = (com.google.android.libraries.navigation.internal.acu.bl_2)builder.b;
                withValue.b |= 0x1;
                withValue.c = left;
                remaining = (com.google.android.libraries.navigation.internal.acu.bl_2)builder.v();
            }
            else {
                remaining = null;
            }
            if (remaining != null) {
                // Resource e_2.b wraps the distance formatted by A.h. The result is joined to the
                // r() text with a spaced bullet, or stands alone when r() was null.
                final String string = this.g.getString(com.google.android.libraries.navigation.internal.qf.e_2.b, new Object[] { this.A.h(remaining) });
                if (s == null) {
                    s = string;
                }
                else {
                    s = s + "  •  " + string;
                }
            }
        }
        if (s != null) {
            list.add(s);
        }
        // The icon line (drawable, non-breaking space, styled label) is added only when jj.a_2.c
        // accepts G().
        if (com.google.android.libraries.navigation.internal.jj.a_2.c(((x_2)this.a_5).b.G())) {
            final Resources resources = this.g;
            final com.google.android.libraries.navigation.internal.ii.m_2 styler = new com.google.android.libraries.navigation.internal.ii.m_2(resources);
            final Spannable icon = styler.a(resources.getDrawable(com.google.android.libraries.navigation.internal.jk.a_2.d), 1.0f);
            final com.google.android.libraries.navigation.internal.ii.k_2 label = styler.e(com.google.android.libraries.navigation.internal.jk.b_2.b);
            final com.google.android.libraries.navigation.internal.ii.l_2 styledText = new com.google.android.libraries.navigation.internal.ii.l_2(icon);
            styledText.f("\u00a0");
            styledText.e(label);
            list.add(styledText.b());
        }
        return (CharSequence[])list.toArray(new CharSequence[0]);
    }
    
    /**
     * Runs the superclass's b first and registers D on E only afterward, so D receives no updates
     * before that start.
     */
    @Override
    public synchronized void b() {
        super.b();
        this.C.a(this.D, this.E);
    }
    
    /**
     * Removes D before the superclass's c runs, reversing the order used in b.
     */
    @Override
    public synchronized void c() {
        this.C.b(this.D);
        super.c();
    }
    
    /**
     * When data.c is set, the title is a fixed text and Q is not called here. Otherwise the title
     * is o(), M gets the jj.a_2 result for s(), and the lines come from Z using the saved x. The
     * details p use p() and x() only when both pass ar_2.c unrejected; otherwise they fall back to
     * j_2.C.
     */
    @Override
    protected final void g() {
        final x_2 data = (x_2)this.a_5;
        if (data.c) {
            this.l = this.g.getText(com.google.android.libraries.navigation.internal.jk.b_2.f);
        }
        else {
            final com.google.android.libraries.navigation.internal.tj.d_2 route = data.b;
            final String s = route.s();
            if (s != null) {
                this.M(com.google.android.libraries.navigation.internal.jj.a_2.b(com.google.android.libraries.navigation.internal.jj.a_2.d(s), this.z, new z_2(this)));
            }
            this.l = route.o();
            this.Q(this.Z(this.x));
        }
        final com.google.android.libraries.navigation.internal.tj.d_2 route2 = data.b;
        if (!ar_2.c(route2.p()) && !ar_2.c(route2.x())) {
            final com.google.android.libraries.navigation.internal.jz.y_2 details = new com.google.android.libraries.navigation.internal.jz.y_2();
            details.b = route2.p();
            details.c(route2.x());
            this.p = details.a();
        }
        else {
            this.p = com.google.android.libraries.navigation.internal.jz.ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.C);
        }
        // The action data takes j_2.F and goes to J last, after l and p are set.
        final l_2 promptBuilder = this.X();
        promptBuilder.f = com.google.android.libraries.navigation.internal.jz.ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.F);
        this.J(promptBuilder.a());
    }
}
