/*
 * Value key that pairs an Android Configuration with an int id. Two keys are equal only when both
 * parts match, and the hash mixes both parts so the key can index hash-based maps.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.content.res.Configuration;

import java.util.Objects;

final class ConfigurationKey extends ConfigurationKeyBase {
    private final Configuration configuration;
    private final int configurationId;

    public ConfigurationKey(Configuration configuration, int configurationId) {
        // A null configuration fails here with NullPointerException, so equals, hashCode and
        // toString never see null.
        Objects.requireNonNull(configuration);
        this.configuration = configuration;
        this.configurationId = configurationId;
    }

    @Override
    public final int getConfigurationId() {
        return configurationId;
    }

    @Override
    public final Configuration getConfiguration() {
        return configuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ConfigurationKeyBase can compare equal, not only this class, because only its two
        // accessors are consulted.
        if (obj instanceof ConfigurationKeyBase) {
            ConfigurationKeyBase other = (ConfigurationKeyBase) obj;
            if (configuration.equals(other.getConfiguration()) &&
                    configurationId == other.getConfigurationId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the configuration hash with a constant, multiplies by 1000003 and XORs in the id,
        // so equal keys hash alike.
        return (configuration.hashCode() ^ 0x000F4243) * 1000003 ^ configurationId;
    }

    @Override
    public final String toString() {
        String config = configuration.toString();
        return "{" + config + ", " + configurationId + "}";
    }
}
