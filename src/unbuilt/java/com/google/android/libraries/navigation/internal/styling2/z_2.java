/*
 * Factory whose a() returns a new ov.s_2 on every call, never a shared instance.
 */
package com.google.android.libraries.navigation.internal.styling2;

public final class z_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    @Override
    public final Object a() {
        return new com.google.android.libraries.navigation.internal.ov.s_2();
    }
}
