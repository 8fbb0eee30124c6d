/*
 * Describes one network request that reports which preference entries gs_2 holds and merges the
 * server's answer back. e() returns the compressed flag given at construction, f() always returns
 * true and h() always returns 75. i() writes a v_2 request with one reduced entry per held el_2
 * plus a t_2 state message; j() reads a y_2 reply, applies the entries gs_2.j accepts, saves the
 * merged list, tells the go_2 listener and schedules the next refresh. The gs_2 lists are read and
 * written under the lock on that object, and the refresh flags under gs_2.o.
 */
package com.google.android.libraries.navigation.internal.aal;

import com.google.android.libraries.navigation.internal.aaj.p_2;
import com.google.android.libraries.navigation.internal.aak.h_2;
import com.google.android.libraries.navigation.internal.messages2.bw_2;
import com.google.android.libraries.navigation.internal.messages2.cd_2;
import com.google.android.libraries.navigation.internal.routeproto2.ab_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.routing.ei_2;
import com.google.android.libraries.navigation.internal.routing.ek_2;
import com.google.android.libraries.navigation.internal.routing.el_2;
import com.google.android.libraries.navigation.internal.routing.s_2;
import com.google.android.libraries.navigation.internal.routing.t_2;
import com.google.android.libraries.navigation.internal.routing.u_2;
import com.google.android.libraries.navigation.internal.routing.v_2;
import com.google.android.libraries.navigation.internal.routing.x_2;
import com.google.android.libraries.navigation.internal.routing.y_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

final class gr_2 extends h_2 {
    private final bw_2 d;
    final gs_2 b;
    private final boolean c;

    public gr_2(gs_2 ds, boolean compressed, bw_2 vehicle) {
        this.b = ds;
        this.c = compressed;
        this.d = vehicle;
    }

    @Override
    public final boolean e() {
        return this.c;
    }

    @Override
    public final boolean f() {
        return true;
    }

    @Override
    public final int h() {
        return 75;
    }

    @Override
    public final void i(DataOutputStream dos) throws IOException {
        u_2 builder = (u_2) v_2.a.q();
        synchronized (this.b) {
            // Only the type (bit 1) and the f value (bit 2) are copied into each outgoing entry,
            // so sub-message contents are not written by this method; an entry with neither is
            // still sent as an empty el_2.
            Iterator it = this.b.d.iterator();
            while (it.hasNext()) {
                el_2 immutableMsg = (el_2) it.next();
                ei_2 mutableMsg = (ei_2) el_2.a.q();
                if ((immutableMsg.b & 1) != 0) {
                    ek_2 type = ek_2.b(immutableMsg.e);
                    // A type number that ek_2.b does not recognize is sent as UNKNOWN_TYPE instead
                    // of being dropped.
                    if (type == null) {
                        type = ek_2.UNKNOWN_TYPE;
                    }
                    if (!mutableMsg.b.G()) {
                        mutableMsg.x();
                    }
                    el_2 configMsg = (el_2) mutableMsg.b;
                    configMsg.e = type.dU;
                    configMsg.b |= 1;
                }
                if ((immutableMsg.b & 2) != 0) {
                    long timestamp = immutableMsg.f;
                    if (!mutableMsg.b.G()) {
                        mutableMsg.x();
                    }
                    el_2 configMsg2 = (el_2) mutableMsg.b;
                    configMsg2.b |= 2;
                    configMsg2.f = timestamp;
                }
                builder.d(mutableMsg);
            }
        }
        gs_2 owner = this.b;
        bd_2 mutableMsgBuilder = (s_2) t_2.a.q();
        if (!mutableMsgBuilder.b.G()) {
            mutableMsgBuilder.x();
        }
        t_2.e((t_2) mutableMsgBuilder.b);
        // d is true if either check passes; y_2.b() is consulted only when c(context) returns
        // false.
        boolean hasCapability = com.google.android.libraries.navigation.internal.aaj.y_2.c(owner.r)
                || com.google.android.libraries.navigation.internal.aaj.y_2.b();
        if (!mutableMsgBuilder.b.G()) {
            mutableMsgBuilder.x();
        }
        t_2 stateMsg = (t_2) mutableMsgBuilder.b;
        stateMsg.b |= 2;
        stateMsg.d = hasCapability;
        if (!mutableMsgBuilder.b.G()) {
            mutableMsgBuilder.x();
        }
        t_2.g((t_2) mutableMsgBuilder.b);
        // Client info is fetched from supplier t each time a request is written, not cached in
        // this object.
        ab_2 clientInfo = (ab_2) this.b.t.a();
        if (!mutableMsgBuilder.b.G()) {
            mutableMsgBuilder.x();
        }
        t_2 stateMsg2 = (t_2) mutableMsgBuilder.b;
        clientInfo.getClass();
        stateMsg2.h = clientInfo;
        stateMsg2.b |= 32;
        bw_2 vehicle = this.d;
        if (!mutableMsgBuilder.b.G()) {
            mutableMsgBuilder.x();
        }
        t_2 stateMsg3 = (t_2) mutableMsgBuilder.b;
        vehicle.getClass();
        stateMsg3.k = vehicle;
        stateMsg3.b |= 256;
        t_2 stateMsg4 = (t_2) mutableMsgBuilder.v();
        if (!builder.b.G()) {
            builder.x();
        }
        v_2 request = (v_2) builder.b;
        stateMsg4.getClass();
        request.d = stateMsg4;
        request.b |= 1;
        // When p_2.f(gs_2.a, 4) is true, the request builder is handed to gs_2.k before it is
        // built; j() does the same with gs_2.l on the reply.
        if (p_2.f(gs_2.a, 4)) {
            gs_2.k(builder);
        }
        // The shared u_2.a helper does the writing here, and j() uses it to read the reply.
        com.google.android.libraries.navigation.internal.aaj.u_2.a.b(dos, builder.v());
    }

