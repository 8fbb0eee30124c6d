/*
 * Stateless check shared through one static instance: a number passes exactly when
 * AlphaProvider.forNumber returns non-null for it.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class OptionVerifier implements bq_2 {
  static final bq_2 instance = new OptionVerifier();

  private OptionVerifier() {}

  @Override
  public final boolean a(int number) {
    return AlphaProvider.forNumber(number) != null;
  }
}
