/*
 * Animator listener for an i_2. A cancelled animation calls the owner's b.a() at once. A finished
 * one posts an f_2 through the owner's a that makes the same call 600 ms later.
 */
package com.google.android.libraries.navigation.internal.ul;

import android.animation.Animator;

final class g_2 implements Animator.AnimatorListener {
    final i_2 a;

    public g_2(i_2 owner) {
        a = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        a.b.a();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        f_2 finishTask = new f_2(this);
        a.a.postDelayed(finishTask, 600L);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}
}
