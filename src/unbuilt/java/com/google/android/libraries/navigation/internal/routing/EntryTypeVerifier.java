/*
 * A single shared check, held in INSTANCE, that accepts an int only when EntryType.fromValue finds
 * a non-null constant for it.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class EntryTypeVerifier implements bq_2 {
  static final bq_2 INSTANCE;

  private EntryTypeVerifier() {
  }

  static {
    INSTANCE = new EntryTypeVerifier();
  }

  @Override
  public final boolean a(int number) {
    return EntryType.fromValue(number) != null;
  }
}
