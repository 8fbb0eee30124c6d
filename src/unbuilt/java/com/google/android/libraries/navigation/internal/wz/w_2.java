/*
 * Supplier that builds a new aa_2 on every a() call from its account, its string and its set, with
 * the third string fixed to empty by the constructor.
 */
package com.google.android.libraries.navigation.internal.wz;

import java.util.Set;

public final class w_2 implements com.google.android.libraries.navigation.internal.yg.bs_2 {
    public final com.google.android.libraries.navigation.internal.wu.v_2 a;
    public final String b;
    public final String c;
    public final Set d;

    public w_2(com.google.android.libraries.navigation.internal.wu.v_2 account, String str, Set set) {
        this.a = account;
        this.b = str;
        this.c = "";
        this.d = set;
    }

    @Override
    public final Object a() {
        return new aa_2(this.a, this.b, this.c, this.d);
    }
}
