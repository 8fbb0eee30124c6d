/*
 * Provider that builds client info from the application Context and the current RouteOption, then
 * passes the result through Lookup.fromNullable before returning it.
 */
package com.google.android.libraries.navigation.internal.providers;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.factory.ProviderHolder;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.netstats.RequestUtil;
import com.google.android.libraries.navigation.internal.versioning.RouteOption;

public final class ConfirmationRequirement implements Provider2 {
  private final ConfigSource contextHolder;
  private final ConfigSource routeOptionSource;
  public ConfirmationRequirement(ConfigSource config, ConfigSource routeOptionSource) {
     this.contextHolder = config;
     this.routeOptionSource = routeOptionSource;
  }
  public final Object get() {
    // contextHolder must be a ProviderHolder, and its stored instance is read directly instead of
    // through get. routeOptionSource.get is called again on every call, and a source of another
    // type fails the cast.
    Object obj = RequestUtil.buildClientInfo((Context) ((ProviderHolder) this.contextHolder).instance, (RouteOption) this.routeOptionSource.get());
    return Lookup.fromNullable(obj);
  }
}
