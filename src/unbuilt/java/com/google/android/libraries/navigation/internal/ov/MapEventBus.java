/*
 * Routes map events to registered listeners through a separate listener registry for each event
 * kind. Each post method wraps its event in a dispatcher and hands that dispatcher to the
 * registry's publish. The dispatcher's accept casts a listener to the matching interface and calls
 * its callback. Listeners are added with an executor and removed by identity through the registry.
 * Map tap listeners work differently: they are Ranked objects kept in a concurrent deque, with no
 * executor, and no post method here reaches them.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.navigation.internal.listeners.ListenerRegistry;
import com.google.android.libraries.navigation.internal.scoring.Ranked;
import com.google.android.libraries.navigation.internal.scoring.Scored;
import java.util.Collections;
import java.util.TreeSet;
import java.util.concurrent.Executor;

public final class MapEventBus {
    /**
     * Public, so callers register zoom listeners directly; each entry must implement ZoomListener,
     * because ZoomDispatcher casts to it.
     */
    public final ListenerRegistry zoomListeners = new ListenerRegistry();
    /**
     * Entries must implement ActionListener, because ActionDispatcher casts each one to it.
     */
    private final ListenerRegistry actionListeners = new ListenerRegistry();
    /**
     * Entries must implement RunListener, because CameraDispatcher calls run on each one.
     */
    private final ListenerRegistry cameraIdleListeners = new ListenerRegistry();
    public final ListenerRegistry externalListeners = new ListenerRegistry();
    private final ListenerRegistry fingerListeners = new ListenerRegistry();
    public final ListenerRegistry auxiliaryListeners = new ListenerRegistry();
    private final ListenerRegistry touchListeners = new ListenerRegistry();
    /**
     * Held apart from the registries; only addMapTapListener and removeMapTapListener touch it
     * here.
     */
    private final MapTapListenerCollection mapTapListeners = new MapTapListenerCollection();
    private final ListenerRegistry mapEventListeners;

    public MapEventBus() {
        // The created set is not kept.
        Collections.synchronizedSortedSet(new TreeSet(Scored.SCORE_ORDER));
        mapEventListeners = new ListenerRegistry();
    }

    public final void addMapEventListener(MapEventListener mapEventListener, Executor executor) {
        this.mapEventListeners.addListener(mapEventListener, executor);
    }

    public final void addTouchListener(TouchListener touchListener, Executor executor) {
        this.touchListeners.addListener(touchListener, executor);
    }

    /**
     * Appends to the tail of the deque, so ranked listeners keep the order they were added in;
     * adding the same object twice stores it twice.
     */
    public final void addMapTapListener(Ranked ranked) {
        this.mapTapListeners.listeners.size();
        this.mapTapListeners.listeners.add(ranked);
    }

    public final void addFingerListener(FingerListener fingerListener, Executor executor) {
        this.fingerListeners.addListener(fingerListener, executor);
    }

    /**
     * Listeners receive only a no-argument run call; the camera idle value is not passed to them.
     */
    public final void postCameraIdle(CameraIdle cameraIdle) {
        this.cameraIdleListeners.publish(new CameraDispatcher(cameraIdle));
    }

    public final void postMapEvent(MapEvent mapEvent) {
        this.mapEventListeners.publish(new MapEventDispatcher(mapEvent));
    }

    public final void postTouchEvent(TouchEvent touchEvent) {
        this.touchListeners.publish(new TouchDispatcher(touchEvent));
    }

    public final void postFingerEvent(FingerEvent fingerEvent) {
        this.fingerListeners.publish(new FingerDispatcher(fingerEvent));
    }

    public final void postZoomEvent(ZoomEvent zoomEvent) {
        this.zoomListeners.publish(new ZoomDispatcher(zoomEvent));
    }

    /**
     * Listeners receive only onAction; the sentinel is not passed to them.
     */
    public final void postAction(Sentinel sentinel) {
        this.actionListeners.publish(new ActionDispatcher(sentinel));
    }

    public final void removeMapEventListener(MapEventListener mapEventListener) {
        this.mapEventListeners.removeListener(mapEventListener);
    }

    public final void removeTouchListener(TouchListener touchListener) {
        this.touchListeners.removeListener(touchListener);
    }

    /**
     * Removes only the first matching entry; a listener that is not present is ignored.
     */
    public final void removeMapTapListener(Ranked ranked) {
        this.mapTapListeners.listeners.remove(ranked);
    }

    public final void removeFingerListener(FingerListener fingerListener) {
        this.fingerListeners.removeListener(fingerListener);
    }
}
