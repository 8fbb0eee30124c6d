package com.google.android.libraries.navigation.internal.datastore;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

// Keeps all touch events from reaching the child views.
final class TouchInterceptFrameLayout extends FrameLayout {
    /**
     * Children are kept for display only. Every touch is intercepted and handled by this layout.
     */
    public TouchInterceptFrameLayout(Context context) {
        super(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }
}
