/*
 * Builder extending bf_2, like ConfigBuilder and OptionBuilder, seeded with
 * Header.DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.routeheader;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class HeaderBuilder extends bf_2
    implements bh_2 {
  public HeaderBuilder() {
    super(Header.DEFAULT_INSTANCE);
  }
}
