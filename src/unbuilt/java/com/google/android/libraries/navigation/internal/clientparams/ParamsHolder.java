/*
 * Wraps the TimestampedSettings into which ParamsRefresher applies each successful fetch result.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.clientparameters2.TimestampedSettings;

public final class ParamsHolder {
    public final TimestampedSettings store;

    public ParamsHolder(TimestampedSettings timestampedSettings) {
        this.store = timestampedSettings;
    }
}
