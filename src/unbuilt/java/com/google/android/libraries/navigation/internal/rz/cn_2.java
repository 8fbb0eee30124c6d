/*
 * Future callback for a Boolean result. Failures are ignored, TRUE calls the controller's d, and
 * FALSE runs a ck_2 on executor b, which schedules a delayed cj_2 that later clears s.
 */
package com.google.android.libraries.navigation.internal.rz;

final class cn_2 implements com.google.android.libraries.navigation.internal.zk.as_2 {
    final da_2 a;

    public cn_2(da_2 controller) {
        a = controller;
    }

    @Override
    public final void a(Throwable e) {}

    @Override
    public final void b(Object o) {
        if ((Boolean) o) {
            this.a.d();
            return;
        }
        da_2 current = this.a;
        ck_2 task = new ck_2(current);
        current.b.execute(task);
    }
}
