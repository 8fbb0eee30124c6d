/*
 * Runnable that hands its ei_2 to that manager's gs_2 host through c, repeating the call ei_2.e
 * makes.
 */
package com.google.android.libraries.navigation.internal.aal;

public final class eg_2 implements Runnable {
    public final ei_2 a;

    public eg_2(ei_2 manager) {
        this.a = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ei_2 manager = this.a;
        manager.a.c(manager);
    }
}
