/*
 * Identity parser for string flags: it casts the raw value to String, so non-string input throws
 * ClassCastException.
 */
package com.google.android.libraries.navigation.internal.flags5;

public final class StringConverter implements FlagParser {
  @Override
  public final Object parse(Object str) {
    return (String) str;
  }
}
