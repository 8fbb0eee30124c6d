package com.google.android.libraries.navigation.internal.stylecollection;

import java.util.function.Function;

/**
 * Builds the style of a {@link StyleSupplier} in a shared {@link StyleBuildContext}.
 */
public final class StyleApplier implements Function {
  public final StyleBuildContext context;

  public StyleApplier(StyleBuildContext b) {
    context = b;
  }

  @Override
  public final Object apply(Object supplier) {
    // The supplier must be a StyleSupplier, or this cast throws.
    return ((StyleSupplier) supplier).provide(context);
  }
}
