/*
 * Abstract pairing of a TimeWindow getter with a setter that takes a Duration timeout.
 */
package com.google.android.libraries.navigation.internal.route;

import java.time.Duration;

public abstract class TimeoutHolder {
    public abstract TimeWindow getTimeWindow();

    public abstract void setTimeout(Duration timeWindow);
}
