/*
 * Predicate that matches features by anchor position. A feature qualifies only when it is
 * non-null, j_2.g rejects its id and ai() is false; its anchor point is then compared with a.
 */
package com.google.android.libraries.navigation.internal.pb;

final class cj_2 implements com.google.android.libraries.navigation.internal.yg.at_2 {
    final com.google.android.libraries.geo.mapcore.api.model.z_2 a;

    public cj_2(com.google.android.libraries.geo.mapcore.api.model.z_2 position) {
        this.a = position;
    }

    @Override
    public final boolean a(Object obj) {
        com.google.android.libraries.navigation.internal.pk.em_2 feature = (com.google.android.libraries.navigation.internal.pk.em_2) obj;
        if (feature != null && !com.google.android.libraries.geo.mapcore.api.model.j_2.g(feature.e()) && !feature.ai()) {
            // The shared static cn_2.a is used as scratch space, so no object is allocated per
            // test.
            com.google.android.libraries.geo.mapcore.api.model.z_2 scratchPoint = cn_2.a;
            // Reset to zeros so a value left by an earlier test is not compared. An anchor whose
            // h() is false is therefore compared as (0, 0, 0).
            scratchPoint.a = 0;
            scratchPoint.b = 0;
            scratchPoint.c = 0;
            com.google.android.libraries.navigation.internal.pk.ch_2 anchor = feature.g();
            if (anchor.h()) {
                // Cast to pk.m_2 whenever h() is true; another anchor type would throw
                // ClassCastException.
                scratchPoint.U(((com.google.android.libraries.navigation.internal.pk.m_2) anchor).a.a);
            }
            return scratchPoint.equals(this.a);
        }
        return false;
    }
}
