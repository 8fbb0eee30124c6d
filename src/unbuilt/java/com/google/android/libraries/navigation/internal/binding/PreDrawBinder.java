/*
 * Calls a ViewStateHandler with the bound view before every draw while the view is attached.
 * Attach registers on the view's current ViewTreeObserver and detach unregisters. The constructor
 * chooses between the two from whether the view already has a window token. It never removes
 * itself.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.view.View;
import android.view.ViewTreeObserver;

final class PreDrawBinder implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    private final ViewStateHandler callback;
    public final BindingContext holder;
    private ViewTreeObserver observer;
    public final View view;

    public PreDrawBinder(ViewStateHandler viewStateHandler, BindingContext bindingContext) {
        this.callback = viewStateHandler;
        this.holder = bindingContext;
        View viewFromContext = bindingContext.view;
        this.view = viewFromContext;
        viewFromContext.addOnAttachStateChangeListener(this);
        if (this.view.getWindowToken() != null) {
            onViewAttachedToWindow(null);
        } else {
            onViewDetachedFromWindow(null);
        }
    }

    @Override
    public final boolean onPreDraw() {
        this.callback.handle(this.view);
        // Returning true lets the frame proceed, so the handler runs on each frame drawn.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        this.observer = viewTreeObserver;
        viewTreeObserver.addOnPreDrawListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewTreeObserver viewTreeObserver = this.observer;
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            // The observer may have died after detachment, and removing from a dead one throws, so
            // it is checked first.
            this.observer.removeOnPreDrawListener(this);
        }
        this.observer = null;
    }
}
