/*
 * A Runnable that resolves its provider only when run() is called and invokes initialize on the
 * result. The resolved object must be an Initializer.
 */
package com.google.android.libraries.navigation.internal.clientparameters2;

import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.initialization.Initializer;

public final class ProviderRunnable implements Runnable {
   public final ContextProvider provider;

   public ProviderRunnable(ContextProvider provider) {
      this.provider = provider;
   }

   @Override
   public final void run() {
      ((Initializer)this.provider.get()).initialize();
   }
}
