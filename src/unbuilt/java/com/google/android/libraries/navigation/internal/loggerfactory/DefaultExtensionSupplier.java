/*
 * ConfigSource whose get always returns the shared Absent.INSTANCE. The no-argument LoggerFactory
 * constructor uses it as its extension supplier.
 */
package com.google.android.libraries.navigation.internal.loggerfactory;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.config.ConfigSource;

/** Returns absent extensions. */
public final class DefaultExtensionSupplier implements ConfigSource {
  @Override
  public final Object get() {
    return Absent.INSTANCE;
  }
}
