/*
 * Counterpart to PreDrawAttachListener; it acts only on the first detach, because it removes
 * itself before doing anything else.
 */
package app.norlavo;

import android.view.View;

/**
 * Removes the pre-draw listener and its registry entry on detach.
 */
public final class PreDrawDetachListener implements View.OnAttachStateChangeListener {
    public final View observedView;
    public final DirtyViewTracker preDrawListener;
    public final PreDrawListenerRegistry registry;
    public final int viewId;

    public PreDrawDetachListener(View view, DirtyViewTracker preDrawListener, PreDrawListenerRegistry preDrawListenerRegistry, int i) {
        this.observedView = view;
        this.preDrawListener = preDrawListener;
        this.registry = preDrawListenerRegistry;
        this.viewId = i;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Unhooking first keeps a later re-attach and detach from repeating this cleanup.
        this.observedView.removeOnAttachStateChangeListener(this);
        view.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        PreDrawListenerRegistry preDrawListenerRegistry = this.registry;
        // Boxing viewId selects remove(Object), so the entry for that id is removed rather than an
        // element at that index.
        preDrawListenerRegistry.listeners.remove(Integer.valueOf(this.viewId));
    }
}
