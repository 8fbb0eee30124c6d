/*
 * Process-wide entry point that starts out as a no-op DEFAULT instance whose record ignores its
 * argument.
 */
package com.google.android.libraries.navigation.internal.tag;

import com.google.android.libraries.navigation.internal.timing2.Duration2;
import com.google.android.libraries.navigation.internal.yk.an_2;
import com.google.android.libraries.navigation.internal.yk.h_2;
import com.google.android.libraries.navigation.internal.yk.j_2;

public final class Primes {
    private static final Primes DEFAULT;
    private static volatile boolean initialized;
    private static volatile Primes instance;
    private final NoOpDelegate delegate;

    static {
        NoOpDelegate noOpDelegate = new NoOpDelegate();
        DEFAULT = new Primes(noOpDelegate);
        initialized = true;
        instance = DEFAULT;
    }

    public Primes(NoOpDelegate noOpDelegate) {
        this.delegate = noOpDelegate;
    }

    public static Primes get() {
        Primes primes = instance;
        // Warns only on the first get while the default is in use, because clearing initialized
        // stops later warnings. The log detail is an_2.FULL with probability 0.01 and NONE
        // otherwise.
        if (primes == DEFAULT && initialized) {
            initialized = false;
            ((h_2) ((h_2) j_2.b.h(Math.random() < 0.01d ? an_2.FULL : an_2.NONE)).F(1931)).p("Primes not initialized, returning default (no-op) Primes instance which will ignore all calls. Please call Primes.initialize(...) before using any Primes API.");
        }
        return instance;
    }

    public final void record(Duration2 duration2) {
    }
}
