/*
 * Creates a new ThrottleGate each time a() is called. It fetches the rpc client, event bus, clock,
 * settings and scheduler from the five providers at call time, not at construction.
 */
package com.google.android.libraries.navigation.internal.incidents2;

import com.google.android.libraries.navigation.internal.afp.a_2;

public final class ThrottleGateFactory implements com.google.android.libraries.navigation.internal.aes.f_2 {

  private final a_2 rpcClientProvider;
  private final a_2 eventBusProvider;
  private final a_2 clockProvider;
  private final a_2 settingsProvider;
  private final a_2 schedulerProvider;

  public ThrottleGateFactory(
      a_2 rpcClientProvider,
      a_2 eventBusProvider,
      a_2 clockProvider,
      a_2 settingsProvider,
      a_2 schedulerProvider) {
    this.rpcClientProvider = rpcClientProvider;
    this.eventBusProvider = eventBusProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The settings and scheduler providers are cast to gq.j_2 and ne.b_2 and their a() is called,
   * while the other three are called through afp.a_2. A provider of another type throws
   * ClassCastException.
   */
  @Override
  public final Object a() {
    return new ThrottleGate(
            (com.google.android.libraries.navigation.internal.hr.f_2)rpcClientProvider.a(),
                (com.google.android.libraries.navigation.internal.ja.e_2)eventBusProvider.a(),
                (com.google.android.libraries.navigation.internal.mg.b_2)clockProvider.a(),
                ((com.google.android.libraries.navigation.internal.gq.j_2)settingsProvider).a(),
                ((com.google.android.libraries.navigation.internal.ne.b_2)schedulerProvider).a());
  }
}
