/*
 * Builder for Options, seeded with Options.DEFAULT_INSTANCE; Options' operation code 5 returns a
 * new one.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class OptionsBuilder extends bd_2 implements db_2 {

  public OptionsBuilder() {
    super(Options.DEFAULT_INSTANCE);
  }
}
