/*
 * Lists the NamedEnumValue constants that NamedEnumValue.toString resolves by reflection. Because
 * NamedEnumValue implements this interface, getFields on that class returns these fields.
 * Interface fields are implicitly public static final, so each one passes the reflection filter.
 * The field name itself is what toString returns for a value with the matching number, so renaming
 * a constant changes its printed text. Numbers are compared, not positions, so the declaration
 * order here does not matter. Every number listed is distinct, so each maps back to exactly one
 * name.
 */
package com.google.android.libraries.navigation.internal.protos;

interface PrimaryEnumValues {
  /**
   * Any NamedEnumValue built with this number prints as Q_VALUE_01. A new constant reusing an
   * existing number would make the printed name depend on reflection order.
   */
  static final NamedEnumValue Q_VALUE_01 = new NamedEnumValue(10419);
  static final NamedEnumValue Q_VALUE_02 = new NamedEnumValue(10420);
  static final NamedEnumValue Q_VALUE_03 = new NamedEnumValue(10425);
  static final NamedEnumValue Q_VALUE_04 = new NamedEnumValue(10426);
  static final NamedEnumValue Q_VALUE_05 = new NamedEnumValue(10423);
  static final NamedEnumValue Q_VALUE_06 = new NamedEnumValue(10424);
  static final NamedEnumValue Q_VALUE_07 = new NamedEnumValue(10427);
  static final NamedEnumValue Q_VALUE_08 = new NamedEnumValue(10428);
  static final NamedEnumValue Q_VALUE_09 = new NamedEnumValue(10421);
  static final NamedEnumValue Q_VALUE_10 = new NamedEnumValue(10422);
  static final NamedEnumValue Q_VALUE_11 = new NamedEnumValue(10417);
  static final NamedEnumValue Q_VALUE_12 = new NamedEnumValue(10418);
  static final NamedEnumValue Q_VALUE_13 = new NamedEnumValue(9814);
  static final NamedEnumValue Q_VALUE_14 = new NamedEnumValue(18352);
  static final NamedEnumValue Q_VALUE_15 = new NamedEnumValue(12217);
  static final NamedEnumValue Q_VALUE_16 = new NamedEnumValue(12216);
  static final NamedEnumValue Q_VALUE_17 = new NamedEnumValue(199540);
  static final NamedEnumValue Q_VALUE_18 = new NamedEnumValue(9813);
  static final NamedEnumValue Q_VALUE_19 = new NamedEnumValue(33892);
  static final NamedEnumValue Q_VALUE_20 = new NamedEnumValue(9812);
  static final NamedEnumValue Q_VALUE_21 = new NamedEnumValue(35688);
  static final NamedEnumValue Q_VALUE_22 = new NamedEnumValue(31367);
  static final NamedEnumValue Q_VALUE_23 = new NamedEnumValue(124034);
  static final NamedEnumValue Q_VALUE_24 = new NamedEnumValue(18339);
  static final NamedEnumValue Q_VALUE_25 = new NamedEnumValue(18079);
  static final NamedEnumValue Q_VALUE_26 = new NamedEnumValue(39583);
  static final NamedEnumValue Q_VALUE_27 = new NamedEnumValue(167514);
  static final NamedEnumValue Q_VALUE_28 = new NamedEnumValue(8932);
}
