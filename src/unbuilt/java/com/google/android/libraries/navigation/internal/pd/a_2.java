/*
 * Declares a listener with three no-argument callbacks and one taking a pg.a_2 entry.
 */
package com.google.android.libraries.navigation.internal.pd;

public interface a_2 {
    void f();

    void g(com.google.android.libraries.navigation.internal.pg.a_2 entry);

    void h();

    void i();
}
