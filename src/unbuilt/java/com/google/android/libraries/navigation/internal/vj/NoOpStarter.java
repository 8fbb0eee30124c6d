/*
 * Starter implementation whose start() performs no work, so calling it any number of times has no
 * effect.
 */
package com.google.android.libraries.navigation.internal.vj;

import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

public final class NoOpStarter implements Starter {
    public NoOpStarter() {
        int i = er_2.d;
        er_2 immutableList = lr_2.a;
    }

    @Override
    public final void start() {
    }
}
