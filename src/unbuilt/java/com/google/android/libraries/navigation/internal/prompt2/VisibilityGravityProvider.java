/*
 * Tests the default descriptor from CardLayoutFactory against the c$b context and returns
 * mz.a_2.f(0) when it is true, y.c_2.e() otherwise.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$b;

public final class VisibilityGravityProvider implements dd_2 {

    @Override
    public final Object a(cs_2 evalContext) {
        c$b details = (c$b) evalContext;
        boolean descriptorValue = ((Boolean) CardLayoutFactory.createDefaultDescriptor().a(details)).booleanValue();
        Object result;
        // This true branch covers the case where ExpandModeProvider, OrientationProvider and
        // SizeModeProvider return -2; a null descriptor result throws on unboxing.
        if (descriptorValue == true) {
            result = com.google.android.libraries.navigation.internal.mz.a_2.f(0);
        } else {
            result = com.google.android.libraries.navigation.internal.y.c_2.e();
        }

        return result;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
