/*
 * Animator listener that acts only when its animation ends: it sets l on the owner's b.a to true,
 * hides the first view with GONE (8) and shows the second with VISIBLE (0). A cancelled animation
 * changes nothing.
 */
package com.google.android.libraries.navigation.internal.ul;

import android.animation.Animator;
import android.view.View;

final class h_2 implements Animator.AnimatorListener {
    final View a;
    final View b;
    final i_2 c;

    public h_2(i_2 owner, View hiddenView, View shownView) {
        a = hiddenView;
        b = shownView;
        c = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        c.b.a.l = true;
        a.setVisibility(8);
        b.setVisibility(0);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}
}
