package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ContainerBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
  public ContainerBuilder() {
    super(Container.DEFAULT_INSTANCE);
  }
}
