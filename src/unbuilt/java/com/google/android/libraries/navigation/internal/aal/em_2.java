/*
 * Runnable that passes its stored string to m on the d field of its ep_2 owner.
 */
package com.google.android.libraries.navigation.internal.aal;

public final class em_2 implements Runnable {
    public final ep_2 a;
    public final String b;

    public em_2(ep_2 owner, String id) {
        this.a = owner;
        this.b = id;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.a.d.m(this.b);
    }
}
