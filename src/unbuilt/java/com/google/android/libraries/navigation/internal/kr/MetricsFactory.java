/*
 * Supplies Placeholder instances through the f_2 interface, reading from three providers on each
 * call.
 */
package com.google.android.libraries.navigation.internal.kr;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.ju.EventDispatcher;

/**
 * Creates new instances of {@link Placeholder}.
 */
public final class MetricsFactory implements f_2 {

  /**
   * The data, clock and settings providers are cast in a() to a FullListener, an EventDispatcher
   * and a Clock in turn, so the field names do not match those types.
   */
  private final com.google.android.libraries.navigation.internal.afp.a_2 dataProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 clockProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 settingsProvider;

  public MetricsFactory(com.google.android.libraries.navigation.internal.afp.a_2 dataProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 clockProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 settingsProvider) {
    this.dataProvider = dataProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Placeholder a() {
    // Each provider's a() is called in a fixed order, and any provider returning an unexpected
    // type throws ClassCastException before a Placeholder is built.
    com.google.android.libraries.navigation.internal.kh.FullListener listener =
        (com.google.android.libraries.navigation.internal.kh.FullListener) dataProvider.a();
    EventDispatcher dispatcher = (EventDispatcher) clockProvider.a();
    com.google.android.libraries.navigation.internal.clock.Clock clock =
        (com.google.android.libraries.navigation.internal.clock.Clock) settingsProvider.a();
    // A new instance is returned on every call, and the constructor takes no arguments.
    return new Placeholder();
  }

}
