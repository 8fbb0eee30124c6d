/*
 * Wraps a new GrpcConfigInitializer with bx_2.a when the module is built and exposes the result as
 * the public initializer field.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bx_2;

public final class GrpcConfigModule {
    public final bs_2 initializer =
            bx_2.a(
                    new GrpcConfigInitializer());
}
