/*
 * Builder whose constructor passes ResponseHeader.DEFAULT_INSTANCE to bf_2, so it starts from
 * ResponseHeader and not from a Summary type.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class SummaryBuilder extends bf_2 implements bh_2 {
    public SummaryBuilder() {
        super(ResponseHeader.DEFAULT_INSTANCE);
    }
}
