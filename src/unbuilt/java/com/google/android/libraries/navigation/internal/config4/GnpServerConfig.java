/*
 * Holds the config key named gnp.server.url as a constant, plus one shared instance; the private
 * constructor keeps INSTANCE the only one.
 */
package com.google.android.libraries.navigation.internal.config4;

import com.google.android.libraries.navigation.internal.keys.ConfigKey;

public final class GnpServerConfig {
    public static final ConfigKey GNP_SERVER_URL;
    public static final GnpServerConfig INSTANCE = new GnpServerConfig();

    private GnpServerConfig() {
    }

    static {
        GNP_SERVER_URL = new ConfigKey("gnp.server.url");
    }
}
