/*
 * Returns an already-completed future holding a new StyleListLoader, built around a
 * RendererFactory taken from the provider. The factory and the loader are both created
 * synchronously inside get, before the future is handed back.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.provision.ContextProvider;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.concurrent.Futures;

public final class StyleListSupplier implements Supplier2 {

  public final ContextProvider provider;

  public StyleListSupplier(ContextProvider provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    RendererFactory factory = (RendererFactory) this.provider.get();
    return Futures.immediate(new StyleListLoader(factory));
  }
}
