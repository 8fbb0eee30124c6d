/*
 * A Callable that returns the holder's currentSession as read at call time, and throws
 * NullPointerException if it is null then.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.location.LocationInfo;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final DeferredValueHolder holder;

    public ResultCallable(DeferredValueHolder settingAccessor) {
        this.holder = settingAccessor;
    }

    @Override
    public final Object call() {
        LocationInfo locationInfo = this.holder.currentSession;
        Objects.requireNonNull(locationInfo);
        return locationInfo;
    }
}
