/*
 * Pairs an aq_2 provider with an int index. Both fields are final and set only by the constructor.
 */
package com.google.android.libraries.navigation.internal.qe;

import com.google.android.libraries.navigation.internal.nz.aq_2;

public final class q_2 {
    public final aq_2 a;
    public final int b;

    public q_2(aq_2 provider, int index) {
        this.a = provider;
        this.b = index;
    }
}
