/*
 * Builder for Flag, seeded through its superclass with the shared Flag default instance.
 */
package com.google.android.libraries.navigation.internal.flags;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class FlagBuilder
    extends bf_2
    implements bh_2 {
  public FlagBuilder() {
    super(Flag.DEFAULT_INSTANCE
    );
  }
}
