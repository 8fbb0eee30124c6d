/*
 * Startup step that calls t() on the starter's d and then submits a new a_2 task for that same
 * starter to its executor j.
 */
package com.google.android.libraries.navigation.internal.qi;

public final class b_2 implements Runnable {
    public final k_2 a;

    public b_2(k_2 starter) {
        this.a = starter;
    }

    @Override
    public final void run() {
        k_2 startupRef = this.a;
        // Runs before the task is submitted, so the submitted task starts only after t() has
        // returned.
        startupRef.d.t();
        a_2 refreshTask = new a_2(startupRef);
        startupRef.j.execute(refreshTask);
    }
}
