/*
 * Acts as a LabelSource. It keeps four lazily snapshotted queues and an int-keyed value map, and
 * copies them into a LabelBatch when populate is called. Callbacks sit in attached or detached
 * depending on whether a renderer observer is set, and attach and detach move them between the two
 * sets. Tile updates and invalidate both go through updateState, which invalidates snapshots and
 * asks the renderer for one update, using dirty to suppress repeat requests. All shared state is
 * guarded by the instance monitor.
 */
package com.google.android.libraries.navigation.internal.proto;

import android.annotation.SuppressLint;

import com.google.android.libraries.navigation.internal.collect.ImmutableCollection;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.label2.LabelBatch;
import com.google.android.libraries.navigation.internal.label2.LabelSource;
import com.google.android.libraries.navigation.internal.nz.Observer2;
import com.google.android.libraries.navigation.internal.nz.Callback;
import com.google.android.libraries.navigation.internal.maps.LabelValue;
import com.google.android.libraries.navigation.internal.maps.OverlaySource;
import com.google.android.libraries.navigation.internal.primitives.IntMap;
import com.google.android.libraries.navigation.internal.primitives.IntSparseArray;
import com.google.android.libraries.navigation.internal.primitives.SparseEntry;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TileOverlayManager implements LabelSource {
    /**
     * Keys map to LabelValue. populate copies non-null values into the batch, removes keys whose
     * value is null, and skips key 0.
     */
    private final IntMap valuesByKey = new IntSparseArray();
    public final LazyImmutableSet primaryQueue =
            new LazyImmutableSet(new ExtractElementFieldSet());
    /**
     * The fallback and secondary queues snapshot by copying their contents into an ImmutableList.
     */
    private final LazyImmutableSet fallbackQueue =
            new LazyImmutableSet(s -> ImmutableList.copyOf((Collection) s));
    public final LazyImmutableSet secondaryQueue =
            new LazyImmutableSet(s -> ImmutableList.copyOf((Collection) s));
    public final LazyImmutableSet tertiaryQueue =
            new LazyImmutableSet(new ExtractCollectionFieldSet());
    public final Set registered = new HashSet<>();
    // Attached to renderer:
    public final Set attached = new LinkedHashSet<>();
    // Detached from renderer (not yet attached):
    public final Set detached = new LinkedHashSet<>();
    public OverlaySource source;
    public Observer2 renderer;
    /**
     * True while an update request is outstanding with a renderer. populate, attach and detach
     * clear it, so the next change asks again.
     */
    private boolean dirty;

    @SuppressLint("UseSparseArrays")
    public TileOverlayManager() {}

    @Override
    public final boolean isActive() {
        // Always reports inactive.
        return false;
    }

    @Override
    public final void populate(LabelBatch target) {
        ImmutableCollection primary;
        ImmutableCollection tertiary;
        ImmutableCollection secondary;
        ImmutableCollection fallback;
        // Snapshots and values are taken under the lock, but the batch lists are filled after it
        // is released, so copying into the batch does not hold the lock.
        synchronized (this) {
            // Cleared first, so any change after this point triggers a new update request.
            dirty = false;
            primary = primaryQueue.snapshot();
            tertiary = tertiaryQueue.snapshot();
            secondary = secondaryQueue.snapshot();
            fallback = fallbackQueue.snapshot();
            IntMap values = valuesByKey;
            if (!values.isEmpty()) {
                for (final Iterator it = ((IntSparseArray) values).intEntrySet().fastIterator(); it.hasNext();) {
                    SparseEntry entry = (SparseEntry) it.next();
                    int i = entry.getIntKey();
                    LabelValue value = (LabelValue) entry.getValue();
                    // Key 0 is never copied or removed.
                    if (i != 0) {
                        // A null value means removal: the key is deleted from the batch only if it
                        // is present there.
                        if (value != null) {
                            target.values.put(i, value);
                        } else if (target.values.containsKey(i)) {
                            target.values.remove(i);
                        }
                    }
                }
            }
        }
        // A queue with no snapshot adds nothing.
        if (primary != null) target.primary.addAll(primary);
        if (secondary != null) target.secondary.addAll(secondary);
        if (tertiary != null) target.tertiary.addAll(tertiary);
        // Fallback labels go in at position 0, ahead of anything already in the batch.
        if (fallback != null) target.insertAll(0, fallback);
    }

    @Override
    public final ResponseStatus getResponseStatus() {
        throw new NullPointerException();
    }

    @Override
    public final void attach(final Observer2 observer) {
        synchronized (this) {
            renderer = observer;
            dirty = false;
            // Callbacks registered while no renderer was set are handed over in insertion order,
            // and then the detached set is emptied.
            for (Iterator it = detached.iterator(); it.hasNext();) {
                Callback callback = (Callback) it.next();
                observer.addCallback(callback);
                attached.add(callback);
            }
            detached.clear();
        }
    }

    @Override
    public final void detach(final Observer2 observer) {
        synchronized (this) {
            // Mirrors attach. Callbacks are removed from the departing observer and kept in
            // detached, so the next attach adds them back.
            for (Iterator it = attached.iterator(); it.hasNext();) {
                Callback callback = (Callback) it.next();
                observer.removeCallback(callback);
                detached.add(callback);
            }
            attached.clear();
            dirty = false;
            renderer = null;
        }
    }

    public final void addCallback(final Callback callback) {
        synchronized (this) {
            // With a renderer set, a callback that is already attached is not added again. Without
            // one, the set itself absorbs duplicates.
            if (renderer != null) {
                if (!attached.contains(callback)) {
                    renderer.addCallback(callback);
                    attached.add(callback);
                }
            } else {
                detached.add(callback);
            }
        }
    }

    final void onTileUpdated(final BaseOverlay tile) {
        final boolean rebuild;
        synchronized (this) {
            // Label overlays go to the tertiary queue and all other overlays go to the primary
            // queue. A rebuild happens only when add returns true.
            rebuild = tile instanceof LabelOverlay ? tertiaryQueue.add(tile)
                    : primaryQueue.add(tile);
        }
        // Rebuild the entire set of labels.
        if (rebuild) {
            updateState(/* rebuild= */ true);
        }
    }

    public final void invalidate() {
        updateState(/* rebuild= */ false);
    }

    /** Updates the state across all labels. */
    final void updateState(boolean rebuild) {
        Observer2 renderer;
        boolean alreadyInvalidated;
        synchronized (this) {
            // Records whether a request was already outstanding before this call.
            alreadyInvalidated = dirty;
            // A rebuild invalidates the primary, fallback and tertiary snapshots. The secondary
            // snapshot is invalidated on every call.
            if (rebuild) {
                primaryQueue.invalidate();
                fallbackQueue.invalidate();
                tertiaryQueue.invalidate();
            }
            secondaryQueue.invalidate();
            renderer = this.renderer;
            // Marked dirty only when a renderer exists, so changes made while detached never block
            // a later request.
            dirty = renderer != null;
        }
        // For example, two invalidate calls before the next populate send one requestUpdate. The
        // request is made outside the lock.
        if (renderer != null && !alreadyInvalidated) {
            renderer.requestUpdate(this);
        }
    }
}
