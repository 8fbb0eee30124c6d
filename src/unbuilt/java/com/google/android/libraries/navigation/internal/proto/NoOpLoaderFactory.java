/*
 * Implements LoaderFactory with no work: createLoader always returns null, so BaseOverlay sets
 * flag a at once, and onRelease ignores its resource.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.label2.em_2;
import com.google.android.libraries.navigation.internal.pm.d_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;

/** A {@link LoaderFactory} which doesn't do anything. */
final class NoOpLoaderFactory implements LoaderFactory {
  public NoOpLoaderFactory() {}

  @Override
  public final bh_2 createLoader(em_2 entity) {
    return null;
  }

  @Override
  public final void onRelease(d_2 resource) {}
}
