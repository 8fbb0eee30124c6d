/*
 * Runnable that sends status b_2.b to the listener; cv_2 sends the same status when the
 * controller's r flag is set.
 */
package com.google.android.libraries.navigation.internal.rz;

public final class d_2 implements Runnable {
    public final com.google.android.libraries.navigation.internal.sa.c_2 a;

    public d_2(com.google.android.libraries.navigation.internal.sa.c_2 listener) {
        this.a = listener;
    }

    @Override
    public final void run() {
        int ignored = l_2.k;
        a.b(com.google.android.libraries.navigation.internal.sa.b_2.b);
    }
}
