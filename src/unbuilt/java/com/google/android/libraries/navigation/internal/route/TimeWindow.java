/*
 * Resolves a duration from two abstract sources: the primary one when it is non-null, otherwise
 * the fallback, which may itself be null.
 */
package com.google.android.libraries.navigation.internal.route;

import java.time.Duration;

public abstract class TimeWindow {
    public abstract Duration getPrimaryDuration();

    public abstract Duration getFallbackDuration();

    public final Duration getEffectiveDuration() {
        Duration nominalDuration = getPrimaryDuration();
        if (nominalDuration != null) {
            return nominalDuration;
        }
        return getFallbackDuration();
    }

    /**
     * The fallback is ignored here.
     */
    public final boolean hasDuration() {
        return getPrimaryDuration() != null;
    }
}
