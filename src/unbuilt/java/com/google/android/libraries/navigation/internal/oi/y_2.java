/*
 * Returns a new fh.a_2 on each call, built from the stored reference itself rather than from what
 * its a() returns.
 */
package com.google.android.libraries.navigation.internal.oi;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;

public final class y_2 implements f_2 {
    private final k_2 a;
    private final a_2 b;

    public y_2(k_2 module, a_2 b) {
        this.a = module;
        this.b = b;
    }

    @Override
    public final Object a() {
        return new com.google.android.libraries.navigation.internal.fh.a_2(this.b);
    }
}
