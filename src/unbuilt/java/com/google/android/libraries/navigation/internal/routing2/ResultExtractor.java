/*
 * Casts its input to the source type and returns that object's f() value; an input of any other
 * type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.routing2;

public final class ResultExtractor implements com.google.android.libraries.navigation.internal.yg.aa_2 {
    @Override
    public final Object a(Object object) {
        com.google.android.libraries.navigation.internal.oc.b_2 source = (com.google.android.libraries.navigation.internal.oc.b_2) object;
        int marker = NavigationSession.initMarker;
        return source.f();
    }
}
