/*
 * Builder whose constructor passes Settings2.DEFAULT_INSTANCE to bd_2, initializing Settings2
 * first if nothing has yet.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class SettingsBuilder extends bd_2
    implements db_2 {
  public SettingsBuilder() {
    super(Settings2.DEFAULT_INSTANCE);
  }
}
