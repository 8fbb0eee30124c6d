/*
 * Implements the jc.a_2 interface under the jb.a_2 annotation, without deprecation; calling either
 * boolean method throws NullPointerException.
 */
package com.google.android.libraries.navigation.internal.o;

@com.google.android.libraries.navigation.internal.jb.a_2
public class c_2 implements com.google.android.libraries.navigation.internal.jc.a_2 {

    @Override
    public final boolean a() {
        throw null;
    }

    @Override
    public final boolean ae() {
        throw null;
    }
}
