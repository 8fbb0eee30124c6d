/*
 * Abstract event whose int a is 1 when suggested and 3 otherwise, plus an abstract f() that yields
 * a t_2.
 */
package com.google.android.libraries.navigation.internal.sy;

public abstract class u_2 extends a_2 {
    public int a;

    public u_2(boolean suggested) {
        this.a = suggested ? 1 : 3;
    }

    public abstract t_2 f();
}
