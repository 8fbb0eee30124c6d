package com.google.android.libraries.navigation.internal.stylecollection;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.support.BitmapRegistry;
import com.google.android.libraries.navigation.internal.collect.ImmutableCollectors;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;

/**
 * Builds a set of styles when it is first referenced, and unregisters the bitmaps they use when
 * the last reference is closed.
 */
final class StylesHolder {
  // Immutable fields
  /** Registry for the bitmaps the styles depend on. */
  public final BitmapRegistry styleFactory;

  /** Suppliers of the styles. */
  private final ImmutableList<StyleSupplier> source;

  // Mutable fields. These should be accessed synchronously.
  /** Number of currently held references to this holder. */
  public int refCount = 0;

  /** Ids of the bitmaps registered for the current styles, if any. */
  public ImmutableList<String> styles;

  /** The built styles, if any. */
  public ImmutableList<RouteGuidance> mappedStyles;

  public StylesHolder(ImmutableList<StyleSupplier> b, BitmapRegistry c) {
    source = b;
    styleFactory = c;
  }

  /** Synchronously acquires a reference to a set of styles. */
  final synchronized SharedStylesRef acquire() {
    // Styles are built only on the first reference, or again after every earlier ref has closed.
    if (refCount == 0) {
      StyleBuildContext context = new StyleBuildContext(styleFactory);
      mappedStyles = (ImmutableList<RouteGuidance>) source.stream()
              .map(new StyleApplier(context))
              .collect(ImmutableCollectors.TO_LIST);
      // The ids are copied so later changes to the context list cannot alter them.
      styles = ImmutableList.copyOf(context.styles);
    }
    refCount += 1;
    ImmutableList<RouteGuidance> requireNonNull = mappedStyles;
    Preconditions.checkNotNull(requireNonNull);
    return new SharedStylesRef(requireNonNull, this);
  }
}
