/*
 * Sends every touch event the view gets to the shared bf_2 handler's b; a false result lets the
 * view's own onTouchEvent handle the touch.
 */
package com.google.android.libraries.navigation.internal.pr;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.libraries.geo.mapcore.renderer.bf_2;

final class g_2 implements View.OnTouchListener {
    final bf_2 a;

    public g_2(bf_2 handler) {
        a = handler;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent event) {
        return a.b(event);
    }
}
