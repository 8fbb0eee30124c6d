/*
 * Abstract base that exposes a Configuration and an int id; ConfigurationKey compares keys only
 * through these two accessors.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.content.res.Configuration;

abstract class ConfigurationKeyBase {
    public ConfigurationKeyBase() {
    }

    public abstract int getConfigurationId();

    public abstract Configuration getConfiguration();
}
