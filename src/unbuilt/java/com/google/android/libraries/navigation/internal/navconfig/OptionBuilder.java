/*
 * Builder extending bf_2, seeded with Option.DEFAULT_INSTANCE; constructing one first initializes
 * Option if needed.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class OptionBuilder extends bf_2
    implements bh_2 {
  public OptionBuilder() {
    super(Option.DEFAULT_INSTANCE);
  }
}
