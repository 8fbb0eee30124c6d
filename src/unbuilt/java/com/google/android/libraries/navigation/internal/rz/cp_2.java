/*
 * On success, calls b on the clip when one is present, then sets the controller's r flag, after
 * which ci_2 always returns FALSE.
 */
package com.google.android.libraries.navigation.internal.rz;

final class cp_2 implements com.google.android.libraries.navigation.internal.zk.as_2 {
    final da_2 a;

    public cp_2(da_2 controller) {
        a = controller;
    }

    @Override
    public final void a(Throwable e) {}

    @Override
    public final void b(Object o) {
        c_2 clip = (c_2) o;
        if (clip != null) {
            clip.b();
        }
        a.r.set(true);
    }
}
