package com.google.android.libraries.navigation.internal.stylecollection;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.nz.Loader;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Maintains a reference-counted style collection shared by all {@link StyleCollectionRef}s.
 */
final class StyleCollectionHolder {
  /** Id used in the names of the created collections. */
  private final int collectionId;

  /** Creates and releases the collections. */
  public final RendererFactory styleHost;

  /** Styles applied to every created collection. */
  private final List<StyleListener> listeners = new ArrayList<>();

  /**
   * The active StyleCollection, if one has been created.
   */
  public Loader collection;

  /** Number of currently held references to this holder. */
  public int refCount = 0;

  /** Helps the StyleCollection have a unique name. */
  private int nameCounter = 0;

  public StyleCollectionHolder(int id, RendererFactory c) {
    this.collectionId = id;
    this.styleHost = c;
  }

  /** Appends the style to the list for use. */
  final synchronized int addListener(StyleListener style) {
    listeners.add(style);
    int index = listenerCount() - 1;
    Loader loader = this.collection;
    if (loader != null) {
      style.attach(loader);
    }
    return index;
  }

  final synchronized int listenerCount() {
    return listeners.size();
  }

  /** Synchronously acquires a reference to a StyleCollection. */
  final synchronized StyleCollectionRef acquire() {
    // The counter makes each new collection's name different, for example style_collection_3_0 and
    // then style_collection_3_1.
    if (collection == null) {
      RendererFactory source = styleHost;

      Object[] args = new Object[2];
      args[0] = collectionId;
      args[1] = nameCounter++;

      Loader collection = source.createLoader(String.format(Locale.US,
          "style_collection_%d_%d", args));
      // Every listener added so far is attached to the new collection before it is published.
      for (StyleListener style : listeners) {
        style.attach(collection);
      }
      this.collection = collection;
    }
    refCount += 1;
    Loader requireNonNull = this.collection;
    Preconditions.checkNotNull(requireNonNull);
    return new StyleCollectionRef(requireNonNull, this);
  }
}
