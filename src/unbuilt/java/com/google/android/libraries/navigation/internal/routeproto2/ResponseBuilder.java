/*
 * Builder for Response whose constructor passes Response.DEFAULT_INSTANCE to bf_2 and adds no
 * members.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class ResponseBuilder extends bf_2 implements bh_2 {
    public ResponseBuilder() {
        super(Response.DEFAULT_INSTANCE);
    }
}
