/*
 * Interface with one accessor returning an sa.g_2 and three no-argument callbacks.
 */
package com.google.android.libraries.navigation.internal.rz;

public interface s_2 {
    com.google.android.libraries.navigation.internal.sa.g_2 g();

    void p();

    void q();

    void r();
}
