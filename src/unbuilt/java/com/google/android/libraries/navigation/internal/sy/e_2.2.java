/*
 * Starting state for f_2: a sets both values to f_2.a, as the field initialisers do.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.resource.x_2;

public final class e_2 {
    public x_2 a;
    public x_2 b = a = f_2.a;

    public final void a() {
        b = a = f_2.a;
    }
}
