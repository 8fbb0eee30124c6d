/*
 * Abstract handle exposing a named settings Database; ExperimentConfig.getHandle returns one for a
 * key.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.proto.Database;

public abstract class ConfigHandle {
    public abstract Database getSettings();
    public abstract String getName();
}
