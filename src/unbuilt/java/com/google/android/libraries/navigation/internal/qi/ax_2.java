/*
 * Reacts to fetch responses for one named stylesheet by looking up metric counters. It acts only
 * when response.n() holds. The choice of counter depends on the owner's p flag and on whether the
 * name passes the s test of the owner's e and f fields.
 */
package com.google.android.libraries.navigation.internal.qi;

final class ax_2 implements com.google.android.libraries.navigation.internal.qn.g_2 {

    final String a;
    final bi_2 b;

    final com.google.android.libraries.navigation.internal.kg.d_2 c;

    public ax_2(bi_2 tables, String name) {
        this.a = name;
        this.b = tables;
        // The result of c() on the metrics provider is taken once, when the object is built.
        this.c = ((com.google.android.libraries.navigation.internal.kh.b_2)tables.b.a()).c();
    }

    @Override
    public final synchronized void a(com.google.android.libraries.navigation.internal.qn.k_2 response) {
        // A response for which n() is false leaves this method without touching any counter.
        if (response.n()) {
            com.google.android.libraries.navigation.internal.kg.m_2 counter;
            com.google.android.libraries.navigation.internal.kg.m_2 fallbackCounter;
            // When p is false, e and f are tested independently, so one name can reach both the j
            // and the l counters.
            if (!b.p.get()) {
                if (b.e.s(a)) {
                    counter = (com.google.android.libraries.navigation.internal.kg.m_2)((com.google.android.libraries.navigation.internal.kh.b_2)b.b.a()).a(com.google.android.libraries.navigation.internal.ki.q_2.j);
                }
                if (b.f.s(a)) {
                    fallbackCounter = (com.google.android.libraries.navigation.internal.kg.m_2)((com.google.android.libraries.navigation.internal.kh.b_2)b.b.a()).a(com.google.android.libraries.navigation.internal.ki.q_2.l);
                }
            } else if (b.e.s(a)) {
                counter = (com.google.android.libraries.navigation.internal.kg.m_2)((com.google.android.libraries.navigation.internal.kh.b_2)b.b.a()).a(com.google.android.libraries.navigation.internal.ki.q_2.k);
            }
        }
    }
}
