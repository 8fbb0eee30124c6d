/*
 * Predicate that matches a feature by id a.
 */
package com.google.android.libraries.navigation.internal.pb;

final class ci_2 implements com.google.android.libraries.navigation.internal.yg.at_2 {
    final long a;

    public ci_2(long featureId) {
        this.a = featureId;
    }

    @Override
    public final boolean a(Object obj) {
        long featureId = this.a;
        // If j_2.g rejects the id, no feature matches. Otherwise a feature passes only when it is
        // non-null, its ai() is false, its e() equals the id and its g().h() is true.
        boolean valid = com.google.android.libraries.geo.mapcore.api.model.j_2.g(featureId);
        com.google.android.libraries.navigation.internal.pk.em_2 feature = (com.google.android.libraries.navigation.internal.pk.em_2) obj;
        return valid && feature != null && !feature.ai() && feature.e() == featureId && feature.g().h();
    }
}
