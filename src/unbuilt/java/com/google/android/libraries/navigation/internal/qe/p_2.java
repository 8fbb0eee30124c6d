/*
 * An n_2 whose a() always returns false, whatever hit tester and value it is given.
 */
package com.google.android.libraries.navigation.internal.qe;

final class p_2 implements n_2 {
    public p_2() {}

    @Override
    public final boolean a(u_2 hitTester, float value) {
        return false;
    }
}
