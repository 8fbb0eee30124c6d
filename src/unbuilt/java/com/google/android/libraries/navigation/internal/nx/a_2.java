/*
 * Three no-argument accessors: one float (f) and two booleans (u and y).
 */
package com.google.android.libraries.navigation.internal.nx;

public interface a_2 {

    float f();

    boolean u();

    boolean y();

}
