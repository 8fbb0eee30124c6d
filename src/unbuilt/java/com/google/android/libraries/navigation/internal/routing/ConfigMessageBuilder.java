/*
 * Builder that starts from ConfigMessage.DEFAULT_INSTANCE and declares nothing beyond its
 * constructor.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class ConfigMessageBuilder extends bd_2 implements ConfigMessageOrBuilder {
    public ConfigMessageBuilder() {
        super(ConfigMessage.DEFAULT_INSTANCE);
    }
}
