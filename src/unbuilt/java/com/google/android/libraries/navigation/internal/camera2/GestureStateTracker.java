/*
 * Decides which camera animator drives each camera property and steps them once per frame.
 * register assigns property slots under replacement rules and unregister frees them. update
 * advances the owners, writes their values into a position builder, applies the camera
 * constraints, records per-second rates of change in the frame history and drops animators that
 * report zero. Slot i holds the animator for property i + 1, and one animator may hold several
 * slots. Every method that reads or writes the slots is synchronized on the tracker.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.navigation.internal.animation.AnimationStatus;
import com.google.android.libraries.navigation.internal.animation.CameraAnimator;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.camera.CameraPosition;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera.CameraProperty;
import com.google.android.libraries.navigation.internal.camera.CameraValues;
import com.google.android.libraries.navigation.internal.util.MathUtil;

import java.util.HashSet;
import java.util.Iterator;

public final class GestureStateTracker implements AnimationStatus {
    /**
     * Indexed by property - 1; the same animator object may fill several slots.
     */
    private final CameraAnimator[] handlers;
    /**
     * Result of each slot's last advance, written by update; empty slots get zero, and a zero
     * makes update unregister the owner.
     */
    private final int[] flags;
    /**
     * Exclusive animators displaced during one register call; emptied before that call returns.
     */
    private final HashSet pendingRemovals;
    private final FrameStates history;
    /**
     * Clamps the builder in place each frame, before rates are measured.
     */
    private final CameraConstraints listener;

    public GestureStateTracker(final CameraConstraints cameraConstraints) {
        this.handlers = new CameraAnimator[CameraPosition.PROPERTY_COUNT];
        this.flags = new int[CameraPosition.PROPERTY_COUNT];
        this.pendingRemovals = new HashSet();
        this.history = new FrameStates();
        // A null constraints object is rejected here.
        Preconditions.checkNotNull(cameraConstraints);
        this.listener = cameraConstraints;
    }

    /**
     * Returns the OR of all slot flags, so zero means no property advanced with a non-zero status
     * this frame.
     */
    public final synchronized int update(final long timeMs, final CameraPositionBuilder builder) {
        for (final int property : CameraProperty.allValues()) {
            final int index = property - 1;
            if (property == 0) {
                throw null;
            }
            final CameraAnimator animator = this.handlers[index];
            if (animator != null) {
                int other = 0;
                while (true) {
                    if (other >= index) {
                        // First slot owned by this animator: advance it here and keep its result.
                        this.flags[index] = animator.advance(timeMs);
                        break;
                    }
                    // An animator driving several properties is advanced only once per frame.
                    if (this.handlers[other] == animator) {
                        this.flags[index] = this.flags[other];
                        break;
                    }
                    ++other;
                }
                // Every owned property is copied from the animator, including those whose flag was
                // shared.
                builder.setProperty(property, animator.getValue(property));
            }
            else {
                this.flags[index] = 0;
            }
        }
        // Constraints run before the snapshots, so the rates reflect the clamped position.
        this.listener.constrainInPlace(builder);
        final FrameStates history = this.history;
        final long timestamp = history.timestamp;
        final long elapsed = timeMs - timestamp;
        // On the first frame the timestamp is -1, so only a baseline is recorded.
        if (timestamp >= 0L) {
            // Turns the current snapshot into per-second rates of change since the previous frame.
            history.current.readFrom(builder);
            final CameraValues current = history.current;
            final CameraValues previous = history.previous;
            current.targetX -= previous.targetX;
            current.targetY -= previous.targetY;
            // Wrapping keeps a turn across ±180 short: 170 to -170 gives -340, which wraps to 20
            // degrees.
            current.bearing = MathUtil.wrapAngle180(current.bearing - previous.bearing);
            current.tilt -= previous.tilt;
            current.zoom -= previous.zoom;
            current.lensX -= previous.lensX;
            current.lensY -= previous.lensY;
            // Example: zoom going from 10 to 10.5 over 50 ms gives a delta of 0.5 and a rate of
            // 20, so 10 zoom levels per second.
            final float rate = 1.0f / (elapsed / 1000.0f);
            current.targetX *= rate;
            current.targetY *= rate;
            current.bearing *= rate;
            current.tilt *= rate;
            current.zoom *= rate;
            current.lensX *= rate;
            current.lensY *= rate;
        }
        // Updated only after the deltas, since previous must still hold the last frame while
        // current is subtracted from it.
        history.timestamp = timeMs;
        history.previous.readFrom(builder);
        int result = 0;
        for (final int property : CameraProperty.allValues()) {
            final int index = property - 1;
            if (property == 0) {
                throw null;
            }
            final CameraAnimator animator = this.handlers[index];
            // Owners reporting zero are unregistered here, after their last value was written into
            // the builder.
            if (animator != null && this.flags[index] == 0) {
                this.unregister(animator);
            }
            result |= this.flags[index];
        }
        return result;
    }

    /**
     * Returns the bit mask (1 << (property - 1)) of slots the animator holds afterwards; on zero,
     * onRegistered is not called.
     */
    public final synchronized int register(final CameraAnimator animator) {
        Preconditions.checkNotNull(animator);
        final int mask = animator.getPropertyMask();
        // An exclusive animator is all-or-nothing: one owner refusing replacement on any requested
        // property returns 0 before any slot changes.
        if (animator.isExclusive()) {
            for (final int property : CameraProperty.allValues()) {
                final int index = property - 1;
                if (property == 0) {
                    throw null;
                }
                final CameraAnimator existing = this.handlers[index];
                if ((1 << index & mask) != 0x0 && existing != null && !existing.canBeReplacedBy(animator)) {
                    boolean known = false;
                    for (final int other : CameraProperty.allValues()) {
                        if (other == property) {
                            known = true;
                            break;
                        }
                    }
                    if (known) {
                        return 0;
                    }
                }
            }
        }
        int granted = 0;
        for (final int property : CameraProperty.allValues()) {
            final int index = property - 1;
            if (property == 0) {
                throw null;
            }
            final int bit = 1 << index;
            if ((mask & bit) != 0x0) {
                final CameraAnimator existing = this.handlers[index];
                // A non-exclusive newcomer skips slots whose owner refuses it; an exclusive one
                // reaching this point takes them all. E.g. mask 0b101 with a refusing owner on
                // property 3 grants 0b001.
                if (existing != null && !animator.isExclusive() && !existing.canBeReplacedBy(animator)) {
                    continue;
                }
                granted |= bit;
                if (existing != null) {
                    existing.onReplaced(animator, property);
                    // An exclusive owner that loses a slot is queued so it gets dropped from every
                    // slot it still holds.
                    if (existing.isExclusive() && existing != animator) {
                        this.pendingRemovals.add(existing);
                    }
                }
                this.handlers[index] = animator;
            }
            else {
                // Slots outside the mask that this animator already holds still count as granted.
                if (this.handlers[index] != animator) {
                    continue;
                }
                granted |= bit;
            }
        }
        // Removal waits until all slots are assigned, so each displaced owner gets onReplaced for
        // every slot it lost before unregister clears the rest.
        final Iterator iterator = this.pendingRemovals.iterator();
        while (iterator.hasNext()) {
            this.unregister((CameraAnimator)iterator.next());
        }
        this.pendingRemovals.clear();
        if (granted != 0) {
            animator.onRegistered(granted);
        }
        return granted;
    }

    /**
     * Latest getTimestamp among slot owners, or -1 when no slot is filled.
     */
    public final synchronized long maxTimestamp() {
        long max = -1L;
        for (int i = 0; i < CameraPosition.PROPERTY_COUNT; ++i) {
            final CameraAnimator animator = this.handlers[i];
            if (animator != null) {
                max = Math.max(max, animator.getTimestamp());
            }
        }
        return max;
    }

    /**
     * Reads the flags left by the last update instead of asking the animators.
     */
    @Override
    public final synchronized boolean isActive() {
        for (final int property : CameraProperty.allValues()) {
            final int index = property - 1;
            if (property == 0) {
                throw null;
            }
            if (this.handlers[index] != null && this.flags[index] != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks each owner isRunning directly, so it can differ from isActive between updates.
     */
    public final synchronized boolean isAnimating() {
        for (int i = 0; i < CameraPosition.PROPERTY_COUNT; ++i) {
            final CameraAnimator animator = this.handlers[i];
            if (animator != null && animator.isRunning()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes each owner's target value, not its current one, and skips null targets. Properties
     * without an owner stay as they were in the builder. Returns true if anything was written.
     */
    public final synchronized boolean fillOutputs(final CameraPositionBuilder builder) {
        boolean filled = false;
        for (final int property : CameraProperty.allValues()) {
            final int index = property - 1;
            if (property == 0) {
                throw null;
            }
            final CameraAnimator animator = this.handlers[index];
            if (animator == null) {
                continue;
            }
            final Object value = animator.getTargetValue(property);
            if (value == null) {
                continue;
            }
            builder.setProperty(property, value);
            filled = true;
        }
        return filled;
    }

    /**
     * Null is ignored. For each slot the animator holds, an owner that accepts replacement by null
     * is told and cleared; otherwise it is asked to release and keeps the slot.
     */
    final synchronized void unregister(final CameraAnimator animator) {
        if (animator == null) {
            return;
        }
        for (final int property : CameraProperty.allValues()) {
            final int index = property - 1;
            if (property == 0) {
                throw null;
            }
            final CameraAnimator existing = this.handlers[index];
            if (existing != animator) {
                continue;
            }
            if (existing.canBeReplacedBy(null)) {
                this.handlers[index].onReplaced(null, property);
                this.handlers[index] = null;
            }
            else {
                this.handlers[index].release();
            }
        }
    }
}
