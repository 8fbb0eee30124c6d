package com.google.android.libraries.navigation.internal.divider;

import com.google.android.libraries.navigation.internal.binding.PropertyBinder2;
import com.google.android.libraries.navigation.internal.resources.ResourceResolver;

/** {@link PropertyBinder2}s that bind properties that are valid for targeting a Divider. */
public final class DividerProperties {
  /**
   * Single shared binder that resolves divider values through the ResourceResolver singleton.
   */
  public static final PropertyBinder2 dividerBinding = new DividerBinding(ResourceResolver.INSTANCE);
}
