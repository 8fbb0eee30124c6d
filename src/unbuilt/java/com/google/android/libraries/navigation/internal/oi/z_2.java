/*
 * a() calls a() on the stored reference, casts the result to fh.a_2 and returns that object's a
 * field through the static b.
 */
package com.google.android.libraries.navigation.internal.oi;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;

public final class z_2 implements f_2 {
    private final k_2 a;
    private final a_2 b;

    public z_2(k_2 module, a_2 b) {
        this.a = module;
        this.b = b;
    }

    /**
     * Static, so a caller that already holds an fh.a_2 can read the field directly. A null holder
     * throws NullPointerException.
     */
    public static com.google.android.libraries.navigation.internal.qm.f_2 b(com.google.android.libraries.navigation.internal.fh.a_2 holder) {
        return holder.a;
    }

    @Override
    public final Object a() {
        return b((com.google.android.libraries.navigation.internal.fh.a_2) this.b.a());
    }
}
