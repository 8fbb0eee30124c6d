/*
 * Future callback for a Boolean result: TRUE calls the controller's d and FALSE calls c. Failures
 * are ignored, and a null result fails when unboxed.
 */
package com.google.android.libraries.navigation.internal.rz;

final class co_2 implements com.google.android.libraries.navigation.internal.zk.as_2 {
    final da_2 a;

    public co_2(da_2 controller) {
        a = controller;
    }

    @Override
    public final void a(Throwable e) {}

    @Override
    public final void b(Object o) {
        if ((Boolean) o) {
            a.d();
            return;
        }
        a.c();
    }
}
