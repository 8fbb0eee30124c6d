/*
 * Builds a new RequestSession on each get() from the current registry and client config sources,
 * so each call's result has its own counter, closed flag and pending set.
 */
package com.google.android.libraries.navigation.internal.requestsession;

import com.google.android.libraries.navigation.internal.inject.AlphaProvider;
import com.google.android.libraries.navigation.internal.nz.NavigationSession;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.styles.ClientConfig;

public final class RequestSessionFactory implements AlphaProvider {
   private final ConfigSource registryProvider;
   private final ConfigSource sourceProvider;

   public RequestSessionFactory(ConfigSource registryProvider, ConfigSource sourceProvider) {
      this.registryProvider = registryProvider;
      this.sourceProvider = sourceProvider;
   }

   @Override
   public final Object get() {
      // Both sources are read on every call, and a value of the wrong type fails its cast with
      // ClassCastException.
      NavigationSession registry = (NavigationSession) this.registryProvider.get();
      ClientConfig source = (ClientConfig) this.sourceProvider.get();
      return new RequestSession(registry, source);
   }
}
