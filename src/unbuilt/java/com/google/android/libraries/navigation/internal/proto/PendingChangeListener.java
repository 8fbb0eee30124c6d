/*
 * Callback that, on each change, runs the tasks queued in PendingQueue and then walks the queue's
 * double-buffered overlay lists, dropping disposed overlays and rebuilding the rest when the style
 * sheet instance changed or a rebuild was scheduled. The lock is held only while lists are copied
 * or swapped, so tasks and rebuilds run outside it, and anything added to active in the meantime
 * is merged back at the end.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.nz.Callback;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.label2.Viewport;
import com.google.android.libraries.navigation.internal.styling2.StyleSheet;

import java.util.List;

final class PendingChangeListener implements Callback {
    final PendingQueue owner;

    public PendingChangeListener(PendingQueue queue) {
        this.owner = queue;
    }

    @Override
    public final void onChange(CameraState layers, StyleSheet stylePrefs) {
        // Reads and clears the flag in one step, so a request set after this line is kept for the
        // next change.
        boolean invalidated = owner.scheduled.getAndSet(false);
        StyleSheet currentStyle = stylePrefs;
        LayerHost host = owner.host;
        // Identity comparison: only a different StyleSheet instance counts as a style change.
        boolean styleChanged = currentStyle != host.styleSheet;
        boolean needsFullRebuild = invalidated || styleChanged;
        owner.host.styleSheet = stylePrefs;
        synchronized (owner.lock) {
            owner.running.clear();
            owner.running.addAll(owner.pending);
            owner.pending.clear();
            List oldActive = owner.active;
            List newActive = owner.standby;
            owner.active = newActive;
            owner.standby = oldActive;
            newActive.clear();
        }
        for (Runnable task : (List<Runnable>) owner.running) {
            task.run();
        }
        // Walks from the end so that removing index i does not shift entries that have not been
        // visited yet.
        int i = owner.standby.size();
        while (true) {
            i--;
            if (i < 0) break;
            LabelOverlay overlay = (LabelOverlay) owner.standby.get(i);
            if (overlay.isDisposed()) {
                owner.standby.remove(i);
            } else if (needsFullRebuild) {
                LabelOverlay overlay2 = (LabelOverlay) owner.standby.get(i);
                Viewport viewport = owner.host.viewport;
                com.google.android.libraries.navigation.internal.yg.as_2.q(viewport);
                LayerHost h = owner.host;
                overlay2.rebuildIfChanged(viewport, h.zoom, h.rendererFactory, h.styleSheet);
            }
        }
        synchronized (owner.lock) {
            // Appends whatever was placed in active during the walk after the surviving overlays,
            // then swaps so that active holds the merged list and standby is left empty.
            owner.standby.addAll(owner.active);
            List temp = owner.active;
            owner.active = owner.standby;
            owner.standby = temp;
            temp.clear();
        }
    }
}
