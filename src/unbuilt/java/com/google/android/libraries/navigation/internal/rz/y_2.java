/*
 * Callable returning the owner's m field as read at call time, not at construction.
 */
package com.google.android.libraries.navigation.internal.rz;

import java.util.concurrent.Callable;

public final class y_2 implements Callable {
    public final at_2 a;

    public y_2(at_2 a) {
        this.a = a;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.a.m;
    }
}
