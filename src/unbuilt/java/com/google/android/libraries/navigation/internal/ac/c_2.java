/*
 * Builds k_2 attribute sets from two m_2 bindings, ah_2.ac and ah_2.P, which both receive the same
 * y.c_2 value: a uses y.c_2.k() and b uses y.c_2.i().
 */
package com.google.android.libraries.navigation.internal.ac;

import com.google.android.libraries.navigation.internal.binding.ah_2;
import com.google.android.libraries.navigation.internal.views2.k_2;
import com.google.android.libraries.navigation.internal.views2.m_2;

@Deprecated
public final class c_2 {
    @Deprecated
    public static k_2 a() {
        // Each call to y.c_2.k() supplies the argument for one binding, so both bindings receive
        // k() results.
        m_2[] attributes = {
                ah_2.ac(com.google.android.libraries.navigation.internal.y.c_2.k()),
                ah_2.P(com.google.android.libraries.navigation.internal.y.c_2.k())};
        return new k_2(attributes);
    }

    @Deprecated
    public static k_2 b() {
        m_2[] attributes = {
                ah_2.ac(com.google.android.libraries.navigation.internal.y.c_2.i()),
                ah_2.P(com.google.android.libraries.navigation.internal.y.c_2.i())};
        return new k_2(attributes);
    }
}
