/*
 * Unchecked exception carrying only a message, passed to RuntimeException.
 */
package com.google.android.libraries.navigation.internal.cache;

final class BonusAdapter extends RuntimeException {
  public BonusAdapter(String msg) {
    super(msg);
  }
}
