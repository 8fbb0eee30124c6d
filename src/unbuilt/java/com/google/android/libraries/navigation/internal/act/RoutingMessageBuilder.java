/*
 * Starts each builder from RoutingOptions2.DEFAULT_INSTANCE and extends bf_2 with bh_2, pairing
 * with RoutingOptions2, which uses bg_2 and bh_2 instead of bk_2 and db_2.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class RoutingMessageBuilder extends bf_2 implements bh_2 {

    public RoutingMessageBuilder() {
        super(RoutingOptions2.DEFAULT_INSTANCE);
    }
}
