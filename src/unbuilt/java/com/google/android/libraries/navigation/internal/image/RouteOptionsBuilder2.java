/*
 * Builder for TrafficInfo: TrafficInfo's dispatch returns one for index 5, and it starts from
 * TrafficInfo.DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class RouteOptionsBuilder2 extends bd_2
        implements db_2 {
    public RouteOptionsBuilder2() {
        super(TrafficInfo.DEFAULT_INSTANCE);
    }
}
