/*
 * Abstract f_2 variant for multi-zoom styles, tagged 2 by b(); b_2 supplies the fy_2 that a()
 * returns.
 */
package com.google.android.libraries.navigation.internal.qr;

import com.google.android.libraries.navigation.internal.messages5.fy_2;

public abstract class e_2 implements f_2 {
    @Override // com.google.android.libraries.navigation.internal.qr.f_2
    public final int b() {
        return 2;
    }

    public abstract fy_2 a();
}
