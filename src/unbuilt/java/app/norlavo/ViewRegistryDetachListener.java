/*
 * On the first detach it unhooks itself, so later attach cycles need a new listener.
 */
package app.norlavo;

import android.view.View;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Removes the view's id mapping on detach and resets the id counter once no mappings remain.
 */
public final class ViewRegistryDetachListener implements View.OnAttachStateChangeListener {
    public final View observedView;
    public final ViewHierarchyMapper mapper;
    public final int viewId;

    public ViewRegistryDetachListener(View view, ViewHierarchyMapper viewHierarchyMapper, int i) {
        this.observedView = view;
        this.mapper = viewHierarchyMapper;
        this.viewId = i;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.observedView.removeOnAttachStateChangeListener(this);
        // nodeIds is a Lazy; getValue builds the map on first use, so this code never sees an
        // uninitialized map.
        ViewSnapshotCache viewCache = this.mapper.viewCache;
        ((Map) viewCache.nodeIds.getValue()).remove(Integer.valueOf(this.viewId));
        // The reset happens only when this removal leaves the map empty: the counter goes to 10,
        // so the next IdGenerator.nextId() returns 11.
        if (((Map) viewCache.nodeIds.getValue()).isEmpty()) {
            ((AtomicInteger) IdGenerator.idCounter.getValue()).set(10);
        }
    }
}
