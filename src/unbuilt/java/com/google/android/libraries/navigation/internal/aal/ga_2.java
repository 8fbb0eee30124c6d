/*
 * Carries one round of queued events of a single type between gd_2 and the server. When writing,
 * it pulls the stored list from gd_2, filters it, caches the subset and writes it with the codec
 * only if the subset is non-empty. Reading a reply happens only when that cached subset is
 * non-empty, and the parsed outcome goes back to gd_2.c. The a() and b() completions pass the
 * cached subset to gd_2.d, with delivered true or false, and then clear it, so i() must run before
 * j(), a() or b() see any events.
 */
package com.google.android.libraries.navigation.internal.aal;

import com.google.android.libraries.navigation.internal.aaj.aj_2;
import com.google.android.libraries.navigation.internal.aaj.p_2;
import com.google.android.libraries.navigation.internal.aaj.r_2;
import com.google.android.libraries.navigation.internal.aaj.u_2;
import com.google.android.libraries.navigation.internal.aak.h_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.image.a_2;
import com.google.android.libraries.navigation.internal.image.d_2;
import com.google.android.libraries.navigation.internal.image.e_2;
import com.google.android.libraries.navigation.internal.image.f_2;
import com.google.android.libraries.navigation.internal.image.i_2;
import com.google.android.libraries.navigation.internal.image.j_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

final class ga_2 extends h_2 {
    /**
     * Subset cached by i(). It is null before i() runs and after a() or b() run, and it is read
     * and written only through the synchronized k() and l().
     */
    private f_2 e;
    private final u_2 d;
    private final d_2 b;
    private final gd_2 c;

    public ga_2(d_2 eventType, gd_2 recorder, u_2 codec) {
        this.b = eventType;
        this.c = recorder;
        this.d = codec;
        synchronized (this) {
            this.e = null;
        }
    }

    private final synchronized f_2 k() {
        return this.e;
    }

    private final synchronized void l(f_2 events) {
        this.e = events;
    }

    @Override
    public final void a() {
        super.a();
        // Passing true makes gd_2.d remove these exact entries from storage and start another
        // round if others remain.
        this.c.d(k(), true);
        l(null);
    }

    @Override
    public final void b() {
        super.b();
        // With false, gd_2.d only clears its in-flight flag and leaves storage as it was.
        this.c.d(k(), false);
        l(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ga_2)) {
            return false;
        }
        ga_2 other = (ga_2) obj;
        // Equality follows the cached subset, so two instances of the same type compare unequal
        // once only one of them has run i().
        return r_2.a(this.b, other.b) && r_2.a(k(), other.k());
    }

    @Override
    public final int h() {
        return 147;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two values that equals() compares, so the hash changes whenever i(), a()
        // or b() replaces the cache.
        return Arrays.hashCode(new Object[]{this.b, k()});
    }

    @Override
    public final void i(DataOutputStream dataOutputStream) throws IOException {
        f_2 matchingEvents;
        f_2 storedEvents = this.c.a();
        if (storedEvents == null) {
            matchingEvents = null;
        } else {
            // Only the stored events of this request's type are sent.
            a_2 entryListBuilder = (a_2) f_2.a.q();
            for (int i = 0; i < storedEvents.c.size(); i++) {
                e_2 entry = (e_2) storedEvents.c.get(i);
                d_2 entryType = d_2.b(entry.c);
                if (entryType == null) {
                    entryType = d_2.UNKNOWN_EVENT_TYPE;
                }
                d_2 eventType = this.b;
                if (entryType == eventType) {
                    entryListBuilder.d(entry);
                    // For this type the list label is overwritten by each matching entry's label,
                    // so the last matching entry's label is the one sent.
                    if (eventType == d_2.PREMIUM_MAP_LOAD) {
                        String label = entry.e;
                        if (!entryListBuilder.b.G()) {
                            entryListBuilder.x();
                        }
                        f_2 requestEvents = (f_2) entryListBuilder.b;
                        label.getClass();
                        requestEvents.b |= 2;
                        requestEvents.d = label;
                    }
                }
            }
            matchingEvents = (f_2) entryListBuilder.v();
        }
        // Cached even when null or empty, so j() then skips reading and a() or b() pass that same
        // value on.
        l(matchingEvents);
        if (matchingEvents != null && matchingEvents.c.size() != 0) {
            p_2.f(gd_2.a, 4);
            this.d.b(dataOutputStream, matchingEvents);
        }
    }

    @Override
    public final void j(DataInputStream dataInputStream) throws IOException {
        f_2 cachedEvents = k();
        if (cachedEvents != null && cachedEvents.c.size() != 0) {
            j_2 response = (j_2) this.d.a((di_2) j_2.a.H(7), dataInputStream);
            int resultType = i_2.a(response.c);
            // A result of 0 from i_2.a(...) is replaced by the constant i_2.a before the index is
            // worked out.
            if (resultType == 0) {
                resultType = i_2.a;
            }
            int presentFields = response.b;
            // Bits 4 and 8 tell whether the info and message strings are present; absent ones are
            // passed on as null.
            String info = (presentFields & 4) != 0 ? response.d : null;
            String message = (presentFields & 8) != 0 ? response.e : null;
            p_2.f(gd_2.a, 4);
            // 0: allowed, 1: blocked, 2: quota exceeded.
            int resultIndex = resultType - 1;
            if (resultIndex == 0) {
                this.c.c(this.b, false, false, info, message);
            } else if (resultIndex == 1) {
                this.c.c(this.b, false, true, info, message);
            } else if (resultIndex == 2) {
                this.c.c(this.b, true, false, info, message);
            }
        }
    }

    @Override
    public final String toString() {
        aj_2 helper = aj_2.f(this);
        helper.g("requestEventType", this.b);
        helper.g("requestQuotaEvents", k());
        return helper.toString();
    }
}
