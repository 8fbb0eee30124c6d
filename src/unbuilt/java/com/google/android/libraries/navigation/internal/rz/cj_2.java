package com.google.android.libraries.navigation.internal.rz;

/**
 * Clears the controller's pending task and resets its state if that task is still set.
 */
public final class cj_2 implements Runnable {
    public final da_2 a;

    public cj_2(da_2 owner) {
        this.a = owner;
    }

    @Override
    public final void run() {
        da_2 owner = this.a;
        // The check makes a second run, or a run after s was cleared elsewhere, do nothing.
        if (owner.s != null) {
            owner.s = null;
            owner.e();
        }
    }
}
