/*
 * Abstract read-only view paired with ak_2: b returns an ak_2 while ak_2.a returns an al_2, and
 * the remaining methods return ints, a boolean, three yg.ao_2 values, an ed_2 and an fq_2.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.messages5.fq_2;

public abstract class al_2 {

    public abstract int a();

    public abstract ak_2 b();

    /**
     * c, d and e share the return type yg.ao_2, so only the method chosen tells the three values
     * apart.
     */
    public abstract com.google.android.libraries.navigation.internal.yg.ao_2 c();

    public abstract com.google.android.libraries.navigation.internal.yg.ao_2 d();

    public abstract com.google.android.libraries.navigation.internal.yg.ao_2 e();

    public abstract ed_2 f();

    public abstract fq_2 g();

    public abstract boolean h();

    public abstract int i();
}
