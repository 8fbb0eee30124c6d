package com.google.android.libraries.navigation.internal.ua;

import java.util.function.Function;

/**
 * Same mapping as ProjectionMapper: a qt.a_2's a() value goes through oq.d_2.e to give an oq.d_2
 * camera. Other inputs fail the cast.
 */
public final class ProjectionMapperAlt implements Function {
    @Override
    public final Object apply(Object obj) {
        return com.google.android.libraries.navigation.internal.oq.d_2.e(((com.google.android.libraries.navigation.internal.qt.a_2) obj).a());
    }
}
