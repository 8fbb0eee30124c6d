/*
 * Builder seeded with RouteRequest2's default instance; it is the builder RouteRequest2's op 5
 * returns.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class NavConfigListBuilder extends bf_2 implements bh_2 {
    public NavConfigListBuilder() {
        super(RouteRequest2.defaultInstance);
    }
}
