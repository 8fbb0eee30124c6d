/*
 * Runnable that calls m on the controller's q and then passes the controller's j to l_2.n.
 */
package com.google.android.libraries.navigation.internal.rz;

public final class cl_2 implements Runnable {
    public final da_2 a;

    public cl_2(da_2 owner) {
        this.a = owner;
    }

    @Override
    public final void run() {
        da_2 owner = this.a;
        owner.q.m();
        l_2.n(owner.j);
    }
}
