/*
 * Factory whose a casts its provider to r_2, calls that provider's a, and then returns a new d_2.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.util.r_2;

public final class e_2 implements f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;

    public e_2(com.google.android.libraries.navigation.internal.afp.a_2 myLocationState) {
        this.a = myLocationState;
    }

    @Override // com.google.android.libraries.navigation.internal.aes.f_2
    public final Object a() {
        ((r_2) this.a).a();
        return new d_2();
    }
}
