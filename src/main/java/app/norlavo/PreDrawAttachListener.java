/*
 * Defers registering a DirtyViewTracker as a pre-draw listener until the observed view attaches,
 * then unregisters itself so the registration happens at most once.
 */
package app.norlavo;

import android.view.View;

/**
 * Adds a pre-draw listener once the observed view is attached.
 */
public final class PreDrawAttachListener implements View.OnAttachStateChangeListener {
    public final View observedView;
    public final DirtyViewTracker preDrawListener;

    public PreDrawAttachListener(View view, DirtyViewTracker preDrawListener) {
        this.observedView = view;
        this.preDrawListener = preDrawListener;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing itself first means a later re-attach adds no second pre-draw listener.
        this.observedView.removeOnAttachStateChangeListener(this);
        view.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
