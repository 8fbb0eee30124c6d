/*
 * Runnable that applies a state change to an at_2 owner. It stores the new state in owner.n and a
 * value from owner.g.c() in owner.m. An IDLE state restores the owner's saved code from p; any
 * other state notifies the listener and forwards a mapped code through owner.h.
 */
package com.google.android.libraries.navigation.internal.rz;

import java.util.concurrent.TimeUnit;

public final class u_2 implements Runnable {
    public final at_2 a;
    public final com.google.android.libraries.navigation.internal.xt.a_2 b;

    public u_2(at_2 owner, com.google.android.libraries.navigation.internal.xt.a_2 newState) {
        this.a = owner;
        this.b = newState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        at_2 owner = this.a;
        com.google.android.libraries.navigation.internal.xt.a_2 newState = this.b;
        owner.n = newState;
        owner.m = owner.g.c();
        if (newState == com.google.android.libraries.navigation.internal.xt.a_2.IDLE) {
            // When owner.q is 4, q takes the saved p and r is set to 1. An af_2 task is then
            // scheduled on owner.k 100 ms later instead of calling h directly.
            if (owner.q == 4) {
                owner.q = owner.p;
                owner.r = 1;
                owner.k.schedule(new af_2(owner), 100L, TimeUnit.MILLISECONDS);
                return;
            }
            owner.h(owner.p, 1);
            return;
        }
        // Non-IDLE states first call p() on the listener, if one is set.
        s_2 listener = owner.i;
        if (listener != null) {
            listener.p();
        }
        // Map the focus state to the state code passed on to the owner.
        int ordinal = newState.ordinal();
        // Example: ordinal 2 gives code 3, ordinal 4 gives 7, and any ordinal outside 1 to 4 keeps
        // the default 1.
        int i = 1;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        i = 7;
                    }
                } else {
                    i = 4;
                }
            } else {
                i = 3;
            }
        } else {
            i = 2;
        }
        owner.h(i, 2);
    }
}
