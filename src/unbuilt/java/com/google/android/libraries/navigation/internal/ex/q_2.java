/*
 * Factory that returns a new bw_2 wrapping a fresh fj.b_2 on every call, in the same way o_2 wraps
 * ze.f_2.
 */
package com.google.android.libraries.navigation.internal.ex;

import com.google.android.libraries.navigation.internal.yg.bw_2;

public final class q_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    @Override
    public final Object a() {
        com.google.android.libraries.navigation.internal.fj.b_2 value = new com.google.android.libraries.navigation.internal.fj.b_2();
        return new bw_2(value);
    }
}
