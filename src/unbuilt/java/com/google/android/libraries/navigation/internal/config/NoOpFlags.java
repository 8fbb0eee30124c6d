/*
 * An event with no payload that, like LegacyFlags, answers false to both isHandled and
 * isAbortable; it is not final, so it can be subclassed.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.subscription.Subscribe;
import com.google.android.libraries.navigation.internal.events2.Event2;

@Subscribe
public class NoOpFlags implements Event2 {
    @Override
    public final boolean isHandled() {
        return false;
    }

    @Override
    public final boolean isAbortable() {
        return false;
    }
}
