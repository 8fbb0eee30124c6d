/*
 * f_2 implementation that builds a new ClientImpl on every a() call, handing it the provider's
 * result. That result must be an EventDispatcher; otherwise the cast throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.views3;

import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.client.ClientImpl;
import com.google.android.libraries.navigation.internal.sessions.EventDispatcher;

public final class ClientFactory implements f_2 {
   private final a_2 provider;

   public ClientFactory(a_2 provider) {
      this.provider = provider;
   }

   @Override
   public final Object a() {
      return new ClientImpl((EventDispatcher)this.provider.a());
   }
}
