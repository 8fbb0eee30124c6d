/*
 * View action that loads an animated vector drawable from resource ed.c_2.a using the view's own
 * context. It installs the drawable on the view and starts it. If loading yields null, it writes a
 * message through the n_2.a logger and leaves the view unchanged.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.view.View;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.libraries.navigation.internal.binding.cs_2;

public final class i_2 implements com.google.android.libraries.navigation.internal.mp.af_2 {
    @Override
    public final void a(View view, cs_2 evalContext) {
        com.google.android.libraries.navigation.internal.yk.j_2 logger = n_2.a;
        AnimatedVectorDrawableCompat drawable = AnimatedVectorDrawableCompat.create(view.getContext(),
                com.google.android.libraries.navigation.internal.ed.c_2.a);
        // AnimatedVectorDrawableCompat.create returns null when the resource cannot be loaded as
        // an animated vector; that case falls through to the logging path.
        if (drawable != null) {
            ((ImageView) view).setImageDrawable(drawable);
            // The drawable is attached before start(), so the animation runs on the image the view
            // is showing; the return skips the log call.
            drawable.start();
            return;
        }
        ((com.google.android.libraries.navigation.internal.yk.h_2) n_2.a.d(com.google.android.libraries.navigation.internal.ng.a_2.a)
                .F(400)).p("Animated drawable not found. Cannot perform animation.");
    }
}
