/*
 * Builder passing Wrapper.DEFAULT_INSTANCE to bd_2, so creating one first runs Wrapper's static
 * block if needed.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class WrapperBuilder extends bd_2
    implements db_2 {
  public WrapperBuilder() {
    super(Wrapper.DEFAULT_INSTANCE);
  }
}
