/*
 * Queues events in the h_2 storage and sends them one request at a time. b() builds an event,
 * appends it to the stored list and calls f(). Unless a request is already in flight, f() creates
 * a ga_2 for the type of the first stored event and passes it to j() on the supplier's object.
 * When that request completes, d() clears the in-flight flag, removes delivered entries and starts
 * another round if any remain. c() routes each server verdict to the callback registered for its
 * type through e(), or to the default one.
 */
package com.google.android.libraries.navigation.internal.aal;

import com.google.android.libraries.navigation.internal.aaj.h_2;
import com.google.android.libraries.navigation.internal.aaj.p_2;
import com.google.android.libraries.navigation.internal.aaj.r_2;
import com.google.android.libraries.navigation.internal.aaj.s_2;
import com.google.android.libraries.navigation.internal.aaj.u_2;
import com.google.android.libraries.navigation.internal.aaj.x_2;
import com.google.android.libraries.navigation.internal.aak.q_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.image.a_2;
import com.google.android.libraries.navigation.internal.image.b_2;
import com.google.android.libraries.navigation.internal.image.d_2;
import com.google.android.libraries.navigation.internal.image.e_2;
import com.google.android.libraries.navigation.internal.image.f_2;
import com.google.android.libraries.navigation.internal.flags2.ae;
import com.google.android.libraries.navigation.internal.flags2.j_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

import java.util.HashMap;
import java.util.HashSet;

public final class gd_2 {
    public static final String a = "gd";
    /**
     * True while a ga_2 request is outstanding; f() sets it and d() clears it, both under the
     * object lock.
     */
    boolean c;
    private final bs_2 d;
    private final gc_2 e;
    private final HashMap f;
    private final h_2 g;
    /**
     * Event types reported with neither flag set while ae.c() is true; entries are only ever
     * added, in c().
     */
    HashSet b = new HashSet();

    public gd_2(bs_2 supplier, gc_2 quotaCallback, h_2 storage) {
        s_2.k(supplier, "drd");
        this.d = supplier;
        this.e = quotaCallback;
        this.g = storage;
        synchronized (this) {
            this.c = false;
            this.f = new HashMap();
        }
    }

    private final void f() {
        d_2 eventType;
        synchronized (this) {
            if (this.c) {
                return;
            }
            f_2 storedEvents = a();
            if (storedEvents == null || storedEvents.c.size() == 0) {
                return;
            }
            // Only the first entry's type is sent this round. ga_2.i filters by it, so events of
            // other types wait for a later round started from d().
            eventType = d_2.b(((e_2) storedEvents.c.get(0)).c);
            if (eventType == null) {
                eventType = d_2.UNKNOWN_EVENT_TYPE;
            }
            // Set before leaving the lock so a concurrent b() sees the flag and does not start a
            // second request; the j() call itself runs outside the lock.
            this.c = true;
        }
        ((q_2) this.d.a()).j(new ga_2(eventType, this, u_2.a));
    }

    public final synchronized f_2 a() {
        return (f_2) this.g.a();
    }

    public final void b(d_2 eventType, String label, ea_2 tokenSource) {
        p_2.f(a, 4);
        bd_2 eventBuilder = (b_2) e_2.a.q();
        if (!eventBuilder.b.G()) {
            eventBuilder.x();
        }
        e_2 event = (e_2) eventBuilder.b;
        // Bits on the event mark which fields are set: 1 for the type, 16 for the label, 32 for
        // the token.
        event.c = eventType.j;
        event.b |= 1;
        if (!x_2.a(label)) {
            if (!eventBuilder.b.G()) {
                eventBuilder.x();
            }
            e_2 event2 = (e_2) eventBuilder.b;
            label.getClass();
            event2.b |= 16;
            event2.e = label;
        }
        // The token is fetched and attached only when the j_2 flag is on and a token source was
        // given.
        if (j_2.a.a().a() && tokenSource != null) {
            String token = tokenSource.a();
            if (!eventBuilder.b.G()) {
                eventBuilder.x();
            }
            e_2 event3 = (e_2) eventBuilder.b;
            token.getClass();
            event3.b |= 32;
            event3.f = token;
        }
        synchronized (this) {
            bk_2 storedEvents = a();
            // The new list starts as a copy of the stored one, so earlier events keep their order
            // and the new event goes last.
            a_2 entryListBuilder = (a_2) (storedEvents != null ? (bd_2) storedEvents.H(5) : f_2.a.q());
            if (storedEvents != null) {
                entryListBuilder.z(storedEvents);
            }
            entryListBuilder.d((e_2) eventBuilder.v());
            if (!x_2.a(label)) {
                if (!entryListBuilder.b.G()) {
                    entryListBuilder.x();
                }
                f_2 events = (f_2) entryListBuilder.b;
                label.getClass();
                events.b |= 2;
                events.d = label;
            }
            // Writing back inside the same lock that d() holds keeps the two read-modify-write
            // sequences from overwriting each other.
            this.g.b((f_2) entryListBuilder.v());
        }
        f();
    }

    public final void c(d_2 eventType, boolean quotaExceeded, boolean blocked, String info, String message) {
        gc_2 quotaCallback;
        p_2.f(a, 4);
        // A verdict is recorded only when it is neither blocked nor over quota, and only while
        // ae.c() is true.
        if (ae.c() && !blocked && !quotaExceeded) {
            this.b.add(eventType);
        }
        synchronized (this) {
            quotaCallback = (gc_2) this.f.get(eventType);
        }
        if (quotaCallback != null) {
            quotaCallback.e(quotaExceeded, blocked, info, message);
        } else {
            this.e.e(quotaExceeded, blocked, info, message);
        }
    }

    public final void d(f_2 sentEvents, boolean delivered) {
        boolean hasPending;
        p_2.f(a, 4);
        synchronized (this) {
            hasPending = false;
            this.c = false;
            if (!delivered) {
                return;
            }
            f_2 storedEvents = (f_2) this.g.a();
            if (storedEvents == null) {
                return;
            }
            // If either list is empty, the stored list is written back unchanged.
            if (storedEvents.c.size() != 0 && sentEvents != null && sentEvents.c.size() != 0) {
                // Drop the sent events from the stored list, keeping the rest in order.
                a_2 entryListBuilder = (a_2) f_2.a.q();
                int i = 0;
                int i2 = 0;
                // The walk only moves forward, so sent entries must appear in stored order. For
                // stored [A,B,C,D] and sent [B,D], A is kept, B matched, C kept and D matched,
                // leaving [A,C].
                while (i < storedEvents.c.size() && i2 < sentEvents.c.size()) {
                    if (r_2.a((e_2) storedEvents.c.get(i), (e_2) sentEvents.c.get(i2))) {
                        i2++;
                    } else {
                        entryListBuilder.d((e_2) storedEvents.c.get(i));
                    }
                    i++;
                }
                while (i < storedEvents.c.size()) {
                    entryListBuilder.d((e_2) storedEvents.c.get(i));
                    i++;
                }
                storedEvents = (f_2) entryListBuilder.v();
            }
            this.g.b(storedEvents);
            hasPending = storedEvents != null && storedEvents.c.size() > 0;
            p_2.f(a, 4);
        }
        // f() runs only after the lock is released, and only when entries remain.
        if (hasPending) {
            f();
        }
    }

    public final synchronized void e(d_2 eventType, gc_2 quotaCallback) {
        this.f.put(eventType, quotaCallback);
    }
}
