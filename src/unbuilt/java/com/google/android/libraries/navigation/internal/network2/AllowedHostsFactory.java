/*
 * Provider that builds the immutable list of host patterns for network use. Its get first runs the
 * two requirement sources only for their side effects. It then adds patterns in a fixed order: a
 * hard-coded endpoint, the default endpoint from IntentExtras, a literal video host pattern, and
 * finally one parsed pattern for each extra host string. The three sources are stored unchanged,
 * and each is cast to a concrete type at the time get is called.
 */
package com.google.android.libraries.navigation.internal.network2;

import com.google.android.libraries.navigation.internal.collect.FormatterKey;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.endpoints.AuthorizationRequirement;
import com.google.android.libraries.navigation.internal.endpoints.ServerEndpoint;
import com.google.android.libraries.navigation.internal.hosts.GetCurrentLocationComparedToBookmarks;
import com.google.android.libraries.navigation.internal.hosts.HostPattern;
import com.google.android.libraries.navigation.internal.inject.Checks;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.inject.ProviderHolder;
import com.google.android.libraries.navigation.internal.intents.ConfirmationRequirement;
import com.google.android.libraries.navigation.internal.intents.IntentExtras;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;

import java.util.Set;

/**
 * Builds the {@link FormatterKey} of {@link HostPattern}s from the default endpoints and the
 * extra hosts.
 */
public final class AllowedHostsFactory implements Provider2 {
  private final ConfigSource initializer;
  private final ConfigSource authorizer;
  private final ConfigSource extraHosts;

  public AllowedHostsFactory(
          ConfigSource initializer,
          ConfigSource authorizer,
          ConfigSource extraHosts) {
    this.initializer = initializer;
    this.authorizer = authorizer;
    this.extraHosts = extraHosts;
  }

  @Override
  public final Object get() {
                        // The initializer and the authorizer are cast to their requirement types
                        // and their get results are discarded. A source of another type throws
                        // ClassCastException here, before any host is added.
                        ConfirmationRequirement confirmationRequirement = (ConfirmationRequirement) initializer;
                        confirmationRequirement.get();

                        AuthorizationRequirement authorizationRequirement =
            (AuthorizationRequirement) authorizer;
                        authorizationRequirement.get();

                        // The extra hosts are read from the ProviderHolder's instance field
                        // directly, not through get. The field must hold a Set of String, and a
                        // null set throws when the loop below iterates it.
                        Set hosts = (Set) ((ProviderHolder) extraHosts).instance;

                        ImmutableListBuilder builder = new ImmutableListBuilder();
                        // The hard-coded endpoint is parsed at each call and always goes first in
                        // the list. HostPatterns.fromEndpoint turns an endpoint into a pattern.
                        ServerEndpoint mobileMapsEndpoint = ServerEndpoint.parse("https://mobilemaps-pa.googleapis.com:443");
                        HostPattern mobileMapsHost = HostPatterns.fromEndpoint(mobileMapsEndpoint);
                        builder.add(mobileMapsHost);

                        ServerEndpoint defaultEndpoint = IntentExtras.defaultEndpoint();
                        HostPattern defaultHost = HostPatterns.fromEndpoint(defaultEndpoint);
                        builder.add(defaultHost);

                        // A literal pattern built with 443 for both numeric arguments, added after
                        // the two endpoint-derived patterns.
                        HostPattern videoHost = new HostPattern("any.googlevideo.com", 443, 443);
                        builder.add(videoHost);

                        // Extra hosts come last, in the set's iteration order, and each string is
                        // turned into a pattern by GetCurrentLocationComparedToBookmarks.parse.
                        for (String host : (Set<String>) hosts) {
                            HostPattern extraHost = GetCurrentLocationComparedToBookmarks.parse(host);
                            builder.add(extraHost);
                        }

                        // The built list is checked for null before it is returned as the provider
                        // value.
                        FormatterKey allowedHosts = builder.build();
    Checks.checkNotNull(allowedHosts);
    return allowedHosts;
  }
}
