/*
 * Builder for Metadata: its constructor passes Metadata.DEFAULT_INSTANCE to the bd_2 superclass
 * constructor.
 */
package com.google.android.libraries.navigation.internal.messages7;

public final class MetadataBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public MetadataBuilder() {
    super(Metadata.DEFAULT_INSTANCE);
  }
}
