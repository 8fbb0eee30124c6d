/*
 * Supplies the p() value of the dg.o_2 returned by deviceSource.b(), or null when b() returns
 * null.
 */
package com.google.android.libraries.navigation.environment;

final class DeviceInfoSupplier implements com.google.android.libraries.navigation.internal.yg.bs_2 {
  final com.google.android.libraries.navigation.internal.db.a_2 deviceSource;

  public DeviceInfoSupplier(com.google.android.libraries.navigation.internal.db.a_2 deviceSource) {
    this.deviceSource = deviceSource;
  }

  @Override
  public Object a() {
    com.google.android.libraries.navigation.internal.dg.o_2 deviceSession;
    // b() is called once per a() call, so the null check and p() see the same object.
    deviceSession = this.deviceSource.b();
    if (deviceSession != null) {
      return deviceSession.p();
    }

    return null;
  }
}
