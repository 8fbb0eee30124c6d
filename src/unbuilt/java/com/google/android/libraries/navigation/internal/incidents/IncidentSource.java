/*
 * Abstract contract for a provider of incident inputs. Subclasses supply status flags and
 * navigation collaborators such as a location provider, settings store and renderer factory. They
 * also supply display values like night mode, a style version and a timestamp, an Android Context,
 * and a release hook. The class holds no state or logic, so every value and its lifetime come from
 * the subclass.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.content.Context;

import com.google.android.libraries.navigation.internal.callout.DecorationSource;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.ee.IncidentUiHelper;
import com.google.android.libraries.navigation.internal.location.LocationProvider;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.routestate3.PermissionChecker;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;

public abstract class IncidentSource {
  public abstract boolean isEnabled();

  public abstract boolean isDebug();

  public abstract boolean isActive();

  public abstract boolean isTransit();

  public abstract DecorationSource getRouteStore();

  public abstract PermissionChecker getConfig();

  public abstract LocationProvider getLocationProvider();

  public abstract SettingsStore getGeoEngine();

  public abstract ExperimentConfig getNavigationState();

  public abstract BadgeConfig getClock();

  public abstract Clock getTrafficModel();

  public abstract IncidentUiHelper getDisplayProvider();

  public abstract RendererFactory getNavigationEvents();

  public abstract boolean isNightMode();

  public abstract ImmutableList getDisplayMode();

  /**
   * The boxed Integer lets an implementation return null, so callers must check before unboxing.
   */
  public abstract Integer getStyleVersion();

  public abstract long getTimestamp();

  public abstract Context getContext();

  /**
   * Abstract hook with no default; what it frees is up to each subclass.
   */
  public abstract void release();
}
