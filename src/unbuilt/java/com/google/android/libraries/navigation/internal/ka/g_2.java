/*
 * Accumulates a trip message in the builder d and, each time b(kz_2) runs, stores a finished copy
 * of it in field k of the kz_2 message. Setters write into d, or into the fields e and f, under
 * this object's lock. The copy comes from v(): it builds d, seeds a second builder from the result
 * and runs x() on that builder. This adds the int list from e, the header value f and statistics
 * from wd.b_2.c() fresh on each call. Subclasses override x() to add their own fields, and virtual
 * dispatch places those additions in the same copy.
 */
package com.google.android.libraries.navigation.internal.ka;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.routing.kz_2;
import com.google.android.libraries.navigation.internal.routing.la_2;
import com.google.android.libraries.navigation.internal.proto2.ar_2;
import com.google.android.libraries.navigation.internal.proto2.as_2;
import com.google.android.libraries.navigation.internal.proto2.at_2;
import com.google.android.libraries.navigation.internal.proto2.au_2;
import com.google.android.libraries.navigation.internal.proto2.be_2;
import com.google.android.libraries.navigation.internal.proto2.x_2;
import com.google.android.libraries.navigation.internal.proto2.y_2;

import java.util.List;

public class g_2 extends c_2 {
    /**
     * Shared empty default for e, so x() appends nothing to h until t() is called.
     */
    private static final int[] a = new int[0];
    /**
     * Builder that keeps the trip state across setter calls; x() runs on a separate builder seeded
     * from it, not on d directly.
     */
    private final at_2 d;
    private final com.google.android.libraries.navigation.internal.jz.o_2 g;
    /**
     * Written into the header's h by x() only when non-null.
     */
    private com.google.android.libraries.navigation.internal.yy.d_2 f;
    private int[] e;

    public g_2(long time) {
        this(time, time, com.google.android.libraries.navigation.internal.jz.o_2.a);
    }

    public g_2(long time, long secondTime, com.google.android.libraries.navigation.internal.jz.o_2 provider) {
        super(time, secondTime);
        this.e = a;
        this.f = null;
        this.d = (at_2) au_2.a.q();
        this.g = provider;
    }

    /**
     * Runs x(), including any subclass override, on a new builder seeded from the built d rather
     * than on d.
     */
    private final synchronized au_2 v() {
        au_2 snapshot = (au_2) this.d.v();
        at_2 builder = (at_2) au_2.a.r(snapshot);
        x(builder);
        return (au_2) builder.v();
    }

    /**
     * c_2.b fills the message first, then v()'s result goes to k with bit 128. j_2 declares its
     * own v(), but this v() is private, so the call always reaches g_2.v().
     */
    @Override
    public synchronized void b(kz_2 builder) {
        super.b(builder);
        au_2 payload = v();
        if (!builder.b.G()) {
            builder.x();
        }
        la_2 message = (la_2) builder.b;
        la_2 defaultMessage = la_2.a;
        payload.getClass();
        message.k = payload;
        message.b |= 128;
    }

    /**
     * Reads c straight from d's current message; see q() to tell whether it was ever set.
     */
    public final synchronized int n() {
        return ((au_2) this.d.b).c;
    }

    public void o(List list) {
        p(list);
    }

    /**
     * Replaces f with one as_2 entry per stop, in list order; dl_2.a is stored first, so segments
     * from an earlier call are dropped. Origin c, destination d and options e are each set only
     * when both the stop's value and its converted value are non-null, so a stop with none of them
     * still adds an entry with none of them set.
     */
    protected final synchronized void p(List list) {
        bd_2 builder = this.d;
        if (!builder.b.G()) {
            builder.x();
        }
        au_2 message = (au_2) builder.b;
        au_2 defaultMessage = au_2.a;
        message.f = dl_2.a;
        for (com.google.android.libraries.navigation.internal.jz.l_2 stop : (List<com.google.android.libraries.navigation.internal.jz.l_2>) list) {
            bd_2 segmentBuilder = (ar_2) as_2.a.q();
            com.google.android.libraries.navigation.internal.jx.c_2 info = stop.a();
            if (info != null) {
                com.google.android.libraries.navigation.internal.zc.d_2 origin = info.c();
                if (origin != null) {
                    if (!segmentBuilder.b.G()) {
                        segmentBuilder.x();
                    }
                    as_2 segmentMessage = (as_2) segmentBuilder.b;
                    segmentMessage.c = origin;
                    segmentMessage.b |= 1;
                }
            }
            if (stop.b() != null) {
                com.google.android.libraries.navigation.internal.zc.d_2 destination = com.google.android.libraries.navigation.internal.jx.a_2.a(stop.b());
                if (destination != null) {
                    if (!segmentBuilder.b.G()) {
                        segmentBuilder.x();
                    }
                    as_2 segmentMessage = (as_2) segmentBuilder.b;
                    segmentMessage.d = destination;
                    segmentMessage.b |= 2;
                }
            }
            if (stop.c() != null) {
                com.google.android.libraries.navigation.internal.zc.b_2 options = com.google.android.libraries.navigation.internal.jz.k_2.a(stop.c());
                if (options != null) {
                    if (!segmentBuilder.b.G()) {
                        segmentBuilder.x();
                    }
                    as_2 segmentMessage = (as_2) segmentBuilder.b;
                    segmentMessage.e = options;
                    segmentMessage.b |= 4;
                }
            }
            bd_2 tripBuilder = this.d;
            if (!tripBuilder.b.G()) {
                tripBuilder.x();
            }
            au_2 current = (au_2) tripBuilder.b;
            as_2 built = (as_2) segmentBuilder.v();
            built.getClass();
            cb_2 segments = current.f;
            if (!segments.c()) {
                current.f = bk_2.y(segments);
            }
            current.f.add(built);
        }
    }

