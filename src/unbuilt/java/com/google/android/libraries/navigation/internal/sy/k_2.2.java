/*
 * Builds one j_2 from a fresh, unfilled i_2 and returns that same instance from a.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.ud.a$d;

public class k_2 implements com.google.android.libraries.navigation.internal.afp.a_2<a$d> {
    public a$d a;

    public k_2() {
        i_2 builder = new i_2();
        this.a = new j_2(builder);
    }

    @Override
    public final a$d a() {
        return this.a;
    }
}
