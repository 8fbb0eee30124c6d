/*
 * Binding that casts its context to al.a_2, a different context type from the vc.a_2 bindings
 * here, and returns that object's b(); the binding's own b() answers false.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class z_2 implements dd_2 {
    @Override
    public final Object a(cs_2 context) {
        com.google.android.libraries.navigation.internal.al.a_2 controller =
            (com.google.android.libraries.navigation.internal.al.a_2) context;
        return controller.b();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
