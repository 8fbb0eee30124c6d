/*
 * Interface listing the services a navigation environment exposes through getters, among them the
 * metrics logger used by the report runnables in this package.
 */
package com.google.android.libraries.navigation.environment;

public interface NavEnvironment extends com.google.android.libraries.navigation.internal.rh.c_2 {
  /**
   * Narrows the inherited aO() return type to aep.a_2; Q() and an(), which are called on
   * NavEnvironment elsewhere in the package, must come from rh.c_2 or its supertypes.
   */
  @Override
  com.google.android.libraries.navigation.internal.aep.a_2 aO();

  com.google.android.libraries.navigation.internal.bm.b_2 getConfigStore();

  com.google.android.libraries.navigation.internal.go.d_2 getAccountSource();

  com.google.android.libraries.navigation.internal.ja.b_2 getPreferences();

  com.google.android.libraries.navigation.internal.nr.f_2 getMetricsLogger();

  com.google.android.libraries.navigation.internal.un.q_2 getTaskScheduler();

  com.google.android.libraries.navigation.internal.vi.e_2 getEventBus();

  com.google.android.libraries.navigation.internal.wj.h_2 getCacheManager();

  com.google.android.libraries.navigation.internal.wl.d_2 getStateHolder();

  com.google.android.libraries.navigation.internal.aal.n_2 getSessionStore();

  r_2 getViewSupplier();

  com.google.android.libraries.navigation.internal.hl.b_2 getNetworkMonitor();

  com.google.android.libraries.geo.navcore.service.base.m_2 getNavCoreService();

  com.google.android.libraries.navigation.internal.wh.b_2 getDisplayInfo();

  h_2 getSettings();
}
