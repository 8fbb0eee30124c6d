/*
 * Builder for Page, handed the shared Page default instance through its superclass constructor.
 */
package com.google.android.libraries.navigation.internal.pagestate;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class PageBuilder
    extends bd_2
    implements db_2 {
  public PageBuilder() {
    super(Page.DEFAULT_INSTANCE
    );
  }
}
