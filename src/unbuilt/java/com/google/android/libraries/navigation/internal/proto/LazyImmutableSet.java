/*
 * Keeps a mutable HashSet of items plus a value derived from it by the transform. add and remove
 * only mark the cache dirty, and the cached value changes only when refresh runs, so getValue
 * returns the result of the last refresh, or lr_2.a before the first one.
 */
package com.google.android.libraries.navigation.internal.proto;

import java.util.HashSet;
import java.util.Set;

final class LazyImmutableSet {
    private final Set items;
    private com.google.android.libraries.navigation.internal.yi.eg_2 cached;
    /**
     * Starts true so the first refresh computes the transform even if nothing was ever added.
     */
    private boolean dirty;
    private final com.google.android.libraries.navigation.internal.yg.aa_2 transform;

    public LazyImmutableSet(com.google.android.libraries.navigation.internal.yg.aa_2 transform) {
        this.items = new HashSet();
        this.cached = com.google.android.libraries.navigation.internal.yi.lr_2.a;
        this.dirty = true;
        this.transform = transform;
    }

    public final synchronized com.google.android.libraries.navigation.internal.yi.eg_2 getValue() {
        return this.cached;
    }


    public final synchronized boolean add(Object o) {
        boolean modified = items.add(o);
        // OR-ing keeps an earlier change marked even when this call is a duplicate add that leaves
        // the set unchanged.
        dirty |= modified;
        return modified;
    }

    public final synchronized boolean remove(Object o) {
        boolean modified = this.items.remove(o);
        this.dirty |= modified;
        return modified;
    }

    // Recomputes the cached set only after the items have changed.
    public final synchronized void refresh() {
        if (this.dirty) {
            this.cached = (com.google.android.libraries.navigation.internal.yi.eg_2) this.transform.a(this.items);
            this.dirty = false;
        }
    }
}
