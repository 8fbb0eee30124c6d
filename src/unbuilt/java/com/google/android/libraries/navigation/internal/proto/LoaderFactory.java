package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.label2.em_2;
import com.google.android.libraries.navigation.internal.pm.d_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;

/** Starts loading the resources of overlay entities. */
interface LoaderFactory {
  /** Returns a pending load for {@code entity}, or null if there is nothing to wait for. */
  bh_2 createLoader(em_2 entity);

  void onRelease(d_2 resource);

  /** A {@link LoaderFactory} that doesn't do anything. */
  LoaderFactory EMPTY = new NoOpLoaderFactory();
}
