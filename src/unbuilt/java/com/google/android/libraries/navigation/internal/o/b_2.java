/*
 * Implements the jc.a_2 interface under the jb.a_2 annotation and deprecation. Its equals,
 * hashCode and toString overrides and both boolean methods each throw NullPointerException, so no
 * call on it returns normally.
 */
package com.google.android.libraries.navigation.internal.o;

@com.google.android.libraries.navigation.internal.jb.a_2
@Deprecated
public class b_2 implements com.google.android.libraries.navigation.internal.jc.a_2 {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }

    @Override
    public final boolean a() {
        throw null;
    }

    @Override
    public final boolean ae() {
        throw null;
    }
}
