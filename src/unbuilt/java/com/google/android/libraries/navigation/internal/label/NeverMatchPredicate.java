package com.google.android.libraries.navigation.internal.label;

import com.google.android.libraries.navigation.internal.yg.at_2;

/** No-op predicate that always returns false. */
public final class NeverMatchPredicate implements at_2 {

  /**
   * Used for restriction cases with no matching rule, so such labels are never restricted.
   */
  @Override
  public boolean a(Object itemProto) {
    return false;
  }
}
