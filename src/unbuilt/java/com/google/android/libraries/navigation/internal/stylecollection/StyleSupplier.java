package com.google.android.libraries.navigation.internal.stylecollection;

import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;

/**
 * Constructs a RouteGuidance style, registering what it depends on in the given context.
 */
interface StyleSupplier {

  /**
   * Ids of any bitmaps registered must be added to ctx.styles, or they are never unregistered.
   */
  RouteGuidance provide(StyleBuildContext ctx);
}
