/*
 * Extends y_2 with two getters, which return em_2 and ao_2, and two methods that take a dm_2
 * callback and a ju.e_2 listener.
 */
package com.google.android.libraries.navigation.internal.pc;

import com.google.android.libraries.navigation.internal.nz.y_2;
import com.google.android.libraries.navigation.internal.pk.dm_2;
import com.google.android.libraries.navigation.internal.pk.em_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

public interface e_2 extends y_2 {
    em_2 C();

    ao_2 D();

    void G(dm_2 callback);

    void F(com.google.android.libraries.navigation.internal.ju.e_2 listener);
}
