/*
 * Declares four no-argument void methods, inherited by a_2, b_2 and c_2.
 */
package com.google.android.libraries.navigation.internal.pc;

public interface d_2 {
    void an();

    void g();

    void h();

    void j();
}
