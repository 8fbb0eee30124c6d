/*
 * Each call to a() pairs the constant aq_2.D with the value from ic.b_2.b() in a new ia.x_2 and
 * wraps that in a new wd.c_2.
 */
package com.google.android.libraries.navigation.internal.oi;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.ic.b_2;
import com.google.android.libraries.navigation.internal.ic.c_2;

public final class x_2 implements f_2 {
    private final a_2 a;

    public x_2(a_2 a) {
        this.a = a;
    }

    @Override
    public final Object a() {
        // The value is fetched again on every call rather than kept in this object.
        c_2 value = b_2.b();
        return new com.google.android.libraries.navigation.internal.wd.c_2(new com.google.android.libraries.navigation.internal.ia.x_2(aq_2.D, value));
    }
}
