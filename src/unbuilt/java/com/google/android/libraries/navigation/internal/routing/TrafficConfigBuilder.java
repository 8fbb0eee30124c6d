/*
 * Passes the shared TrafficConfig.DEFAULT_INSTANCE to the bd_2 constructor. Reading that field
 * first completes TrafficConfig's static setup.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class TrafficConfigBuilder extends bd_2
        implements db_2 {
    public TrafficConfigBuilder() {
        super(TrafficConfig.DEFAULT_INSTANCE);
    }
}
