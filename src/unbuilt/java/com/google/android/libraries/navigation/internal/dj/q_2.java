/*
 * When a request for device orientation updates fails, logs one fixed message through the yk
 * logger and does not use the exception.
 */
package com.google.android.libraries.navigation.internal.dj;

public final class q_2 implements com.google.android.libraries.navigation.internal.mb.j_2 {
    public q_2() {
    }

    @Override
    public final void a(Exception exc) {
        ((com.google.android.libraries.navigation.internal.yk.h_2) com.google.android.libraries.navigation.internal.yk.j_2.b.F(316)).p("Failed to request device orientation updates");
    }
}
