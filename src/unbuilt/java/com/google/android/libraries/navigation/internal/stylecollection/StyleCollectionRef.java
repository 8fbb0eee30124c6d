/*
 * Gives access to a shared loader until closed; closing drops one count on the holder and, at
 * zero, hands the loader back to the holder's factory.
 */
package com.google.android.libraries.navigation.internal.stylecollection;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.log.LogUtil;
import com.google.android.libraries.navigation.internal.nz.Loader;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/** A counted reference to a shared style collection, usable until it is closed. */
public final class StyleCollectionRef implements Closeable {
  private final Loader collection;
  private final StyleCollectionHolder owner;
  private final AtomicBoolean released = new AtomicBoolean(false);

  public StyleCollectionRef(Loader b, StyleCollectionHolder c) {
    collection = b;
    owner = c;
  }

  public final Loader getCollection() {
    // Fails the state check once this ref has been closed.
    Preconditions.checkState(!released.get());
    return collection;
  }

  @Override
  public final void close() {
    // compareAndSet lets only the first close decrement the count; later calls just log.
    if (!released.compareAndSet(false, true)) {
      LogUtil.log(
          DebugFatalLevel.DEBUG_FATAL,
          "StyleCollectionImpl.close() called twice; this represents a usage error.",
          '\u04dc',
          IntentExtras.logger);
    } else {
      StyleCollectionHolder styleCollectionHolder = this.owner;
      Loader collection = null;
      // Same lock as the holder's synchronized acquire, so the count and the collection field
      // change together.
      synchronized (styleCollectionHolder) {
        styleCollectionHolder.refCount--;
        if (styleCollectionHolder.refCount == 0) {
          collection = styleCollectionHolder.collection;
          Preconditions.checkNotNull(collection);
          styleCollectionHolder.collection = null;
        }
      }
      // Release happens outside the lock; a concurrent acquire has already seen a null collection
      // and builds a new one.
      if (collection != null) {
        styleCollectionHolder.styleHost.releaseLoader(collection);
      }
    }
  }
}
