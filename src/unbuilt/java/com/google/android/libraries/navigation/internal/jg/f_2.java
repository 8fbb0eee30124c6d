/*
 * Describes a CardView panel that is bound to the jh.a_2 state and picks which entries to show for
 * that state. a() builds the fixed view tree: a padded FrameLayout holds a CardView, the card
 * reads the state through the b_2, c_2 and d_2 bindings, and the card's inner LinearLayout takes
 * its content from e(). m() runs per evaluation: it casts the context to jh.a_2 and hands entries
 * to the builder in a fixed order chosen by the state's flags. The static helpers c() and d()
 * build reusable sub-layouts from bindings and factories supplied by the caller.
 */
package com.google.android.libraries.navigation.internal.jg;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.libraries.navigation.internal.jh.a$a;
import com.google.android.libraries.navigation.internal.binding.bs_2;
import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public class f_2 extends bt_2<com.google.android.libraries.navigation.internal.jh.a_2> {
    public static final dd_2 a_6 = new a_2();
    /**
     * Assigned in the static block as a View factory with P set to f(0) and ac set to f(56).
     */
    static final com.google.android.libraries.navigation.internal.mu.g_2 b;
    /**
     * Assigned once in the static block from mz.a_2.f(82).
     */
    public static final com.google.android.libraries.navigation.internal.mz.a_2 c;

    /**
     * The superclass receives a one-element array whose only slot is null.
     */
    public f_2() {
        super(new Object[]{(Object) null});
    }

    /**
     * Builds a LinearLayout factory whose children are an ImageView and then a TextView. The
     * ImageView takes ac and P from y.c_2.k() and binds aC to the caller's binding. The TextView
     * gets ad and Q of -2, at f(8), ar f(12), the y.b_2.g() value, two conditional entries and
     * aH(i).
     */
    public static com.google.android.libraries.navigation.internal.mu.g_2 c(dd_2 binding, int i) {

        // Both conditional entries read the same e_2 binding, which is the state's C() value, so
        // they switch together. The first chooses between y.e_2.n() and an aJ value built from
        // jk.c_2.d, and the second between Boolean.FALSE and Boolean.TRUE.
        com.google.android.libraries.navigation.internal.mu.r_2 conditionalAttribute = new com.google.android.libraries.navigation.internal.mu.r_2(
            new e_2(),
            com.google.android.libraries.navigation.internal.y.e_2.n(),
            com.google.android.libraries.navigation.internal.mp.ah_2.aJ(com.google.android.libraries.navigation.internal.jk.c_2.d)
        );
        com.google.android.libraries.navigation.internal.mu.r_2 conditionalAttribute2 = new com.google.android.libraries.navigation.internal.mu.r_2(
            new e_2(),
            com.google.android.libraries.navigation.internal.mp.ah_2.h(Boolean.FALSE),
            com.google.android.libraries.navigation.internal.mp.ah_2.h(Boolean.TRUE));
        // The outer row uses the same ac(f(0)) with aa(1.0f) pair that the middle frame of d()
        // uses.
        return new com.google.android.libraries.navigation.internal.mu.e_2(LinearLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                com.google.android.libraries.navigation.internal.mp.ah_2.al(0),
                com.google.android.libraries.navigation.internal.mp.ah_2.ah(com.google.android.libraries.navigation.internal.y.c_2.c()),
                com.google.android.libraries.navigation.internal.mp.ah_2.ac(com.google.android.libraries.navigation.internal.mz.a_2.f(0)),
                com.google.android.libraries.navigation.internal.mp.ah_2.aa(1.0f),
                com.google.android.libraries.navigation.internal.mp.ah_2.F(16),

                new com.google.android.libraries.navigation.internal.mu.e_2(ImageView.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                        com.google.android.libraries.navigation.internal.mp.ah_2.ac(com.google.android.libraries.navigation.internal.y.c_2.k()),
                        com.google.android.libraries.navigation.internal.mp.ah_2.P(com.google.android.libraries.navigation.internal.y.c_2.k()),
                        com.google.android.libraries.navigation.internal.mp.ah_2.aC(binding)}),
                new com.google.android.libraries.navigation.internal.mu.e_2(TextView.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                        com.google.android.libraries.navigation.internal.mp.ah_2.ad(-2),
                        com.google.android.libraries.navigation.internal.mp.ah_2.Q(-2),
                        com.google.android.libraries.navigation.internal.mp.ah_2.F(16),
                        com.google.android.libraries.navigation.internal.mp.ah_2.at(com.google.android.libraries.navigation.internal.mz.a_2.f(8)),
                        com.google.android.libraries.navigation.internal.mp.ah_2.ar(com.google.android.libraries.navigation.internal.mz.a_2.f(12)),
                        com.google.android.libraries.navigation.internal.mp.ah_2.aL(com.google.android.libraries.navigation.internal.y.b_2.g()),
                        conditionalAttribute,
                        conditionalAttribute2,
                        com.google.android.libraries.navigation.internal.mp.ah_2.aH(i)})});
    }

    /**
     * Wraps each of the three factories, in argument order, in its own FrameLayout inside one
     * LinearLayout. The first and third frames get ad(-2). The second gets ac(f(0)) with aa(1.0f)
     * instead, and only the third carries ai(y.c_2.e()).
     */
    static com.google.android.libraries.navigation.internal.mu.g_2 d(com.google.android.libraries.navigation.internal.mu.g_2 viewFactory,
            com.google.android.libraries.navigation.internal.mu.g_2 viewFactory2,
            com.google.android.libraries.navigation.internal.mu.g_2 viewFactory3) {
        return new com.google.android.libraries.navigation.internal.mu.e_2(LinearLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                com.google.android.libraries.navigation.internal.mp.ah_2.Q(-1),
                com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1),
                com.google.android.libraries.navigation.internal.mp.ah_2.al(0),

                new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                        com.google.android.libraries.navigation.internal.mp.ah_2.Q(-1),
                        com.google.android.libraries.navigation.internal.mp.ah_2.ad(-2),
                        viewFactory}),
                new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                        com.google.android.libraries.navigation.internal.mp.ah_2.Q(-1),
                        com.google.android.libraries.navigation.internal.mp.ah_2.ac(com.google.android.libraries.navigation.internal.mz.a_2.f(0)),
                        com.google.android.libraries.navigation.internal.mp.ah_2.aa(1.0f),
                        viewFactory2}),
                new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                        com.google.android.libraries.navigation.internal.mp.ah_2.Q(-1),
                        com.google.android.libraries.navigation.internal.mp.ah_2.ad(-2),
                        com.google.android.libraries.navigation.internal.mp.ah_2.ai(com.google.android.libraries.navigation.internal.y.c_2.e()),
                        viewFactory3})});
    }

    /**
     * Builds the tree from the inside out: the card's attribute array first, then the frame's
     * array that holds the card, then the returned FrameLayout factory. New b_2, c_2 and d_2
     * instances are created on each call and read B(), e() and a() at evaluation time.
     */
    @Override
    protected final com.google.android.libraries.navigation.internal.mu.g_2 a() {
        com.google.android.libraries.navigation.internal.mu.m_2[] frameAttributes;
        com.google.android.libraries.navigation.internal.mu.m_2[] cardAttributes;
        // The one f(8) value fills all four arguments of am, so every side gets the same amount.
        com.google.android.libraries.navigation.internal.mz.a_2 padding = com.google.android.libraries.navigation.internal.mz.a_2.f(8);
        com.google.android.libraries.navigation.internal.mu.w_2 viewAttribute = com.google.android.libraries.navigation.internal.mp.ah_2.am(padding, padding, padding, padding);
        com.google.android.libraries.navigation.internal.mu.w_2 viewAttribute2 = com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1);
        com.google.android.libraries.navigation.internal.mu.w_2 viewAttribute3 = com.google.android.libraries.navigation.internal.mp.ah_2.N(80);
        com.google.android.libraries.navigation.internal.mu.w_2 cardWidth = com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1);
        com.google.android.libraries.navigation.internal.mu.w_2 cardHeight = com.google.android.libraries.navigation.internal.mp.ah_2.Q(-2);
        com.google.android.libraries.navigation.internal.mu.w_2 viewAttribute4 = com.google.android.libraries.navigation.internal.mw.g_2.a(com.google.android.libraries.navigation.internal.y.b_2.a());
        com.google.android.libraries.navigation.internal.mu.w_2 viewAttribute5 = com.google.android.libraries.navigation.internal.mw.g_2.b(com.google.android.libraries.navigation.internal.mz.a_2.f(2));
        com.google.android.libraries.navigation.internal.mu.w_2 viewAttribute6 = ch_2.e(com.google.android.libraries.navigation.internal.mw.b_2.USE_COMPAT_PADDING, Boolean.TRUE);
        com.google.android.libraries.navigation.internal.mu.w_2 viewAttribute7 = com.google.android.libraries.navigation.internal.mp.ah_2.C(Boolean.TRUE);
        com.google.android.libraries.navigation.internal.mu.w_2 viewAttribute8 = com.google.android.libraries.navigation.internal.mp.ah_2.q(new b_2());
        com.google.android.libraries.navigation.internal.mu.w_2 viewAttribute9 = com.google.android.libraries.navigation.internal.mp.ah_2.aj(new com.google.android.libraries.navigation.internal.mp.aa_2(new c_2()));
        com.google.android.libraries.navigation.internal.mu.w_2 viewAttribute10 = com.google.android.libraries.navigation.internal.mp.ah_2.g(new d_2());
        com.google.android.libraries.navigation.internal.mu.m_2 viewAttribute11 = com.google.android.libraries.navigation.internal.mu.m_2.e;
        // The card's last member is a LinearLayout whose content comes from e(), so what shows
        // inside the card is supplied through that method.
        cardAttributes = new com.google.android.libraries.navigation.internal.mu.m_2[]{viewAttribute3, cardWidth, cardHeight, viewAttribute4, viewAttribute5, viewAttribute6, viewAttribute7, viewAttribute8, viewAttribute9, viewAttribute10, viewAttribute11,

                new com.google.android.libraries.navigation.internal.mu.e_2(LinearLayout.class, new com.google.android.libraries.navigation.internal.mu.m_2[]{
                        com.google.android.libraries.navigation.internal.mp.ah_2.Q(-2),
                        com.google.android.libraries.navigation.internal.mp.ah_2.ad(-1),
                        com.google.android.libraries.navigation.internal.mp.ah_2.al(1),
                        com.google.android.libraries.navigation.internal.mp.ah_2.ae(e())})
        };
        frameAttributes = new com.google.android.libraries.navigation.internal.mu.m_2[]{
            viewAttribute, viewAttribute2,
                new com.google.android.libraries.navigation.internal.mu.e_2(CardView.class, cardAttributes)
        };
        return new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, frameAttributes);
    }

    /**
     * The f$f entry is handed over first on every call, so it is present in every outcome,
     * including LOADING. Optional entries follow in a fixed order: f$c, f$b, then f$d or f$e, then
     * the x() group. Example: a LOADED state with z() true and s(), v(), w() and x() false yields
     * f$f then f$a.
     */
    @Override
    protected final void m(int i, cs_2 evalContext, bs_2 builder) {
        com.google.android.libraries.navigation.internal.jh.a_2 navState = (com.google.android.libraries.navigation.internal.jh.a_2) evalContext;
        builder.b(new f$f(), navState);
        // A LOADING state stops after f$f, so none of the flag checks below run.
        if (navState.b() == a$a.LOADING) {
            return;
        }
        boolean atLeaf = navState.z();
        boolean hasContent = false;
        // f$c is considered only when z() is false. When z() is true it is skipped even if y()
        // holds.
        if (!atLeaf) {
            if (navState.y()) {
                builder.b(new f$c(), navState);
                hasContent = true;
            }
        }
        if (navState.s()) {
            builder.b(new f$b(), navState);
            hasContent = true;
        }
        // v() takes priority over w(). When v() is true, f$d is added and f$e never is.
        if (navState.v()) {
            builder.b(new f$d(), navState);
            hasContent = true;
        }
        if (!navState.v()) {
            if (navState.w()) {
                builder.b(new f$e(), navState);
                hasContent = true;
            }
        }
        // When x() holds, a jp.a$a entry is handed over with cs_2.t, then f$g if r() is true or
        // f$h otherwise. The method then returns, so the fallback check below is never reached on
        // this path.
        if (navState.x()) {
            builder.b(new com.google.android.libraries.navigation.internal.jp.a$a<>(com.google.android.libraries.navigation.internal.jp.a_2.a,
                    com.google.android.libraries.navigation.internal.jp.a_2.a), cs_2.t);
            if (navState.r()) {
                builder.b(new f$g(), navState);
                return;
            } else {
                builder.b(new f$h(), navState);
                return;
            }
        }
        // A loaded state that produced no other rows gets the fallback row.
        if (hasContent) {
            return;
        }
        // A state that is neither LOADING nor LOADED and has no other entries ends with just f$f.
        // f$a receives cs_2.t rather than the state.
        if (navState.b() == a$a.LOADED) {
            builder.b(new f$a(), cs_2.t);
        }
    }

    static {
        // The array starts with one element and is then replaced by a two-element copy that adds
        // ac(f(56)); b is built from that final array.
        com.google.android.libraries.navigation.internal.mu.m_2[] viewAttributes;
        viewAttributes = new com.google.android.libraries.navigation.internal.mu.m_2[]{com.google.android.libraries.navigation.internal.mp.ah_2.P(com.google.android.libraries.navigation.internal.mz.a_2.f(0))
        };

        viewAttributes = new com.google.android.libraries.navigation.internal.mu.m_2[]{viewAttributes[0], com.google.android.libraries.navigation.internal.mp.ah_2.ac(com.google.android.libraries.navigation.internal.mz.a_2.f(56))};
        b = new com.google.android.libraries.navigation.internal.mu.e_2(View.class, viewAttributes);
        c = com.google.android.libraries.navigation.internal.mz.a_2.f(82);
    }
}
