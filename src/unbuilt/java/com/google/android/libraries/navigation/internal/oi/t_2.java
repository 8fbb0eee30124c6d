/*
 * Calls a() on the stored reference, casts the result to fh.a_2 and returns its b field, which is
 * read again on every call.
 */
package com.google.android.libraries.navigation.internal.oi;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;

public final class t_2 implements f_2 {
    private final k_2 a;
    private final a_2 b;

    public t_2(k_2 module, a_2 b) {
        this.a = module;
        this.b = b;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.fh.b_2 a() {
        // A result that is not an fh.a_2 throws ClassCastException.
        return ((com.google.android.libraries.navigation.internal.fh.a_2) this.b.a()).b;
    }
}
