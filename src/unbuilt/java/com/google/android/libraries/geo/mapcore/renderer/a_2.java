/*
 * Declares calls that return a k_2 for an ack.ao_2 and a jn_2 (b also takes an ar_2), plus c, d
 * and e, which each take a g_2 and return nothing.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.messages5.jn_2;

public interface a_2 {

    k_2 a(com.google.android.libraries.navigation.internal.ack.ao_2 request, jn_2 sink);

    k_2 b(com.google.android.libraries.navigation.internal.ack.ao_2 request, ar_2 loader, jn_2 sink);

    void c(g_2 session);

    void d(g_2 session);

    void e(g_2 observer);
}
