/*
 * Factory that produces a new b_2 on each call to a. It resolves its three afp.a_2 providers
 * through aes.e_2.c in order, first a, then b, then c. It passes the results from b and c to the
 * b_2 constructor.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class c_2 implements f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;
    private final com.google.android.libraries.navigation.internal.afp.a_2 c;
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;

    public c_2(com.google.android.libraries.navigation.internal.afp.a_2 engine, com.google.android.libraries.navigation.internal.afp.a_2 executor, com.google.android.libraries.navigation.internal.afp.a_2 stateRecorder) {
        this.a = engine;
        this.b = executor;
        this.c = stateRecorder;
    }

    @Override // com.google.android.libraries.navigation.internal.aes.f_2
    public final Object a() {
        com.google.android.libraries.navigation.internal.aes.e_2.c(this.a);
        com.google.android.libraries.navigation.internal.aep.a_2 executor = com.google.android.libraries.navigation.internal.aes.e_2.c(this.b);
        com.google.android.libraries.navigation.internal.aep.a_2 stateRecorder = com.google.android.libraries.navigation.internal.aes.e_2.c(this.c);
        return new b_2(executor, stateRecorder);
    }
}
