/*
 * Runnable that copies its stored integer into the owner's p field when run.
 */
package com.google.android.libraries.navigation.internal.rz;

public final class w_2 implements Runnable {
    public final at_2 a;
    public final int b;

    public w_2(at_2 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.a.p = this.b;
    }
}
