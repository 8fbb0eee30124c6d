/*
 * Abstract f_2 variant whose b() always reports kind 3, with subclasses supplying a ge value
 * through a().
 */
package com.google.android.libraries.navigation.internal.qr;

import com.google.android.libraries.navigation.internal.yi.ge;

public abstract class c_2 implements f_2 {
    @Override // com.google.android.libraries.navigation.internal.qr.f_2
    public final int b() {
        return 3;
    }

    public abstract ge a();
}
