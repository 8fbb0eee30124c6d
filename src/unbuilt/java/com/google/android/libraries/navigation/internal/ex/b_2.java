/*
 * Factory that hands out the ao_2 stored in yg.a_2.a; a() delegates to the static b(), so both
 * read the same field.
 */
package com.google.android.libraries.navigation.internal.ex;

import com.google.android.libraries.navigation.internal.yg.ao_2;

public final class b_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    public static ao_2 b() {
        return com.google.android.libraries.navigation.internal.yg.a_2.a;
    }

    @Override
    public final Object a() {
        return b();
    }
}
