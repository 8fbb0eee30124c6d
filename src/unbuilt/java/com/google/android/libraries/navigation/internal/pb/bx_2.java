/*
 * Exposes one map's settings, renderer, event sink and engine through a single control interface,
 * mostly by plain delegation. The five settings getters and p return the objects given to the
 * constructor. Listener and int-array calls go to the event sink, behaviors go to the renderer,
 * and pick requests are queued on the renderer's picker. Tasks passed to g wait in list c while
 * flag b is false and run at once after it turns true. Here b and c are touched only by g and the
 * readers, with g using this object's lock.
 */
package com.google.android.libraries.navigation.internal.pb;

import com.google.android.libraries.geo.mapcore.renderer.dm_2;

import java.util.ArrayList;
import java.util.List;

class bx_2 implements com.google.android.libraries.navigation.internal.nz.x_2 {
    /**
     * Logger used only when m finds the renderer has no picker.
     */
    private static final com.google.android.libraries.navigation.internal.yk.j_2 d = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.pb.bx");
    public com.google.android.libraries.navigation.internal.ob.h_2 a = null;
    /**
     * Volatile so l() can read the flag without locking; g still reads it under the lock so its
     * check and its add happen together.
     */
    public volatile boolean b = false;
    /**
     * Raw list of Runnables held back by g while b is false; guarded by this object's monitor.
     */
    public final List c = new ArrayList();
    private final com.google.android.libraries.geo.mapcore.renderer.ax_2 e;
    private final bw_2 l;
    private final com.google.android.libraries.navigation.internal.nz.a_2 g;
    private final com.google.android.libraries.navigation.internal.nz.ah_2 h;
    private final com.google.android.libraries.navigation.internal.nz.af_2 i;
    private final com.google.android.libraries.navigation.internal.nz.at_2 j;
    private final com.google.android.libraries.navigation.internal.nz.ag_2 k;
    private final ds_2 m;
    private final com.google.android.libraries.navigation.internal.nt.e_2 f;

    /**
     * Stores each collaborator as given; no argument is checked for null.
     */
    public bx_2(com.google.android.libraries.navigation.internal.nt.e_2 mapEngine, com.google.android.libraries.geo.mapcore.renderer.ax_2 renderer, bw_2 eventSink, com.google.android.libraries.navigation.internal.nz.a_2 settings, com.google.android.libraries.navigation.internal.nz.ah_2 animationSettings, com.google.android.libraries.navigation.internal.nz.af_2 cameraSettings, com.google.android.libraries.navigation.internal.nz.at_2 viewSettings, com.google.android.libraries.navigation.internal.nz.ag_2 gestureSettings, ds_2 dataStore) {
        this.e = renderer;
        this.l = eventSink;
        this.g = settings;
        this.h = animationSettings;
        this.i = cameraSettings;
        this.j = viewSettings;
        this.k = gestureSettings;
        this.m = dataStore;
        this.f = mapEngine;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nz.a_2 a() {
        return this.g;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nz.af_2 b() {
        return this.i;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nz.ag_2 c() {
        return this.k;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nz.ah_2 d() {
        return this.h;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nz.at_2 e() {
        return this.j;
    }

    @Override
    public final void f(com.google.android.libraries.geo.mapcore.renderer.bx_2 behavior) {
        // Only forwards to the renderer's e; nothing is stored here.
        this.e.e(behavior);
    }

    @Override
    public final void g(Runnable runnable) {
        // Queues the task until ready; once ready it runs right away, outside the lock.
        boolean ready;
        // Reading b and adding to c under one lock means code that sets b and empties c under the
        // same lock cannot miss a task: either the task is already in c, or b is seen true and it
        // runs here.
        synchronized (this) {
            ready = this.b;
            if (!ready) {
                this.c.add(runnable);
            }
        }
        // The task runs on the caller's thread after the lock is released, so a slow task does not
        // block other callers of g.
        if (ready) {
            runnable.run();
        }
    }

    @Override
    public final void h(int i) {
        // Forwards the int to u on the engine's a(); no range check here.
        this.f.a().u(i);
    }

    @Override
    public final void i(com.google.android.libraries.navigation.internal.nz.v_2 listener) {
        this.l.a(listener);
    }

    @Override
    public final void j(com.google.android.libraries.navigation.internal.nz.w_2 listener) {
        this.l.b(listener);
    }

    @Override
    public final void k(int[] iArr) {
        this.l.c(iArr);
    }

    @Override
    public final boolean l() {
        // Volatile read with no lock, so it may not yet reflect a g call in progress on another
        // thread.
        return this.b;
    }

    @Override
    public final void m(int i, com.google.android.libraries.geo.mapcore.api.model.z_2 point) {
        // The picker is cast to bt_2 below, so any other non-null picker type would throw
        // ClassCastException.
        dm_2 picker = this.e.q;
        if (picker != null) {
            // Both branches do the same work and differ only in the first bs_2 argument: i == 1
            // sends 1, any other value sends 2 (for example i = 0 or i = 3 both send 2).
            if (i == 1) {
                bt_2 pickTarget = (bt_2) picker;
                bt$a pickQueue = pickTarget.k;
                // b(pickTarget) is called on the queue before each new bs_2 is added with a.
                pickQueue.b(pickTarget);
                pickQueue.a(new bs_2(1, point));
                return;
            }
            bt_2 pickTarget2 = (bt_2) picker;
            bt$a pickQueue2 = pickTarget2.k;
            pickQueue2.b(pickTarget2);
            pickQueue2.a(new bs_2(2, point));
            return;
        }
        // With no picker the call is logged and returns normally; no pick is queued.
        com.google.android.libraries.navigation.internal.b.b_2.d(com.google.android.libraries.navigation.internal.ng.a_2.a, "GoogleMap.pick called with a null picker", '\u033c', d);
    }

    @Override
    public final bg_2 n() {
        com.google.android.libraries.navigation.internal.nt.e_2 mapEngine = this.f;
        // Each call builds a fresh bg_2 from the engine's current a().N().
        return new bg_2(mapEngine.a().N());
    }

    @Override
    public final bg_2 o() {
        com.google.android.libraries.navigation.internal.nt.e_2 mapEngine = this.f;
        // Same source as n, but uses the two-argument bg_2 constructor with null as the second
        // argument.
        return new bg_2(mapEngine.a().N(), null);
    }

    @Override
    public final ds_2 p() {
        return this.m;
    }
}
