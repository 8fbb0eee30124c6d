/*
 * Subclass of c_2 that adds a mode field e starting at DRIVE and two er_2 fields, f and g, that
 * both refer to lr_2.a.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.adb.al_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

public final class e_2 extends c_2 {
    public al_2 e = al_2.DRIVE;
    public final er_2 f;
    public final er_2 g;

    public e_2() {
        int ignored = er_2.d;
        this.f = lr_2.a;
        this.g = this.f;
    }
}
