/*
 * Holds an l_2 module and six mutable public fields whose types match, in order, i_2's constructor
 * arguments.
 */
package com.google.android.libraries.navigation.environment;

public final class h_2 {
    public com.google.android.libraries.navigation.internal.pa.j_2 b;
    public String c;
    public Integer d;
    public Boolean e;
    public Boolean f;
    public com.google.android.libraries.navigation.internal.aal.bf_2 g;
    public final l_2 a;

    public h_2(l_2 environmentModule) {
        this.a = environmentModule;
    }
}
