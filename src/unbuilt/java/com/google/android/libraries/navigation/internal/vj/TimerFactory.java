/*
 * Implements f_2, returning a new Timer2 on every call to a().
 */
package com.google.android.libraries.navigation.internal.vj;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class TimerFactory implements f_2 {
    @Override
    public final Object a() {
        return new Timer2();
    }
}
