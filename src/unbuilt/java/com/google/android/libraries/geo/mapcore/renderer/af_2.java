/*
 * Returns an s_2 for an ed_2 and jn_2 pair, produces ae instances through two deprecated calls,
 * and takes yg.at_2 listeners, n_2 values and an ae through void calls.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.messages5.jn_2;

public interface af_2 {

    s_2 a(ed_2 server, jn_2 request);

    /**
     * Deprecated, as is c; both return an ae, the same type that i accepts as its argument.
     */
    @Deprecated
    ae b(long id, double latE7, double lngE7);

    @Deprecated
    ae c(com.google.android.libraries.geo.mapcore.api.model.z_2 earth);

    void d(com.google.android.libraries.navigation.internal.yg.at_2 listener);

    /**
     * e, g and j all take an n_2, and ot.g_2 calls a same-named trio on a different interface
     * (nz.af_2), mapping its own a, b and c onto g, e and j.
     */
    void e(n_2 request);

    void f();

    void g(n_2 request);

    void h(com.google.android.libraries.navigation.internal.yg.at_2 listener);

    void i(ae controller);

    void j(n_2 request);
}
