/*
 * Holds a legacy factory and config in public static fields that any caller may assign; the
 * private constructor prevents instances.
 */
package com.google.android.libraries.navigation.internal.provider;

import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.settings.ConfigHolder;

/** Holds the legacy navigation factory and config. */
@Deprecated
public final class LegacyGlobals {
  public static ConfigProvider legacyFactory;
  public static ConfigHolder legacyConfig;

  private LegacyGlobals() {}
}
