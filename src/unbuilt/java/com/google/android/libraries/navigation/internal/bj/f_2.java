/*
 * Describes a view tree for a ut.a_2 model: an outer FrameLayout holds an inner FrameLayout, which
 * holds a LinearLayout whose children are a TextView fed by e_2, a second TextView fed by c_2 and
 * an ImageView fed by d_2. The getters a_2 and b_2 attach to the LinearLayout itself. b(z) builds
 * the tree, and its flag only switches which y.c_2 values reach c(z) and the second TextView; a()
 * passes false.
 */
package com.google.android.libraries.navigation.internal.bj;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.binding.aa_2;
import com.google.android.libraries.navigation.internal.binding.ah_2;
import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.by;
import com.google.android.libraries.navigation.internal.views2.m_2;
import com.google.android.libraries.navigation.internal.views2.w_2;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.resource.n_2;
import com.google.android.libraries.navigation.internal.resource.o_2;
import com.google.android.libraries.navigation.internal.resource.p_2;

public class f_2 extends bt_2<com.google.android.libraries.navigation.internal.ut.a_2> {
    /**
     * It is assigned in the static block, so it is not a compile-time constant; reading f_2.a, as
     * d_2 does, runs f_2's static initializer first.
     */
    public static final int a;
    /**
     * One e_2 instance, created during class initialization and shared by every tree that b(z)
     * builds.
     */
    private static final by b;

    static {
        a = 0;
        b = new e_2();
    }

    /**
     * Builds a new tree on each call; because it is protected static, callers other than a() can
     * ask for the z = true variant.
     */
    protected static final com.google.android.libraries.navigation.internal.mu.g_2 b(boolean z) {
        // The boxed -1 and -2 are reused for the outer FrameLayout and again for the inner
        // FrameLayout and the LinearLayout.
        Integer num = -1;
        w_2 layoutWidth = ah_2.ad(num);
        Integer num2 = -2;
        w_2 layoutHeight = ah_2.Q(num2);
        // Built up front and placed as the LinearLayout's first child, ahead of the c_2 TextView
        // and the d_2 ImageView; c(z) feeds its ah_2.W and the shared b reaches it through
        // ah_2.aF.
        com.google.android.libraries.navigation.internal.mu.e_2 classViewFactory = new com.google.android.libraries.navigation.internal.mu.e_2(TextView.class, new m_2[]{ah_2.m(com.google.android.libraries.navigation.internal.mz.j_2.h(com.google.android.libraries.navigation.internal.ca.d_2.a, com.google.android.libraries.navigation.internal.y.b_2.h())), com.google.android.libraries.navigation.internal.ac.c_2.a(), ah_2.W(c(z)), ah_2.N(17), ah_2.F(17), ah_2.aQ(com.google.android.libraries.navigation.internal.ec.a_2.a), ah_2.ap(com.google.android.libraries.navigation.internal.mz.a_2.f(1)), ah_2.aN(com.google.android.libraries.navigation.internal.mz.a_2.f(17)), ah_2.aL(com.google.android.libraries.navigation.internal.y.b_2.g()), ah_2.aF(b)});
        // With z true, the second TextView's p_2.e gets y.c_2.d(), and otherwise y.c_2.g(); both
        // share an n_2 built from y.c_2.k(), c(z) and y.c_2.f().
        return new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, new m_2[]{layoutWidth, layoutHeight, new com.google.android.libraries.navigation.internal.mu.e_2(FrameLayout.class, new m_2[]{ah_2.ad(num), ah_2.Q(num2), ah_2.Y(com.google.android.libraries.navigation.internal.mz.a_2.f(4)), ah_2.S(com.google.android.libraries.navigation.internal.mz.a_2.f(4)), ah_2.m(com.google.android.libraries.navigation.internal.aj.e_2.b(com.google.android.libraries.navigation.internal.f.d_2.d, com.google.android.libraries.navigation.internal.f.d_2.e)), new com.google.android.libraries.navigation.internal.mu.e_2(LinearLayout.class, new m_2[]{ah_2.ad(num2), ah_2.Q(num2), ah_2.W(com.google.android.libraries.navigation.internal.y.c_2.f()), ah_2.U(com.google.android.libraries.navigation.internal.y.c_2.f()), ah_2.F(17), ah_2.m(com.google.android.libraries.navigation.internal.aj.e_2.b(com.google.android.libraries.navigation.internal.f.d_2.b, com.google.android.libraries.navigation.internal.f.d_2.c)), ah_2.w(new a_2()), ah_2.aj(new aa_2(new b_2())), ah_2.r(Boolean.TRUE), classViewFactory, new com.google.android.libraries.navigation.internal.mu.e_2(TextView.class, new m_2[]{ah_2.W(p_2.e(z ? com.google.android.libraries.navigation.internal.y.c_2.d() : com.google.android.libraries.navigation.internal.y.c_2.g(), new n_2(com.google.android.libraries.navigation.internal.y.c_2.k(), c(z), com.google.android.libraries.navigation.internal.y.c_2.f()))), ah_2.ac(com.google.android.libraries.navigation.internal.mz.a_2.f(0)), ah_2.P(com.google.android.libraries.navigation.internal.y.c_2.c()), ah_2.aa(1.0f), ah_2.F(17), com.google.android.libraries.navigation.internal.y.e_2.c(), ah_2.aL(com.google.android.libraries.navigation.internal.y.b_2.e()), ah_2.aG(new c_2())}), new com.google.android.libraries.navigation.internal.mu.e_2(ImageView.class, new m_2[]{ah_2.ac(com.google.android.libraries.navigation.internal.y.c_2.k()), ah_2.P(com.google.android.libraries.navigation.internal.y.c_2.k()), ah_2.W(com.google.android.libraries.navigation.internal.y.c_2.f()), ah_2.U(com.google.android.libraries.navigation.internal.y.c_2.f()), ah_2.aC(new d_2())})})})});
    }

    /**
     * Runs twice per b(z) call: once for classViewFactory and once inside the second TextView's
     * n_2. A true z picks y.c_2.e() and a false one picks y.c_2.j(), each combined with ur.k_2.a.
     */
    private static ap_2 c(boolean z) {
        return p_2.e(new o_2(z ? com.google.android.libraries.navigation.internal.y.c_2.e() : com.google.android.libraries.navigation.internal.y.c_2.j(), com.google.android.libraries.navigation.internal.ur.k_2.a), com.google.android.libraries.navigation.internal.y.c_2.f());
    }

    /**
     * Always builds the z = false tree; declaring it public widens the protected bt_2 method,
     * which Java allows.
     */
    @Override // com.google.android.libraries.navigation.internal.mp.bt_2
    public com.google.android.libraries.navigation.internal.mu.g_2 a() {
        return b(false);
    }
}
