/*
 * Builds a cm_2 around provider a itself rather than its value, calls b() on it, and returns it,
 * so callers only receive instances on which b() has already run.
 */
package com.google.android.libraries.navigation.internal.ph;

import com.google.android.libraries.navigation.internal.styling2.cm_2;

public final class av_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;

    public av_2(com.google.android.libraries.navigation.internal.afp.a_2 a) {
        this.a = a;
    }

    @Override
    public final Object a() {
        cm_2 instance = new cm_2(a);
        instance.b();
        return instance;
    }
}
