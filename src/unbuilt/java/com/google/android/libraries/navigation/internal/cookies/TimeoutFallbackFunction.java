/*
 * Ignores its input and always returns LowPrioritySender's shared low-priority header.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.base.Function3;

public final class TimeoutFallbackFunction implements Function3 {
    @Override
    public final Object apply(Object obj) {
        return LowPrioritySender.LOW_PRIORITY_HEADER;
    }
}
