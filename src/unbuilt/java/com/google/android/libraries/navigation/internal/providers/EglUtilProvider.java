/*
 * Provider that chooses the EGL helper: the injected EglBase when the holder's Lookup is present,
 * otherwise a new default EglUtil.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.geo.mapcore.renderer.EglBase;
import com.google.android.libraries.geo.mapcore.renderer.EglUtil;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.factory.Checks;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.factory.ProviderHolder;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;

public final class EglUtilProvider implements Provider2 {
  private final ConfigSource holder;
  public EglUtilProvider(ConfigSource holder) {
     this.holder = holder;
  }
  public final Object get() {
    // holder must be a ProviderHolder whose instance is a Lookup. Any other type throws
    // ClassCastException here, before either branch is chosen.
    Lookup supplier = (Lookup) ((ProviderHolder) this.holder).instance;
    EglBase obj2 = (supplier.isPresent() ? (EglBase) supplier.get() : new EglUtil());
    Checks.checkNotNullProvided(obj2);
    return obj2;
  }
}
