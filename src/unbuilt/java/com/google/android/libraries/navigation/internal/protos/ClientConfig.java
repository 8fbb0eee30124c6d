/*
 * Subclasses bd_2 with one no-argument constructor that passes DropoffGuide.DEFAULT_INSTANCE
 * upward. DropoffGuide.a returns a new ClientConfig for method code 5.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ClientConfig extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
  public ClientConfig() {
    super(DropoffGuide.DEFAULT_INSTANCE);
  }
}
