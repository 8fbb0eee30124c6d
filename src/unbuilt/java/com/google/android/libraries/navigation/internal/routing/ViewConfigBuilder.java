/*
 * The only constructor hands ViewConfig.DEFAULT_INSTANCE to bd_2; ViewConfig creates one of these
 * for method id 5.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ViewConfigBuilder extends bd_2 implements db_2 {
   public ViewConfigBuilder() {
      super(ViewConfig.DEFAULT_INSTANCE);
   }
}
