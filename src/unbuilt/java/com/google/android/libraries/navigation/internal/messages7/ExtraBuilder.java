/*
 * Builder whose constructor passes Extra.DEFAULT_INSTANCE to the bd_2 superclass constructor.
 */
package com.google.android.libraries.navigation.internal.messages7;

public final class ExtraBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public ExtraBuilder() {
    super(Extra.DEFAULT_INSTANCE);
  }
}
