/*
 * Returns o_2 handles from an fe and a jn_2, with b also taking an ar_2; ap, c and e take those
 * handles back, and d and g take a q_2.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.messages5.fe;
import com.google.android.libraries.navigation.internal.messages5.jn_2;

public interface ah_2 {

    o_2 a(fe label, jn_2 controller);

    void ap(o_2 handle);

    /**
     * Same inputs as a plus an ar_2.
     */
    o_2 b(fe label, jn_2 controller, ar_2 loader);

    void c(o_2 handle);

    void d(q_2 bundle);

    void e(o_2 handle);

    void g(q_2 bundle);
}
