/*
 * Ignores the result passed to a and always returns null, producing no value.
 */
package com.google.android.libraries.navigation.internal.ls;

public final class o_2 implements com.google.android.libraries.navigation.internal.mb.a_2 {
    @Override
    public final Object a(com.google.android.libraries.navigation.internal.mb.o_2 result) {
        return null;
    }
}
