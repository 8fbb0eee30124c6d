/*
 * Applies a finished batch of route requests to a NavigationSession, but only if the batch still
 * belongs to the session's current request. Under requestLock, an accepted batch has its
 * destination objects added to the map dispatcher and recorded on the session. A stale batch
 * instead has its objects released, its result completed with null and its origin released.
 * Outside the lock, an accepted batch then replaces earlier objects stored for the same waypoint
 * on avoid-tolls requests. It also logs one impression per route object, keyed by the proto's hash
 * for later lookup by ItemCallback, and completes each request's result.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.concurrent.Callback;
import com.google.android.libraries.navigation.internal.elements.ElementTypes;
import com.google.android.libraries.navigation.internal.logging.Impression;
import com.google.android.libraries.navigation.internal.logging.ImpressionLogger;
import com.google.android.libraries.navigation.internal.loggingparams.LabelAdapter2;
import com.google.android.libraries.navigation.internal.protobuf.MessageLite;
import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.requests.RouteRequest;
import com.google.android.libraries.navigation.internal.nz.Dispatcher;
import com.google.android.libraries.navigation.internal.scene.ProtoObject;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.scene.RouteObject;
import com.google.android.libraries.navigation.internal.threading.ThreadChecks;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

final class BatchResultCallback implements Callback {
    /**
     * The RouteRequest this batch was started for. It is compared by identity with the session's
     * current request to decide whether the result is stale.
     */
    final RouteRequest callback;
    final NavigationSession owner;

    public BatchResultCallback(NavigationSession owner, RouteRequest callback) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable error) {
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a List of BaseRequest whose destinations hold RouteObjects; other
        // element types fail the casts below with ClassCastException.
        List requests = (List)result;
        ThreadChecks.checkThread();
        NavigationSession owner = this.owner;
        Dispatcher dispatcher = owner.mapHost.getMap().getDispatcher();
        boolean accepted = true;
        // The staleness check and the swap to this batch's routes happen under one lock. A result
        // for an older request therefore cannot interleave with the one that is current.
        synchronized(owner.requestLock) {
            RouteRequest current = owner.requestState.current;
            // Identity comparison: once a newer RouteRequest becomes current, a late result from
            // the older one takes the else branch.
            if(this.callback == current) {
                // clearRoutes runs before any object of this batch is added to the dispatcher or
                // to routeObjects.
                owner.clearRoutes();
                Iterator requestIterator = requests.iterator();

                while(requestIterator.hasNext()) {
                    BaseRequest request = (BaseRequest)requestIterator.next();
                    ThreadChecks.checkThread();
                    Iterator objectIterator = request.getDestination().iterator();

                    while(objectIterator.hasNext()) {
                        RouteObject routeObject = (RouteObject)objectIterator.next();
                        dispatcher.addObject(routeObject);
                        owner.routeObjects.add(routeObject);
                    }

                    owner.requests.add(request);
                }
            } else {
                // Stale batch: its objects are released rather than added, so the post-processing
                // below is skipped.
                accepted = false;
                Iterator requestIterator = requests.iterator();

                while(requestIterator.hasNext()) {
                    BaseRequest request = (BaseRequest)requestIterator.next();
                    // A renderer is fetched from the provider separately for each request and used
                    // to release that request's origin.
                    RendererFactory renderer = (RendererFactory)owner.rendererProvider.get();
                    Iterator objectIterator = request.getDestination().iterator();

                    while(objectIterator.hasNext()) {
                        RouteObject routeObject = (RouteObject)objectIterator.next();
                        dispatcher.releaseObject(routeObject);
                    }

                    // Completing the result with null keeps callers waiting on a discarded request
                    // from hanging.
                    request.getRouteOptions().set(null);
                    request.getOrigin().release(renderer);
                }
            }
        }

        // Runs outside requestLock and only for a batch that passed the identity check.
        if(accepted) {
            Iterator requestIterator = requests.iterator();

            while(requestIterator.hasNext()) {
                BaseRequest request = (BaseRequest)requestIterator.next();
                // For avoid-tolls requests, routesByWaypoint holds one destination list per
                // waypoint key. The previous list's objects are removed from the dispatcher and
                // released before the new list is stored under the same key.
                if(request.isAvoidTolls()) {
                    ImmutableList waypoint = request.getWaypoint();
                    List previousObjects = (List)owner.routesByWaypoint.get(waypoint);
                    if(previousObjects != null) {
                        Iterator previousIterator = previousObjects.iterator();

                        while(previousIterator.hasNext()) {
                            RouteObject previous = (RouteObject)previousIterator.next();
                            dispatcher.removeObject(previous);
                            dispatcher.releaseObject(previous);
                        }
                    }

                    owner.routesByWaypoint.put(waypoint, request.getDestination());
                }

                Iterator objectIterator = request.getDestination().iterator();

                while(objectIterator.hasNext()) {
                    ProtoObject routeObject = (RouteObject)objectIterator.next();
                    ImpressionLogger logger = owner.loggerProvider.get();
                    LabelAdapter2 params = new LabelAdapter2();
                    SerializableNumberedEnum type;
                    // The impression type is ACTIVE for a reversed request and INACTIVE otherwise.
                    if(request.isReverse()) {
                        type = ElementTypes.ACTIVE;
                    } else {
                        type = ElementTypes.INACTIVE;
                    }

                    params.type = type;
                    Impression impression = logger.logImpression(params.build());
                    if(impression != null) {
                        ConcurrentHashMap impressions = owner.impressions;
                        // Impressions are keyed by the proto's (memoized) hash code.
                        MessageLite proto = (MessageLite)routeObject.getProto();
                        // Mutable protos are hashed afresh each time. Immutable ones reuse
                        // memoizedHashCode and treat 0 as not yet computed, so a proto whose real
                        // hash is 0 is recomputed on every call.
                        int hash;
                        if(proto.isMutable()) {
                            hash = proto.computeHashCode();
                        } else {
                            hash = proto.memoizedHashCode;
                            if(hash == 0) {
                                hash = proto.computeHashCode();
                                proto.memoizedHashCode = hash;
                            }
                        }
                        // Keyed by that hash, a second object with an equal proto overwrites the
                        // earlier impression. ItemCallback computes the key the same way to find
                        // it.
                        impressions.put(hash, impression);
                    }
                }

                // The request's result is completed with null only after all of its objects have
                // been logged.
                request.getRouteOptions().set(null);
                if(!owner.hasRoutes) {
                    owner.hasRoutes = true;
                }
            }
        }

    }
}
