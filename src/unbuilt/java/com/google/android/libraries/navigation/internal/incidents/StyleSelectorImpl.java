/*
 * Maps a route leg to a style from its LegendStyles by switching on an enum ordinal. The casing,
 * traffic and border selectors switch on the leg's mode, and the outline selector switches on the
 * RouteStepHeader origin field. Each selector has its own branches and a default base style. For
 * ordinal 17 it asks mapStyles.selectStyle instead, passing a null first argument and that base
 * style. It also creates the RoutePolylineBuilder that uses these selections.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.messages5.PolylineAppearance;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.routes.LegendStyles;
import com.google.android.libraries.navigation.internal.routestate2.RouteLeg;
import com.google.android.libraries.navigation.internal.routestate2.RouteStepHeader;

/**
 * Selects rendering styles from the map styles. Styles are chosen by the ordinal of the leg's
 * mode.
 */
public final class StyleSelectorImpl implements StyleSelector {
  private static final Logger logger =
      Logger.forName("com.google.android.libraries.navigation.internal.cq.bp");
  /**
   * Read directly by RoutePolylineBuilder.addAllPoints to register every style.
   */
  public final LegendStyles mapStyles;

  public StyleSelectorImpl(LegendStyles mapStyles) {
    this.mapStyles = mapStyles;
  }

  @Override
  public final void registerStyles(RendererFactory unused) {
    throw null;
  }

  @Override
  public final PolylineRenderer createRenderer(StyleParams styleParams) {
    // Argument order matches the builder constructor: this selector, the params' styleSet as
    // OptionsFactory, then its renderer as PathSampler.
    return new RoutePolylineBuilder(
        this,
        styleParams.styleSet,
        styleParams.renderer);
  }

  @Override
  public final ResourceHandle selectCasingStyle(RouteLeg alert) {
    // Ordinal switches depend on the enum's declaration order; reordering its constants changes
    // which style is chosen.
    switch (alert.getMode().ordinal()) {
      case 15:
        return mapStyles.primaryConsumedSlow;
      case 16:
        return mapStyles.primaryConsumedStopAndGo;
      case 17:
        {
          alert.getOrigin();
          // Casing is the only selector that passes true to selectStyle.
          return mapStyles.selectStyle(null, mapStyles.primaryConsumed, true);
        }
      default:
        return mapStyles.primaryConsumed;
    }
  }

  @Override
  public final ResourceHandle selectTrafficStyle(RouteLeg alert) {
    // Ordinals 1 and 2 get distinct bike-lane styles here, while selectBorderStyle gives both the
    // same secondary style.
    switch (alert.getMode().ordinal()) {
      case 1:
        return mapStyles.bikeLanePrimary;
      case 2:
        return mapStyles.markedBikeLanePrimary;
      case 4:
        return mapStyles.primaryStopAndGo;
      case 5:
        return mapStyles.primaryRouteVariant;
      case 15:
        return mapStyles.primarySlow;
      case 16:
        return mapStyles.primaryStopAndGoDup;
      case 17:
        {
          alert.getOrigin();
          return mapStyles.selectStyle(null, mapStyles.primaryRoute, false);
        }
      default:
        return mapStyles.primaryRoute;
    }
  }

  @Override
  public final ResourceHandle selectOutlineStyle(RouteLeg segment) {

    // Requires a RouteStepHeader; any other RouteLeg throws ClassCastException, and the switch
    // reads the origin field rather than getMode.
    RouteStepHeader rs = (RouteStepHeader) segment;

    switch (rs.origin.ordinal()) {
      case 15:
        return mapStyles.primaryInactiveSlow;
      case 16:
        return mapStyles.primaryInactiveStopAndGo;
      case 17:
        {
          PolylineAppearance pa = rs.style;
          return mapStyles.selectStyle(null, mapStyles.primaryInactive, false);
        }
      default:
        return mapStyles.primaryInactive;
    }
  }

  @Override
  public final ResourceHandle selectBorderStyle(RouteLeg alert) {
    switch (alert.getMode().ordinal()) {
      case 1:
        // fall through
      case 2:
        return mapStyles.bikeLaneSecondary;
      case 4:
        return mapStyles.secondaryStopAndGo;
      case 5:
        return mapStyles.secondaryRouteVariant;
      case 15:
        return mapStyles.secondarySlow;
      case 16:
        return mapStyles.secondaryStopAndGoMirror;
      case 17:
        {
          alert.getOrigin();
          return mapStyles.selectStyle(null, mapStyles.secondaryRoute, false);
        }
      default:
        return mapStyles.secondaryRoute;
    }
  }
}
