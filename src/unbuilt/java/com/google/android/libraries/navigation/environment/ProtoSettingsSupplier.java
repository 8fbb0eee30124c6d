/*
 * Returns field h of the dp_2 given by settingsSource.b(); any other type throws
 * ClassCastException, and a null result throws NullPointerException when h is read.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.routing.dp_2;

public final class ProtoSettingsSupplier implements com.google.android.libraries.navigation.internal.yg.bs_2 {
  public final com.google.android.libraries.navigation.internal.go.d_2 settingsSource;

  public ProtoSettingsSupplier(com.google.android.libraries.navigation.internal.go.d_2 settingsSource) {
    this.settingsSource = settingsSource;
  }

  @Override
  public Object a() {
    dp_2 settings =
        (dp_2) settingsSource.b();
    return settings.h;
  }
}
