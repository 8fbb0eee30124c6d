/*
 * Combines two bindings into one: evaluating it evaluates the first binding for the ue3 params and
 * the second for the client leaf VE against the same context, then pairs both results in a new
 * ap_2.
 */
package com.google.android.libraries.navigation.internal.ah;

import com.google.android.libraries.navigation.internal.visualelement2.ab_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.yg.ap_2;
import com.google.android.libraries.navigation.internal.protos.cd_2;

public final class a_2 implements dd_2 {
    public final dd_2 a;
    public final dd_2 b;

    public a_2(dd_2 binding, dd_2 binding2) {
        this.a = binding;
        this.b = binding2;
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final Object a(cs_2 evalContext) {
        // The first binding must yield an ab_2 and the second a cd_2, or the cast here or on the
        // next line throws ClassCastException; the first is always evaluated before the second.
        ab_2 ue3Params = (ab_2) this.a.a(evalContext);
        cd_2 clientLeafVe = (cd_2) this.b.a(evalContext);
        return new ap_2(ue3Params, clientLeafVe);
    }
}
