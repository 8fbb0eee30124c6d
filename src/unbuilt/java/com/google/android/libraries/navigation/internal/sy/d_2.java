/*
 * Builds one c_2 at construction from a b_2 filled by c, and returns that same instance from a.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.ud.a$a;

public class d_2 implements com.google.android.libraries.navigation.internal.afp.a_2<a$a> {
    public a$a a;

    public d_2() {
        b_2 builder = new b_2();
        builder.c();
        this.a = new c_2(builder);
    }

    @Override
    public final a$a a() {
        return this.a;
    }
}
