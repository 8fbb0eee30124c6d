/*
 * Callback that loads the ed.c_2.a animated vector drawable for the view's context, sets it on the
 * view and starts it. If create returns null, it passes a not-found message through the ab_2.c
 * chain and returns without changing the view.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.view.View;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.libraries.navigation.internal.binding.cs_2;

public final class s_2 implements com.google.android.libraries.navigation.internal.mp.af_2 {
    @Override
    public final void a(View view, cs_2 context) {
        com.google.android.libraries.navigation.internal.mz.x_2 style = ab_2.a;
        AnimatedVectorDrawableCompat animationDrawable = AnimatedVectorDrawableCompat.create(view.getContext(),
                com.google.android.libraries.navigation.internal.ed.c_2.a);

        if (animationDrawable != null) {
            ((ImageView) view).setImageDrawable(animationDrawable);
            animationDrawable.start();
            return;
        }
        ((com.google.android.libraries.navigation.internal.yk.h_2) ab_2.c.d(com.google.android.libraries.navigation.internal.ng.a_2.a)
                .F(401)).p("Animated drawable not found. Cannot perform animation.");
    }
}
