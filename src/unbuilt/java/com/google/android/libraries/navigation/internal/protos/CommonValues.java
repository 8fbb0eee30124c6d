/*
 * Declares two NamedIntEnum constants that NamedIntEnum.toString resolves to names by reflection.
 */
package com.google.android.libraries.navigation.internal.protos;

interface CommonValues {
  static final NamedIntEnum M_VALUE_01 = new NamedIntEnum(11371);
  static final NamedIntEnum M_VALUE_02 = new NamedIntEnum(19766);
}
