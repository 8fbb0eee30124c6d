/*
 * Key for one recorded impression, pairing common parameters with a parent location, a nonzero
 * index and a start and end time. Equality and hashing look only at five fields of the parameters
 * and the two parts of the location. Two keys built at different times or with different indexes
 * therefore match when those fields agree, which lets p_2 reuse a cached location. Method a builds
 * a message whose marker carries the elapsed duration and the index.
 */
package com.google.android.libraries.navigation.internal.impressions;

import com.google.android.libraries.navigation.internal.routing.mj_2;
import com.google.android.libraries.navigation.internal.routing.mk_2;
import com.google.android.libraries.navigation.internal.yg.an_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.protos.bz_2;

import java.time.Duration;
import java.util.Arrays;

public final class i_2 {
    public final com.google.android.libraries.navigation.internal.jz.ab_2 a;
    public final com.google.android.libraries.navigation.internal.jz.r_2 d;
    public final long b;
    public final int c;
    private final long e;

    public i_2(com.google.android.libraries.navigation.internal.jz.ab_2 commonParams, long endTime, long startTime, int type,
            com.google.android.libraries.navigation.internal.jz.r_2 location) {
        this.a = commonParams;
        this.b = endTime;
        this.e = startTime;
        this.c = type;
        this.d = location;
        // Rejects a zero index; p_2 passes the recorded-key count plus one, so the smallest value
        // it passes is 1.
        as_2.k(type != 0);
    }

    public final mj_2 a() {
        mj_2 builder;
        bz_2 queryMarker;
        builder = (mj_2) mk_2.a.q();
        // Elapsed time is end minus start; for a start of 1000 ms and an end of 4500 ms this is
        // 3.5 seconds.
        Duration duration = Duration.ofMillis(this.b - this.e);
        queryMarker = (bz_2) com.google.android.libraries.navigation.internal.jz.ae.a(this.a, duration, this.c).v();
        // x() runs before any field is written whenever the builder's message reports G() as
        // false.
        if (!builder.b.G()) {
            builder.x();
        }
        mk_2 queryTypeOptions = (mk_2) builder.b;
        queryMarker.getClass();
        queryTypeOptions.c = queryMarker;
        // Bit 1 of b is set alongside field c to record that c holds a value.
        queryTypeOptions.b |= 1;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof i_2)) {
            return false;
        }
        i_2 other = (i_2) obj;
        // Times and index are left out of the comparison, so keys created at different moments or
        // positions can be equal.
        return an_2.a(this.a.d, other.a.d) && an_2.a(this.a.e, other.a.e) && an_2.a(this.a.g, other.a.g) && an_2.a(this.a.f, other.a.f) && an_2.a(this.a.j, other.a.j) && an_2.a(this.d.a(), other.d.a()) && an_2.a(this.d.b(), other.d.b());
    }

    @Override
    public final int hashCode() {
        com.google.android.libraries.navigation.internal.jz.ab_2 impressionEvent = this.a;
        // Hashes exactly the fields equals compares, so equal keys always produce equal hashes.
        return Arrays.hashCode(new Object[]{impressionEvent.d, impressionEvent.e, impressionEvent.f, impressionEvent.g, impressionEvent.j, Arrays.hashCode(new Object[]{this.d.a(), this.d.b()})});
    }
}
