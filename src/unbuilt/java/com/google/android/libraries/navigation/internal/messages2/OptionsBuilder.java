/*
 * Builder seeded with OptionsMessage.DEFAULT_INSTANCE through bd_2; OptionsMessage.a returns a new
 * one for method 5.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class OptionsBuilder extends bd_2 implements db_2 {
  public OptionsBuilder() {
    super(OptionsMessage.DEFAULT_INSTANCE);
  }
}
