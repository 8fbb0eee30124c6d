/*
 * Acts only on the first detach, because it unregisters itself; attach events are ignored.
 */
package app.norlavo;

import android.view.View;

/**
 * Removes the view's entry from the attach registry on detach.
 */
public final class ViewRemovalListener implements View.OnAttachStateChangeListener {
    public final View observedView;
    public final ViewAttachRegistry registry;
    public final int viewId;

    public ViewRemovalListener(View view, ViewAttachRegistry viewAttachRegistry, int i) {
        this.observedView = view;
        this.registry = viewAttachRegistry;
        this.viewId = i;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.observedView.removeOnAttachStateChangeListener(this);
        // Integer.valueOf makes this a removal by value, never by index; a missing id leaves the
        // registry unchanged.
        this.registry.attachedViews.remove(Integer.valueOf(this.viewId));
    }
}
