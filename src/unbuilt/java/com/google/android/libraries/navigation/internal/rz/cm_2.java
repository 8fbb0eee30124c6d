/*
 * Stores clip b in field i. cw_2 reads that same field, and ci_2 returns TRUE while it is
 * non-null.
 */
package com.google.android.libraries.navigation.internal.rz;

/**
 * Sets the controller's current clip.
 */
public final class cm_2 implements Runnable {
    public final da_2 a;
    public final c_2 b;

    public cm_2(da_2 controller, c_2 state) {
        this.a = controller;
        this.b = state;
    }

    @Override
    public final void run() {
        a.i = b;
    }
}
