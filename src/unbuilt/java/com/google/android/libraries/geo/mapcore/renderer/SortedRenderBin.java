/*
 * Holds render passes in a list that is sorted lazily. With a comparator, add and onEntityChanged
 * only set a dirty flag; the next drawSorted refreshes every sort key and sorts once. Without a
 * comparator, entries stay in insertion order. Drawing gives each pass its neighbors so passes of
 * one kind can share GL setup. The dirty flag is read and written under the instance lock, and the
 * list itself is not.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.tracing.Tracer;

import counters.TraceCloser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A RenderBin that sorts entities. If a comparator is not set,
 * it will add entities to the end of the list.
 */
public final class SortedRenderBin implements RenderBin {

    /**
     * Draw order is the list order, and after a sort that order follows the comparator.
     */
    public final ArrayList entities;

    /**
     * Null means no sorting, and markDirty does nothing.
     */
    private final Comparator comparator;
    private boolean dirty;

    /**
     * The string is not stored, so this creates an unsorted bin.
     */
    public SortedRenderBin(String str) {
        this((Comparator) null);
    }

    /**
     * Splits the list: an entry that should be retained gets retain() and stays, and any other
     * entry is removed and returned. For example, [A keep, B drop, C keep] leaves [A, C] and
     * returns [B].
     */
    @Override
    public final List collectVisible(GlContext glContext) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = this.entities;
        int size = arrayList2.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            RenderPass aRenderPass = (RenderPass) arrayList2.get(i2);
            if (aRenderPass.shouldRetain()) {
                aRenderPass.retain(glContext);
            } else {
                arrayList.add(aRenderPass);
            }
        }
        int size2 = arrayList.size();
        while (i < size2) {
            RenderPass aRenderPass2 = (RenderPass) arrayList.get(i);
            // remove(Object) takes out the first equal element, one list search per dropped entry.
            this.entities.remove(aRenderPass2);
            i++;
        }
        return arrayList;
    }

    @Override
    public final void add(RenderPass aRenderPass) {
        this.entities.add(aRenderPass);
        markDirty();
    }

    public final void drawSorted(FrameState frameState) {
        RenderPass aRenderPass;
        RenderPass aRenderPass2;
        if (this.comparator != null) {
            synchronized (this) {
                // Keys are refreshed before sorting so the comparator sees current values; dirty
                // is cleared only after the sort finishes.
                if (this.dirty) {
                    for (int i = 0; i < this.entities.size(); i++) {
                        RenderPass drawable = (RenderPass) this.entities.get(i);
                        drawable.updateSortKey();
                    }
                    Collections.sort(this.entities, this.comparator);
                    this.dirty = false;
                }
            }
        }
        int size = this.entities.size();
        int i_flushable = 0;
        for (int i = 0; i < size; i++) {
            // Neighbors are null at both ends, and they are passed even when they will not draw,
            // so a pass can tell whether it starts or ends a run of its own kind.
            if (i == 0) {
                aRenderPass = null;
            } else {
                aRenderPass = (RenderPass) this.entities.get(i - 1);
            }
            RenderPass aRenderPass2a = (RenderPass) this.entities.get(i);
            if (i == this.entities.size() - 1) {
                aRenderPass2 = null;
            } else {
                aRenderPass2 = (RenderPass) this.entities.get(i + 1);
            }
            if (aRenderPass2a.shouldDraw()) {
                aRenderPass2a.draw(aRenderPass, aRenderPass2, frameState);
                // Only passes whose shouldDraw is true are counted.
                i_flushable++;
            }
        }
        String[] strArr = Tracer.LABELS;
        // The count is reported each frame under "drawnEntities".
        TraceCloser.setCounter("drawnEntities", i_flushable);
    }

    @Override
    public final void onEntityChanged(RenderPass aRenderPass) {
        markDirty();
    }

    /**
     * Every entry is released with true but left in the list.
     */
    @Override
    public final void invalidateAll() {
        ArrayList arrayList = this.entities;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((RenderPass) arrayList.get(i)).release(true);
        }
    }

    /**
     * The timestamp goes to every entry in list order.
     */
    @Override
    public final void updateAll(long j) {
        int size = this.entities.size();
        for (int i = 0; i < size; i++) {
            RenderPass aRenderPass = (RenderPass) this.entities.get(i);
            aRenderPass.update(j);
        }
    }

    /**
     * Returns whether the entry was found; removing an entry keeps a sorted list sorted, so no
     * re-sort is requested.
     */
    @Override
    public final boolean remove(RenderPass aRenderPass) {
        return this.entities.remove(aRenderPass);
    }

    public final void markDirty() {
        if (this.comparator != null) {
            synchronized (this) {
                this.dirty = true;
            }
        }
    }

    @Override
    public final String toString() {
        return "SortedRenderBin";
    }

    public SortedRenderBin(Comparator comparator) {
        this.entities = new ArrayList();
        this.dirty = false;
        this.comparator = comparator;
    }
}
