/*
 * A Function for Optional.map that turns a qt.a_2 into an oq.d_2 camera through oq.d_2.e of its
 * a() value; any other input fails the cast.
 */
package com.google.android.libraries.navigation.internal.ua;

import java.util.function.Function;

public final class ProjectionMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return com.google.android.libraries.navigation.internal.oq.d_2.e(((com.google.android.libraries.navigation.internal.qt.a_2) obj).a());
    }
}
