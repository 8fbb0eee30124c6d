/*
 * Callable returning the controller's clip field i, which cm_2 writes; the result is null while it
 * is unset.
 */
package com.google.android.libraries.navigation.internal.rz;

import java.util.concurrent.Callable;

final class cw_2 implements Callable {
    final da_2 a;

    public cw_2(da_2 controller) {
        a = controller;
    }

    @Override
    public final Object call() throws Exception {
        return a.i;
    }
}
