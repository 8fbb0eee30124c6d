/*
 * Event contract implemented by a_2: methods a through e, a kind from i(), and boolean queries l()
 * and m().
 */
package com.google.android.libraries.navigation.internal.sy;

public interface s_2 {
    long a();

    void b();

    boolean c();

    boolean d();

    void e();

    r_2 i();

    boolean l();

    boolean m();
}
