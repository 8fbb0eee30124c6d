/*
 * Returns the current PlatformConfig from an ao_2 binding by calling e with
 * PlatformConfig.DEFAULT_INSTANCE. If g() reports false, a message is logged first.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yk.an_2;
import com.google.android.libraries.navigation.internal.yk.h_2;
import com.google.android.libraries.navigation.internal.yk.j_2;

public final class PlatformConfigProvider {
    private final ao_2 serviceBinding;
    public PlatformConfigProvider(ao_2 serviceBinding) {
        this.serviceBinding = serviceBinding;
    }
    public final PlatformConfig getConfig() {
        // This check only logs; it neither throws nor returns early, so the lookup below always
        // runs.
        if(!serviceBinding.g()) {
            ((h_2) ((h_2) j_2.b.h(an_2.FULL)).F(764)).p(
                    "ClientPlatformConfig is not bound!!");
        }
        return (PlatformConfig) serviceBinding.e(PlatformConfig.DEFAULT_INSTANCE);
    }
}
