/*
 * Abstract type exposing two int values; a holds the instance built by a_2(0, 0).
 */
package com.google.android.libraries.navigation.internal.sx;

abstract class y_2 {
    static final y_2 a = new a_2(0, 0);

    public y_2() {
    }

    public abstract int a();

    public abstract int b();
}
