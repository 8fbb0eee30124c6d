package com.google.android.libraries.navigation.internal.collectionbasis;

/** Base Builder for {@link ImageSetEntry} types. */
public abstract class ImageSetEntryBuilderBase {
  public abstract void markInitialized();
}
