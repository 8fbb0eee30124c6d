/*
 * Supplier that creates a cm_2 over the component's H() and calls b() on it before returning it;
 * SharedMapComponentImpl uses it for l() and for ot.e_2.
 */
package com.google.android.libraries.navigation.internal.pi;

import com.google.android.libraries.navigation.internal.nw.a_2;
import com.google.android.libraries.navigation.internal.styling2.cm_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class h_2 implements bs_2 {
    public final a_2 a;

    public h_2(a_2 component) {
        this.a = component;
    }

    @Override
    public final Object a() {
        a_2 component = a;
        cm_2 manager = new cm_2(component::H);
        manager.b();
        return manager;
    }
}
