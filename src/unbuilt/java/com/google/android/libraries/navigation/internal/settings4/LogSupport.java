/*
 * Exposes a static ImmutableList, logSink, which is set once during class initialization to the
 * shared EmptyImmutableList.EMPTY and so holds no elements.
 */
package com.google.android.libraries.navigation.internal.settings4;

import com.google.android.libraries.navigation.internal.immutable.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.immutable.ImmutableList;

public final class LogSupport {
    public static final ImmutableList logSink;

    static {
        int i = ImmutableList.flags;
        logSink = EmptyImmutableList.EMPTY;
    }
}