    @Override
    public final void j(DataInputStream dis) throws IOException {
        di_2 parser = (di_2) y_2.a.H(7);
        y_2 list = (y_2) com.google.android.libraries.navigation.internal.aaj.u_2.a.a(parser, dis);
        if (p_2.f(gs_2.a, 4)) {
            gs_2.l(list);
        }
        cd_2 mapsApiParams = null;
        synchronized (this.b) {
            boolean prefsUpdated = false;
            Iterator it = list.c.iterator();
            while (it.hasNext()) {
                el_2 message = (el_2) it.next();
                // Entries without bit 2 in b, that is without an f value, are skipped, as are
                // those gs_2.j rejects; only accepted entries reach i() and count as an update.
                if ((message.b & 2) != 0 && this.b.j(message)) {
                    this.b.i(message);
                    ek_2 type = ek_2.b(message.e);
                    if (type == null) {
                        type = ek_2.UNKNOWN_TYPE;
                    }
                    // Parameters are taken only from a MAPS_API_PARAMETERS entry whose d word has
                    // bit 262144; a null Q falls back to the cd_2.a default, and if several
                    // entries qualify the last one wins.
                    if (type == ek_2.MAPS_API_PARAMETERS && (message.d & 262144) != 0) {
                        mapsApiParams = message.Q;
                        if (mapsApiParams == null) {
                            mapsApiParams = cd_2.a;
                        }
                    }
                    prefsUpdated = true;
                }
            }
            // The saved copy is rebuilt from the whole in-memory list d, not just the reply, and
            // written through the store from u only when something changed.
            if (prefsUpdated) {
                gs_2 ds = this.b;
                x_2 listBuilder = (x_2) y_2.a.q();
                listBuilder.c(ds.d);
                ds.v = (y_2) listBuilder.v();
                com.google.android.libraries.navigation.internal.aaj.h_2 store =
                        (com.google.android.libraries.navigation.internal.aaj.h_2) ds.u.a();
                store.b(ds.v);
            }
            // p is set even when the reply held no accepted entry.
            this.b.p = true;
        }
        // d() and the listener run after the lock on b is released; the listener is called only
        // when parameters were captured and s is non-null.
        this.b.d();
        if (mapsApiParams != null) {
            go_2 listener = this.b.s;
            if (listener != null) {
                listener.j(mapsApiParams);
            }
        }
        // Refresh now if one was requested meanwhile, otherwise schedule the next one.
        synchronized (this.b.o) {
            // n is cleared before m is read, both under o, and the handle of a delayed task is
            // stored in l.
            this.b.n = false;
            if (this.b.m) {
                this.b.g();
            } else {
                this.b.l = gs_2.c.schedule(new Runnable() {
                    @Override
                    public final void run() {
                        gr_2.this.b.g();
                    }
                }, 3L, TimeUnit.HOURS);
            }
        }
    }
}
