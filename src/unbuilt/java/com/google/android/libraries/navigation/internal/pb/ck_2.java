/*
 * Provides tiles for features. b filters features with predicate a. a stores the feature and the
 * floored float in holder c, reads the owner's map type under the owner's lock, and asks tile
 * creator b for the result. c returns the shared cn_2.c.
 */
package com.google.android.libraries.navigation.internal.pb;

public final class ck_2 implements com.google.android.libraries.navigation.internal.nz.ae {
    final cn_2 e;
    final cl_2 c;
    final com.google.android.libraries.navigation.internal.yg.at_2 a;
    final cm_2 b;
    public final com.google.android.libraries.navigation.internal.ack.hc_2 d;

    public ck_2(cn_2 owner, com.google.android.libraries.navigation.internal.yg.at_2 filter, cm_2 tileCreator, com.google.android.libraries.navigation.internal.ack.hc_2 renderConfig) {
        this.e = owner;
        // One holder per instance, overwritten on every a() call rather than created per call.
        this.c = new cl_2(owner);
        this.a = filter;
        this.b = tileCreator;
        this.d = renderConfig;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nz.ad_2 a(com.google.android.libraries.navigation.internal.pk.em_2 feature, float f) {
        com.google.android.libraries.navigation.internal.acm.bo_2 mapType;
        // Math.floor rounds down before the cast: 2.7 gives 2 and -0.5 gives -1, where a plain
        // cast would give 0.
        int iFloor = (int) Math.floor(f);
        cl_2 holder = this.c;
        holder.a = feature;
        holder.b = iFloor;
        // f is read while holding the owner's monitor.
        synchronized (this.e) {
            mapType = this.e.f;
        }
        return this.b.a(feature, this.c, mapType);
    }

    @Override
    public final boolean b(com.google.android.libraries.navigation.internal.pk.em_2 feature) {
        return this.a.a(feature);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nz.ad_2 c() {
        // Always the same static object from cn_2.
        return cn_2.c;
    }
}
