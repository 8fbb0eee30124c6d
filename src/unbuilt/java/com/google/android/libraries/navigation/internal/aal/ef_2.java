/*
 * Exposes eight accessors, a through h, each returning a collaborator from another package; h
 * returns an ee, which is a Runnable.
 */
package com.google.android.libraries.navigation.internal.aal;

import com.google.android.libraries.navigation.internal.gb.f_2;
import com.google.android.libraries.navigation.internal.nt.h_2;
import com.google.android.libraries.navigation.internal.cache.ce_2;

public interface ef_2 {
    com.google.android.libraries.navigation.internal.v.c_2 a();

    f_2 b();

    com.google.android.libraries.navigation.internal.gi.a_2 c();

    h_2 d();

    com.google.android.libraries.navigation.internal.nu.f_2 e();

    com.google.android.libraries.navigation.internal.ov.s_2 f();

    ce_2 g();

    ee h();
}
