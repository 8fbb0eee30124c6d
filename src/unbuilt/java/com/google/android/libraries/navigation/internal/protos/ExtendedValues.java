/*
 * Declares two NamedIntEnum constants that NamedIntEnum.toString resolves to field names by
 * reflection.
 */
package com.google.android.libraries.navigation.internal.protos;

interface ExtendedValues {
  static final NamedIntEnum N_VALUE_01 = new NamedIntEnum(3933);
  static final NamedIntEnum N_VALUE_02 = new NamedIntEnum(220599);
}
