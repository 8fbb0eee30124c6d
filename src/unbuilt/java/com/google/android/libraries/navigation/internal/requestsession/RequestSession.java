/*
 * Holds per-session state: the navigation session registry and client config it was built with, an
 * id counter starting at 0, a closed flag starting false, and a pending set. All of these except
 * source are public, so callers work on the atomic and set objects directly.
 */
package com.google.android.libraries.navigation.internal.requestsession;

import com.google.android.libraries.navigation.internal.od.CalloutSettings;
import com.google.android.libraries.navigation.internal.collect.Sets;
import com.google.android.libraries.navigation.internal.nz.NavigationSession;
import com.google.android.libraries.navigation.internal.styles.ClientConfig;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestSession implements CalloutSettings {
   public final NavigationSession registry;
   private final ClientConfig source;
   public final AtomicLong nextId = new AtomicLong(0L);
   public final AtomicBoolean closed;
   public final Set pending = Sets.newSet();

   public RequestSession(NavigationSession registry, ClientConfig source) {
      new AtomicBoolean(false);
      this.closed = new AtomicBoolean(false);
      this.registry = registry;
      this.source = source;
   }
}
