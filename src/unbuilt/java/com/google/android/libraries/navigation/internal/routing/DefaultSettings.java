/*
 * Builds one shared ct_2 constant when the class is first initialized, from a STRING key type, a
 * BOOL value type and a default of false.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.ct_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

final class DefaultSettings {
   static final ct_2 DEFAULT_SETTINGS;

   static {
      eu_2 keyType = eu_2.STRING;
      eu_2 valueType = eu_2.BOOL;
      Boolean defaultValue = false;
      DEFAULT_SETTINGS = new ct_2(keyType, "", valueType, defaultValue);
   }
}
