/*
 * Builder that PlatformConfig's dispatch returns for code 5 (i == 4); it passes
 * PlatformConfig.DEFAULT_INSTANCE to the bd_2 constructor.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class PlatformConfigBuilder extends bd_2 implements db_2 {
    public PlatformConfigBuilder() {
        super(PlatformConfig.DEFAULT_INSTANCE);
    }
}
