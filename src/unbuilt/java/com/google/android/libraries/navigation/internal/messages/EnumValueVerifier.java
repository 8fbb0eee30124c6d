/*
 * Singleton bq_2 check: a accepts a number only when MessageEnum.forNumber returns a non-null
 * constant for it, and rejects every other number.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class EnumValueVerifier implements bq_2 {
  public static final bq_2 INSTANCE = new EnumValueVerifier();

  private EnumValueVerifier() {
  }

  @Override
  public final boolean a(int number) {
    return MessageEnum.forNumber(number) != null;
  }
}
