/*
 * Turns six arguments into nodes, builds a configuration node from them plus two module nodes,
 * derives i from it, and then derives five more nodes from i. The ef_2 accessors a, d, e, f and h
 * read nodes built here, while b, c and g go back to the l_2 module. The constructor order matters
 * because the configuration node needs c through h, and j through n need i.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.datastore.ee;
import com.google.android.libraries.navigation.internal.datastore.ef_2;

public final class i_2 implements ef_2 {
    private final l_2 b;
    private com.google.android.libraries.navigation.internal.aes.k_2 c;
    private com.google.android.libraries.navigation.internal.aes.k_2 d;
    private com.google.android.libraries.navigation.internal.aes.k_2 e;
    private com.google.android.libraries.navigation.internal.aes.k_2 f;
    private com.google.android.libraries.navigation.internal.aes.k_2 g;
    private com.google.android.libraries.navigation.internal.aes.k_2 h;
    /**
     * a is public, unlike the other nodes, so code outside this class can read the configuration
     * node directly.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 a;
    private com.google.android.libraries.navigation.internal.aes.k_2 i;
    private com.google.android.libraries.navigation.internal.aes.k_2 j;
    private com.google.android.libraries.navigation.internal.aes.k_2 k;
    private com.google.android.libraries.navigation.internal.aes.k_2 l;
    private com.google.android.libraries.navigation.internal.aes.k_2 m;
    private com.google.android.libraries.navigation.internal.aes.k_2 n;

    // Wraps each argument in a provider and derives the shared services from one cached configuration.
    public i_2(l_2 environmentModule, com.google.android.libraries.navigation.internal.pa.j_2 source, String tag,
            Integer count, Boolean enabled, Boolean visible,
            com.google.android.libraries.navigation.internal.aal.bf_2 options) {
        this.b = environmentModule;
        c = com.google.android.libraries.navigation.internal.aes.g_2.b(options);
        d = com.google.android.libraries.navigation.internal.aes.g_2.b(source);
        e = com.google.android.libraries.navigation.internal.aes.g_2.b(tag);
        // count alone goes through g_2.c, while every other argument here uses g_2.b.
        f = com.google.android.libraries.navigation.internal.aes.g_2.c(count);
        g = com.google.android.libraries.navigation.internal.aes.g_2.b(enabled);
        h = com.google.android.libraries.navigation.internal.aes.g_2.b(visible);
        com.google.android.libraries.navigation.internal.aes.k_2 requestData = environmentModule.ab;
        com.google.android.libraries.navigation.internal.aes.k_2 client = environmentModule.ak;
        // z_2 receives module.ab, c, module.ak, d, e, f, g and h by position, so options, the last
        // constructor argument, fills the second slot. The result is stored both in a and in
        // configProvider.
        com.google.android.libraries.navigation.internal.aes.k_2 configProvider = a = com.google.android.libraries.navigation.internal.aes.e_2.d(new z_2(requestData,
                c, client, d, e, f, g, h));
        // i is the only node built straight from the configuration, and j, k, l, m and n each take
        // i alone.
        i = com.google.android.libraries.navigation.internal.aes.e_2.d(new x_2(configProvider));
        j = com.google.android.libraries.navigation.internal.aes.e_2.d(new y_2(i));
        k = com.google.android.libraries.navigation.internal.aes.e_2.d(new w_2(i));
        l = com.google.android.libraries.navigation.internal.aes.e_2.d(new ab_2(i));
        m = com.google.android.libraries.navigation.internal.aes.e_2.d(new ac_2(i));
        n = com.google.android.libraries.navigation.internal.aes.e_2.d(new aa_2(i));
    }

    @Override
    public final com.google.android.libraries.navigation.internal.v.c_2 a() {
        // n derives from i, so this result comes from the chain rooted at the configuration node.
        return (com.google.android.libraries.navigation.internal.v.c_2) n.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.gb.f_2 b() {
        // Reads the module's i node instead of a field of this class, so the result does not pass
        // through the configuration node built here.
        return (com.google.android.libraries.navigation.internal.gb.f_2) b.i.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.gi.a_2 c() {
        // Calls bi() on the module directly rather than reading a node.
        return b.bi();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nt.h_2 d() {
        return (com.google.android.libraries.navigation.internal.nt.h_2) j.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nu.f_2 e() {
        return (com.google.android.libraries.navigation.internal.nu.f_2) k.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ov.s_2 f() {
        return (com.google.android.libraries.navigation.internal.ov.s_2) l.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.qi.ce_2 g() {
        // Like b(), reads a module node, here I, and casts its value.
        return (com.google.android.libraries.navigation.internal.qi.ce_2) b.I.a();
    }

    @Override
    public final ee h() {
        return (ee) m.a();
    }
}
