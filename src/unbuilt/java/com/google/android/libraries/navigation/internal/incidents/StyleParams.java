/*
 * Immutable bundle passed to StyleSet.build. Field names differ from their types: styleSet holds
 * the OptionsFactory, renderer the PathSampler, theme the SubscriptionDetailAdapter and config the
 * RendererFactory.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.ob.PathSampler;

final class StyleParams {
  final SubscriptionDetailAdapter theme;
  final PathSampler renderer;
  final OptionsFactory styleSet;
  final RendererFactory config;

  public StyleParams(
      OptionsFactory styleSet,
      PathSampler renderer,
      SubscriptionDetailAdapter theme,
      RendererFactory config) {
    this.styleSet = styleSet;
    this.renderer = renderer;
    this.theme = theme;
    this.config = config;
  }
}
