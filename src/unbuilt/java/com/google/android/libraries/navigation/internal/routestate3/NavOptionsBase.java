/*
 * Abstract bundle of navigation options: the active, visible and enabled flags, a count, a travel
 * mode, and the services a caller needs, namely experiment config, map event bus, renderer
 * factory, clock, settings store, badge settings and a PermissionChecker. Subclasses supply every
 * value. getSettings returns the same BadgeConfig type that PermissionChecker.check takes as its
 * settings argument.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

public abstract class NavOptionsBase {

  public abstract boolean isActive();

  public abstract int getCount();

  public abstract boolean isVisible();

  public abstract ExperimentConfig getExperimentConfig();

  public abstract MapEventBus getMapEventBus();

  public abstract boolean isEnabled();

  public abstract TravelMode getTravelMode();

  public abstract RendererFactory getRendererFactory();

  public abstract Clock getClock();

  public abstract SettingsStore getSettingsStore();

  public abstract BadgeConfig getSettings();

  public abstract PermissionChecker getChecker();

  /**
   * The only member here that returns nothing; what it resets is left to subclasses.
   */
  public abstract void reset();

}
