/*
 * Builds one ct_2 descriptor in a static block when the class is first used, and ParkingOptions.a
 * puts that single shared object in the array it gives dm_2.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.ct_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

final class ParkingFieldDescriptors {

  // Key and value types with their defaults: uint32 keys mapped to messages.
  static final ct_2 descriptor;

  static {
    eu_2 keyType = eu_2.UINT32;
    Integer num = 0;
    eu_2 valueType = eu_2.MESSAGE;

    com.google.android.libraries.navigation.internal.zt.b_2 valueDefault = com.google.android.libraries.navigation.internal.zt.b_2.a;

    // Arguments go in the order key type, key default, value type, value default.
    ct_2 entry = new ct_2(keyType, num, valueType, valueDefault);
    descriptor = entry;
  }
}
