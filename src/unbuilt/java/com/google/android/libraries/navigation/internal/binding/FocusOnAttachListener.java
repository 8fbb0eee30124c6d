/*
 * Ties focus to window attachment: the view requests focus each time it is attached and clears
 * focus when it is detached.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.view.View;

final class FocusOnAttachListener implements View.OnAttachStateChangeListener {

    public FocusOnAttachListener() {}

    @Override
    public final void onViewAttachedToWindow(View v) {
        v.requestFocus();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        v.clearFocus();
    }
}