    /**
     * Bit 4 of d's message is set only by u(), so this tells a stored count of 0 apart from no
     * count, which n() alone cannot.
     */
    public final boolean q() {
        int i;
        synchronized (this) {
            i = ((au_2) this.d.b).b & 4;
        }
        return i != 0;
    }

    public final synchronized void r(com.google.android.libraries.navigation.internal.yy.d_2 value) {
        this.f = value;
    }

    /**
     * A null metadata throws NullPointerException at getClass() instead of being stored.
     */
    public final synchronized void s(com.google.android.libraries.navigation.internal.za.m_2 metadata) {
        bd_2 builder = this.d;
        if (!builder.b.G()) {
            builder.x();
        }
        au_2 message = (au_2) builder.b;
        au_2 defaultMessage = au_2.a;
        metadata.getClass();
        message.g = metadata;
        message.b |= 256;
    }

    /**
     * Keeps the caller's array, not a copy, so later edits to it reach the next x(); a null array
     * makes x() throw NullPointerException in its loop.
     */
    public final synchronized void t(int[] values) {
        this.e = values;
    }

    public final synchronized void u(int count) {
        bd_2 builder = this.d;
        if (!builder.b.G()) {
            builder.x();
        }
        au_2 message = (au_2) builder.b;
        au_2 defaultMessage = au_2.a;
        message.b |= 4;
        message.c = count;
    }

    /**
     * Sets h to bl_2.a and then appends e's values in order, so for e = {3, 7} h ends with 3 then
     * 7, and values from an earlier call on the same builder are dropped. It then rebuilds the
     * header from builder's d, or from y_2.a when d is null. It adds f and fresh statistics and
     * stores the header back with bit 32. Subclass overrides call this first.
     */
    public synchronized void x(at_2 builder) {
        if (!builder.b.G()) {
            builder.x();
        }
        au_2 message = (au_2) builder.b;
        au_2 defaultMessage = au_2.a;
        message.h = bl_2.a;
        for (int value : this.e) {
            if (!builder.b.G()) {
                builder.x();
            }
            au_2 current = (au_2) builder.b;
            bs_2 values = current.h;
            if (!values.c()) {
                current.h = bk_2.w(values);
            }
            current.h.h(value);
        }
        bk_2 header = ((au_2) builder.b).d;
        if (header == null) {
            header = y_2.a;
        }
        bd_2 copy = (bd_2) header.H(5);
        copy.z(header);
        bd_2 headerBuilder = (x_2) copy;
        com.google.android.libraries.navigation.internal.yy.d_2 current = this.f;
        if (current != null) {
            com.google.android.libraries.navigation.internal.yg.as_2.q(current);
            if (!headerBuilder.b.G()) {
                headerBuilder.x();
            }
            y_2 headerMessage = (y_2) headerBuilder.b;
            headerMessage.h = current;
            headerMessage.b |= 2048;
        }
        // Statistics are read once, from a single wd.b_2.c() result; n is floored at 0, so -5
        // becomes 0 and 42 stays 42.
        com.google.android.libraries.navigation.internal.wd.b_2 stats = com.google.android.libraries.navigation.internal.wd.b_2.c();
        long rawValue = stats.n;
        double secondValue = stats.o;
        long clampedValue = Math.max(0L, rawValue);
        // Scaled down by 1024 and clamped to the int range.
        int scaledValue = (int) Math.max(0L, Math.min(2147483647L, Math.round(secondValue / 1024.0d)));
        // p is scaled like o: 1536.0 gives round(1.5) = 2, 5.0e12 gives about 4.9e9 and is clamped
        // to 2147483647, and negatives give 0.
        int otherScaledValue = (int) Math.max(0L, Math.min(2147483647L, Math.round(stats.p / 1024.0d)));
        // The stats message takes the floored n in c (bit 1), the scaled o in e (bit 4) and the
        // scaled p in d (bit 2).
        bd_2 statsBuilder = (com.google.android.libraries.navigation.internal.za.bd_2) be_2.a.q();
        if (!statsBuilder.b.G()) {
            statsBuilder.x();
        }
        bk_2 firstMessage = statsBuilder.b;
        be_2 statsMessage = (be_2) firstMessage;
        statsMessage.b |= 1;
        statsMessage.c = clampedValue;
        if (!firstMessage.G()) {
            statsBuilder.x();
        }
        bk_2 secondMessage = statsBuilder.b;
        be_2 statsMessage2 = (be_2) secondMessage;
        statsMessage2.b |= 4;
        statsMessage2.e = scaledValue;
        if (!secondMessage.G()) {
            statsBuilder.x();
        }
        be_2 statsMessage3 = (be_2) statsBuilder.b;
        statsMessage3.b |= 2;
        statsMessage3.d = otherScaledValue;
        int unused = com.google.android.libraries.navigation.internal.ko.a_2.a;
        // The stats are built and put in header g with bit 128 before the header itself is built,
        // so the stored header includes them.
        be_2 builtStats = (be_2) statsBuilder.v();
        if (!headerBuilder.b.G()) {
            headerBuilder.x();
        }
        y_2 headerMessage2 = (y_2) headerBuilder.b;
        builtStats.getClass();
        headerMessage2.g = builtStats;
        headerMessage2.b |= 128;
        if (!builder.b.G()) {
            builder.x();
        }
        au_2 result = (au_2) builder.b;
        y_2 builtHeader = (y_2) headerBuilder.v();
        builtHeader.getClass();
        result.d = builtHeader;
        result.b |= 32;
    }
}
