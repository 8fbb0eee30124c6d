/*
 * Subclasses bd_2 with a single no-argument constructor that passes BonusAdapter.DEFAULT_INSTANCE
 * to the superclass constructor.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class BonusAmountAdapter extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
  public BonusAmountAdapter() {
    super(BonusAdapter.DEFAULT_INSTANCE);
  }
}
