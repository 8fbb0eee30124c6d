/*
 * Callback tied to a result source and a listener. e passes the a field of its argument, with the
 * result source, to bl_2.a; f calls g on the listener.
 */
package com.google.android.libraries.navigation.internal.ls;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.apiimpl.bl_2;
import com.google.android.libraries.navigation.internal.mb.r_2;

final class y_2 extends i_2 {
    final r_2 a;
    final com.google.android.libraries.navigation.internal.lr.s_2 b;

    public y_2(r_2 resultSource, com.google.android.libraries.navigation.internal.lr.s_2 listener) {
        a = resultSource;
        b = listener;
    }

    @Override
    public final void e(f_2 result) {
        bl_2.a(result.a, a);
    }

    @Override
    public final void f() throws RemoteException {
        b.g();
    }
}
