/*
 * Returned by NavPointMessage.a for method 5; the constructor starts the bd_2 superclass from
 * NavPointMessage's default instance.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class NavPointBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements db_2 {
  public NavPointBuilder() {
    super(NavPointMessage.defaultInstance);
  }
}
