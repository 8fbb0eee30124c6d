/*
 * When a() is invoked, sets the system property GRPC_EXPERIMENTAL_XDS_DUALSTACK_ENDPOINTS to false
 * for the whole process, then returns null.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class GrpcConfigInitializer implements bs_2 {

    @Override
    public final Object a() {
        System.setProperty("GRPC_EXPERIMENTAL_XDS_DUALSTACK_ENDPOINTS", "false");
        return null;
    }
}
