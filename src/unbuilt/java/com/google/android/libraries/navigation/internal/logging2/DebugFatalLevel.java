/*
 * Logging level named DEBUG_FATAL whose value is SEVERE's plus 100, that is 1000 + 100 = 1100, so
 * it ranks above SEVERE.
 */
package com.google.android.libraries.navigation.internal.logging2;

import java.util.logging.Level;

public final class DebugFatalLevel extends Level {
    public static final DebugFatalLevel DEBUG_FATAL;
    private DebugFatalLevel(int value) {
        super("DEBUG_FATAL", value);
    }
    static {
        DEBUG_FATAL = new DebugFatalLevel(SEVERE.intValue() + 100);
    }
}
