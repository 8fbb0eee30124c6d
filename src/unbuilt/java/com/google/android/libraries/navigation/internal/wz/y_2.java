/*
 * Supplier whose a() returns the result of calling a() on the held aa_2 request, computed again on
 * each call.
 */
package com.google.android.libraries.navigation.internal.wz;

public final class y_2 implements com.google.android.libraries.navigation.internal.yg.bs_2 {
    public final aa_2 a;

    public y_2(aa_2 request) {
        this.a = request;
    }

    @Override
    public final Object a() {
        z_2 listenerMap = aa_2.a;
        return this.a.a();
    }
}
