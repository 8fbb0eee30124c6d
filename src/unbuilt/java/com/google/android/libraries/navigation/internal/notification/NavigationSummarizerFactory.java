/*
 * Produces a new NavigationSummarizer on every a() call, resolving its dependencies only at that
 * moment. The constructor just stores the four providers, so none is read until a() runs. The
 * context comes from field a of aes.g_2, the renderer from ui.h_2.a(), and the clock from
 * clockProvider.a(). The distance formatter provider goes through aes.e_2.c and is passed on, and
 * the summarizer calls its a() each time it formats a distance.
 */
package com.google.android.libraries.navigation.internal.notification;

import android.app.Application;

public final class NavigationSummarizerFactory implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 contextProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 distanceFormatterProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 rendererProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 clockProvider;

  @Override
  public final Object a() {
    return new NavigationSummarizer(
        (Application) ((com.google.android.libraries.navigation.internal.aes.g_2) contextProvider).a,
        com.google.android.libraries.navigation.internal.aes.e_2.c(distanceFormatterProvider), 
        ((com.google.android.libraries.navigation.internal.ui.h_2) rendererProvider).a(),
        (com.google.android.libraries.navigation.internal.mg.b_2) clockProvider.a());
  }

  public NavigationSummarizerFactory(final com.google.android.libraries.navigation.internal.afp.a_2 contextProvider,
      final com.google.android.libraries.navigation.internal.afp.a_2 distanceFormatterProvider,
      final com.google.android.libraries.navigation.internal.afp.a_2 rendererProvider,
      final com.google.android.libraries.navigation.internal.afp.a_2 clockProvider) {
    this.contextProvider = contextProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
    this.rendererProvider = rendererProvider;
    this.clockProvider = clockProvider;
  }
}
