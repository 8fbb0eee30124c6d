/*
 * Maps the Boolean that CardLayoutFactory.createDefaultDescriptor() yields for a c$b context to -2
 * for true and -1 for false.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$b;

/**
 * Returns -1 or -2 depending on the default descriptor.
 */
public final class SizeModeProvider implements dd_2 {

    @Override
    public final Object a(cs_2 evalContext) {
        c$b details = (c$b) evalContext;
        // createDefaultDescriptor is called inside a(), so every evaluation runs it again; a null
        // result throws NullPointerException on unboxing.
        boolean descriptorValue = ((Boolean) CardLayoutFactory.createDefaultDescriptor().a(details)).booleanValue();
        int value;
        if (descriptorValue != true) {
            value = -1;
        } else {
            value = -2;
        }

        return value;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
