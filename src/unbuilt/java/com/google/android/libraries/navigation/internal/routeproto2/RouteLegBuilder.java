/*
 * Builder for RouteLeg whose constructor passes RouteLeg.DEFAULT_INSTANCE to bf_2 and adds nothing
 * else.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class RouteLegBuilder extends bf_2 implements bh_2 {
    public RouteLegBuilder() {
        super(RouteLeg.DEFAULT_INSTANCE);
    }
}
