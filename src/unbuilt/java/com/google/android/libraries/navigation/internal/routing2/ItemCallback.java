/*
 * Handles a result for one route object: it dispatches the stored impression for that object once,
 * then emits a map event at the badge's location. The impression work runs on the session
 * executor. It finds the impression by the same proto-hash key BatchResultCallback used, sends it
 * through the event dispatcher with labels taken from the badge, and then removes it. The map
 * event is sent on the calling thread and does not wait for that task.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.IterableUtils;
import com.google.android.libraries.navigation.internal.elements.ElementTypes;
import com.google.android.libraries.navigation.internal.ov.MapEvent;
import com.google.android.libraries.navigation.internal.ov.MapEventFactory;
import com.google.android.libraries.navigation.internal.logging.EventDispatcher;
import com.google.android.libraries.navigation.internal.logging.Impression;
import com.google.android.libraries.navigation.internal.loggingparams.LabelAdapter2;
import com.google.android.libraries.navigation.internal.protobuf.MessageLite;
import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.nz.NoOpListener;
import com.google.android.libraries.navigation.internal.scene.RouteObject;

final class ItemCallback extends NoOpListener {
    final BadgeConfig badge;
    final boolean flag;
    final NavigationSession owner;

    public ItemCallback(NavigationSession owner, BadgeConfig badge, boolean flag) {
        this.badge = badge;
        this.flag = flag;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        RouteObject entry = (RouteObject)result;
        BadgeConfig badge = this.badge;
        boolean flag = this.flag;
        // Deferred to the session executor, so this task may run after the map event below has
        // already been sent.
        this.owner.executor.execute(() -> {
            // Impressions are keyed by the proto's (memoized) hash code.
            MessageLite proto = (MessageLite) entry.getProto();
            // Same hash rule as BatchResultCallback: immutable protos reuse memoizedHashCode, and
            // 0 means compute and store it.
            int itemId;
            if (proto.isMutable()) {
                itemId = proto.computeHashCode();
            } else {
                itemId = proto.memoizedHashCode;
                if (itemId == 0) {
                    itemId = proto.computeHashCode();
                    proto.memoizedHashCode = itemId;
                }
            }
            Impression impression = (Impression)this.owner.impressions.get(itemId);
            if (impression != null) {
                NavigationSession session = this.owner;

                LabelAdapter2 labelSet = new LabelAdapter2();
                labelSet.setSource(badge.getLoggingData());

                // flag picks the element type: true gives ACTIVE, false gives INACTIVE.
                SerializableNumberedEnum styleId = flag ? ElementTypes.ACTIVE : ElementTypes.INACTIVE;
                EventDispatcher dispatcher = session.eventDispatcher;
                labelSet.type = styleId;
                dispatcher.dispatch(impression, labelSet.build());
                // The key is recomputed from the entry instead of reusing itemId. For an unchanged
                // immutable proto it reads back the memoized value stored above.
                MessageLite currentProto = (MessageLite) entry.getProto();
                int currentId;
                if (currentProto.isMutable()) {
                    currentId = currentProto.computeHashCode();
                } else {
                    currentId = currentProto.memoizedHashCode;
                    if (currentId == 0) {
                        currentId = currentProto.computeHashCode();
                        currentProto.memoizedHashCode = currentId;
                    }
                }
                // After removal, a later result for the same proto dispatches nothing until
                // BatchResultCallback stores a new impression under that key.
                this.owner.impressions.remove(Integer.valueOf(currentId));
            }
        });
        // Only the badge's first point is used. An empty point list gives null, and checkNotNull
        // then throws before the map event is created, though the executor task is already queued.
        IntPoint location = (IntPoint)IterableUtils.firstOrDefault(this.badge.getPoints(), null);
        Preconditions.checkNotNull(location);
        MapEvent event = MapEventFactory.create(1, location, this.badge);
        this.owner.mapEvents.send(event);
    }
}
