/*
 * Builds one f_2 at construction from an e_2 reset by its method a, and returns that same instance
 * from a.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.ud.a$b;

public class g_2 implements com.google.android.libraries.navigation.internal.afp.a_2<a$b> {
    public a$b a;

    public g_2() {
        e_2 builder = new e_2();
        builder.a();
        this.a = new f_2(builder);
    }

    @Override
    public final a$b a() {
        return this.a;
    }
}
