/*
 * Assembles declarative descriptions of a dialog button row from m_2 attributes. a and b build the
 * negative and positive buttons from different x.a_2 factories but share the group from e, which
 * ties visibility, text, click action, width and weight to the caller's bindings. d gives the
 * row's layout attributes, and c wraps a view in a FrameLayout that carries them. In a, b and c,
 * caller-supplied attributes are appended after the built-in ones.
 */
package com.google.android.libraries.navigation.internal.z;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.google.android.libraries.navigation.internal.binding.ah_2;
import com.google.android.libraries.navigation.internal.binding.cg_2;
import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.views2.e_2;
import com.google.android.libraries.navigation.internal.views2.g_2;
import com.google.android.libraries.navigation.internal.views2.k_2;
import com.google.android.libraries.navigation.internal.views2.m_2;
import com.google.android.libraries.navigation.internal.views2.r_2;
import com.google.android.libraries.navigation.internal.views2.w_2;

@Deprecated
public final class d_2 {

    // Negative dialog button; the extra attributes are applied to the built view.
    @SafeVarargs
    public static g_2 a(dd_2 negativeButtonTextBinding, dd_2 negativeButtonClickBinding, dd_2 negativeButtonBraggingTextBinding, m_2... children) {
        // Starts from x.a_2.b with the negative-button resource, while b uses x.a_2.a; the varargs
        // are added only after e's group has been passed in.
        g_2 button = com.google.android.libraries.navigation.internal.x.a_2.b(ah_2.G(com.google.android.libraries.navigation.internal.w.c_2.dialog_negative_button), e(negativeButtonTextBinding, negativeButtonClickBinding, negativeButtonBraggingTextBinding));
        button.e(children);
        return button;
    }

    // Positive dialog button; the extra attributes are applied to the built view.
    @SafeVarargs
    public static g_2 b(dd_2 positiveButtonTextBinding, dd_2 positiveButtonClickBinding, dd_2 positiveButtonBraggingTextBinding, m_2... children) {
        g_2 button = com.google.android.libraries.navigation.internal.x.a_2.a(ah_2.G(com.google.android.libraries.navigation.internal.w.c_2.dialog_positive_button), e(positiveButtonTextBinding, positiveButtonClickBinding, positiveButtonBraggingTextBinding));
        button.e(children);
        return button;
    }

    // Centres the given view inside a FrameLayout that carries the button row parameters.
    @SafeVarargs
    public static g_2 c(g_2 viewFactory, m_2... attributes) {
        m_2[] viewAttributeArr = new m_2[3];
        viewAttributeArr[0] = ah_2.al(0);
        viewAttributeArr[1] = d();
        // This adds the gravity attribute to the caller's viewFactory itself, so the passed g_2 is
        // changed rather than copied.
        viewFactory.e(ah_2.N(17));
        viewAttributeArr[2] = viewFactory;
        g_2 frame = new e_2(FrameLayout.class, viewAttributeArr);
        frame.e(attributes);
        return frame;
    }

    /**
     * Builds a new group on every call; the left and right margins reuse the y.c_2.b() value that
     * e uses for button padding.
     */
    public static k_2 d() {
        m_2[] viewAttributeArr = new m_2[7];
        viewAttributeArr[0] = ah_2.ad(-1);
        viewAttributeArr[1] = ah_2.Q(-2);
        // e gives each button a weight of either 0 or 0.5, so two buttons at 0.5 add up to exactly
        // this sum of 1.0.
        w_2 bind = ch_2.e(com.google.android.libraries.navigation.internal.mp.e_2.WEIGHT_SUM, Float.valueOf(1.0f));
        viewAttributeArr[2] = bind;
        w_2 layoutGravity = ah_2.N(Integer.valueOf(1));
        viewAttributeArr[3] = layoutGravity;
        w_2 gravity = ah_2.F(Integer.valueOf(1));
        viewAttributeArr[4] = gravity;
        m_2[] children = new m_2[2];
        w_2 bind2 = ch_2.e(com.google.android.libraries.navigation.internal.mp.e_2.LAYOUT_MARGIN_LEFT, com.google.android.libraries.navigation.internal.y.c_2.b());
        children[0] = bind2;
        w_2 bind3 = ch_2.e(com.google.android.libraries.navigation.internal.mp.e_2.LAYOUT_MARGIN_RIGHT, com.google.android.libraries.navigation.internal.y.c_2.b());
        children[1] = bind3;
        // The two side margins form a nested k_2 group, which fills one slot of the outer seven.
        k_2 attributeGroup = new k_2(children);
        viewAttributeArr[5] = attributeGroup;
        m_2 layoutMarginBottom = ah_2.S(com.google.android.libraries.navigation.internal.mz.a_2.f(14));
        viewAttributeArr[6] = layoutMarginBottom;
        k_2 attributeGroup2 = new k_2(viewAttributeArr);
        return attributeGroup2;
    }

    private static k_2 e(dd_2 textBinding, dd_2 clickBinding, dd_2 braggingTextBinding) {
        m_2[] viewAttributeArr = new m_2[9];
        // r_2 picks one of two width attributes depending on braggingTextBinding, and the weight
        // below switches on the same binding, so both change together.
        r_2 buildHorizontalWidth = new r_2(braggingTextBinding, ah_2.ad(-2), ah_2.ad(-1));
        viewAttributeArr[0] = buildHorizontalWidth;
        r_2 buildHorizontalWeight = new r_2(braggingTextBinding, ah_2.aa(0.0f), ah_2.aa(0.5f));
        viewAttributeArr[1] = buildHorizontalWeight;
        // Visibility comes from textBinding read through cg_2, so each button's visibility tracks
        // its own text binding.
        m_2 visible = ah_2.D(new cg_2(textBinding));
        viewAttributeArr[2] = visible;
        m_2 text = ah_2.aG(textBinding);
        viewAttributeArr[3] = text;
        m_2 action = com.google.android.libraries.navigation.internal.ah.b_2.b(clickBinding);
        viewAttributeArr[4] = action;
        m_2 paddingStart = ah_2.at(com.google.android.libraries.navigation.internal.y.c_2.b());
        viewAttributeArr[5] = paddingStart;
        m_2 paddingEnd = ah_2.ar(com.google.android.libraries.navigation.internal.y.c_2.b());
        viewAttributeArr[6] = paddingEnd;
        // Labels are held to one line and cut with a trailing ellipsis instead of wrapping.
        m_2 maxLines = ah_2.ag(1);
        viewAttributeArr[7] = maxLines;
        m_2 ellipsize = ah_2.z(TextUtils.TruncateAt.END);
        viewAttributeArr[8] = ellipsize;
        return new k_2(viewAttributeArr);
    }
}
