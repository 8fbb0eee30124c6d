/*
 * Holds the current experiment factory and config holder in public static fields that callers
 * assign and read directly.
 */
package com.google.android.libraries.navigation.internal.provider;

import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.settings.ConfigHolder;

/** Holds the current navigation factory and config. */
public final class NavigationGlobals {
  public static ExperimentConfig factory;
  public static ConfigHolder config;
}
