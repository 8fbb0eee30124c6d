/*
 * Runs a one-shot animation on a bound view just before it next draws. The constructor registers
 * for attach events and, if the view already has a window, hooks its current ViewTreeObserver at
 * once; later attach and detach events re-hook or unhook it. The first pre-draw calls release,
 * which drops both listeners and clears the context's property slot, then hands the view to the
 * ViewEventHandler.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.view.View;
import android.view.ViewTreeObserver;

final class PreDrawAnimationListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    private final ViewEventHandler callback;
    private final BindingContext holder;
    private ViewTreeObserver observer;
    /**
     * Set once at construction, and the animation receives its negation as animatingIn.
     */
    private final boolean attached;
    private final View view;

    public PreDrawAnimationListener(ViewEventHandler callback, BindingContext bindingContext) {
        this.callback = callback;
        this.holder = bindingContext;
        View viewFromContext = bindingContext.view;
        this.view = viewFromContext;
        viewFromContext.addOnAttachStateChangeListener(this);
        if (this.view.getWindowToken() != null) {
            onViewAttachedToWindow(null);
            this.attached = true;
        } else {
            onViewDetachedFromWindow(null);
            this.attached = false;
        }
    }

    public final void release() {
        this.view.removeOnAttachStateChangeListener(this);
        onViewDetachedFromWindow(null);
        this.holder.set(ViewPropertySetter.PROPERTY_KEY, null);
    }

    // Runs the animation once on the first draw, then unregisters itself.
    @Override
    public final boolean onPreDraw() {
        release();
        this.callback.applyAnimation(this.view, !this.attached);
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
        // Removing a listener from a dead observer throws IllegalStateException, hence the isAlive
        // check; a null observer means nothing is registered.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        }
        this.observer = null;
    }
}
