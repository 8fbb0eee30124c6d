/*
 * Builder for Config that takes Config.defaultInstance as its starting point in the bd_2
 * constructor.
 */
package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ConfigBuilder extends bd_2 implements db_2 {
    public ConfigBuilder() {
        super(Config.defaultInstance);
    }
}
