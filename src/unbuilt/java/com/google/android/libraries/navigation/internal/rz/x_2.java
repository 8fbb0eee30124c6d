/*
 * Callable that folds two zk.bh_2 results into one Boolean.
 */
package com.google.android.libraries.navigation.internal.rz;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class x_2 implements Callable {
    public final com.google.android.libraries.navigation.internal.zk.bh_2 a;
    public final com.google.android.libraries.navigation.internal.zk.bh_2 b;

    public x_2(com.google.android.libraries.navigation.internal.zk.bh_2 a,
            com.google.android.libraries.navigation.internal.zk.bh_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws ExecutionException {
        // The result is true when the first value is Boolean.FALSE or the second is Boolean.TRUE;
        // null or any other value matches neither. Example: a = TRUE and b = FALSE gives false. An
        // ExecutionException from ax_2.l propagates out of call.
        return Objects.equals(com.google.android.libraries.navigation.internal.zk.ax_2.l(this.a), Boolean.FALSE)
                || Objects.equals(com.google.android.libraries.navigation.internal.zk.ax_2.l(this.b), Boolean.TRUE);
    }
}
