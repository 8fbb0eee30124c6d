/*
 * Provider that gathers thirteen injected sources and passes them to NetworkStack.create to build
 * the network stack object. The context, settings store and string are read directly from
 * ProviderHolder instances. Session, route option, client parameters, connection state, snapshot
 * provider and bandwidth settings are fetched through get on each call. The bandwidth manager
 * comes from a typed BandwidthManagerProvider. Two sources are passed on unresolved, and the
 * context provider source is wrapped by Providers.lazy. Every call builds a new stack from these
 * current values.
 */
package com.google.android.libraries.navigation.internal.providers;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bandwidth.BandwidthManager;
import com.google.android.libraries.navigation.internal.bandwidth.BandwidthManagerProvider;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.clientproto.ClientParameters;
import com.google.android.libraries.navigation.internal.connection.ConnectionState;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.factory.ProviderHolder;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.netsettings.BandwidthSettings;
import com.google.android.libraries.navigation.internal.netstats.NetworkStack;
import com.google.android.libraries.navigation.internal.versioning.RouteOption;
import com.google.android.libraries.navigation.internal.account.Session;
import com.google.android.libraries.navigation.internal.settings.SettingsStore;
import com.google.android.libraries.navigation.internal.snapshots.SnapshotProvider;

public final class NetStatsProvider implements Provider2 {
  private final ConfigSource contextHolder;
  private final ConfigSource settingsHolder;
  private final ConfigSource sessionSource;
  private final ConfigSource routeOptionSource;
  private final ConfigSource fkSource;
  private final ConfigSource connectionSource;
  private final ConfigSource stringHolder;
  private final ConfigSource fallbackSource;
  private final ConfigSource snapshotSource;
  private final ConfigSource ayProvider;
  private final ConfigSource storeSource;
  private final ConfigSource lSource;
  private final ConfigSource contextProviderSource;
  public NetStatsProvider(ConfigSource contextHolder, ConfigSource settingsHolder, ConfigSource sessionSource,
      ConfigSource routeOptionSource, ConfigSource fkSource, ConfigSource connectionSource, ConfigSource stringHolder,
      ConfigSource fallbackSource, ConfigSource snapshotSource, ConfigSource ayProvider, ConfigSource storeSource,
      ConfigSource lSource, ConfigSource contextProviderSource) {
     this.contextHolder = contextHolder;
     this.settingsHolder = settingsHolder;
     this.sessionSource = sessionSource;
     this.routeOptionSource = routeOptionSource;
     this.fkSource = fkSource;
     this.connectionSource = connectionSource;
     this.stringHolder = stringHolder;
     this.fallbackSource = fallbackSource;
     this.snapshotSource = snapshotSource;
     this.ayProvider = ayProvider;
     this.storeSource = storeSource;
     this.lSource = lSource;
     this.contextProviderSource = contextProviderSource;
  }
  public final Object get() {
    // contextHolder, settingsHolder and stringHolder must be ProviderHolder instances. Their
    // stored instance is read instead of calling get, and a source of any other type fails its
    // cast.
    Context context = (Context) ((ProviderHolder) this.contextHolder).instance;
    SettingsStore settingsStore = (SettingsStore) ((ProviderHolder) this.settingsHolder).instance;
    Session accountSession = (Session) this.sessionSource.get();
    RouteOption routeOptionFlags = (RouteOption) this.routeOptionSource.get();
    ClientParameters clientParameters = (ClientParameters) this.fkSource.get();
    ConnectionState iConnectionStateHandler = (ConnectionState) this.connectionSource.get();
    String str = (String) ((ProviderHolder) this.stringHolder).instance;
    SnapshotProvider captureRequestHook = (SnapshotProvider) this.snapshotSource.get();
    // ayProvider must be a BandwidthManagerProvider, so that its typed get can be called.
    BandwidthManager bandwidthManager = ((BandwidthManagerProvider) this.ayProvider).get();
    BandwidthSettings bandwidthSettings = (BandwidthSettings) this.storeSource.get();
    // lSource and fallbackSource are not resolved here. They are handed to NetworkStack.create as
    // ConfigSource objects.
    ConfigSource configSourceFlag = this.lSource;
    ConfigSource configSourceFSensitive = this.fallbackSource;
    // The domain provider argument is always Absent.INSTANCE, because no injected source supplies
    // it.
    Absent domainProvider = Absent.INSTANCE;
    // The context provider source is wrapped with Providers.lazy instead of being resolved here.
    ContextProvider requestContext = Providers.lazy(this.contextProviderSource);
    // Argument order follows NetworkStack.create, not the field order: the settings store comes
    // first, then session, then context. The fallback source and flag source are both
    // ConfigSource, so swapping them would still compile but would mix up their roles.
    Object obj = NetworkStack.create(settingsStore, accountSession, context, routeOptionFlags, clientParameters,
        iConnectionStateHandler, str, configSourceFSensitive, captureRequestHook, domainProvider, bandwidthManager,
        bandwidthSettings, configSourceFlag, requestContext);
    return obj;
  }
}
