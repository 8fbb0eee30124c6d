package com.google.android.libraries.navigation.internal.ko;

import java.util.regex.Pattern;

/**
 * Memory statistics helpers.
 */
public final class MemoryStats {

    public static final int NONE;

    static {
        // Assigned in the static block, so NONE is not a compile-time constant and reads go
        // through the field.
        NONE = 0;
        // The compiled VmHWM pattern is not kept.
        Pattern.compile("VmHWM:\\s*(\\d+)\\s*kB");
    }
}
