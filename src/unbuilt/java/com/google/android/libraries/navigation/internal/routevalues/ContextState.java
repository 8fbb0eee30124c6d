/*
 * Abstract read-only contract for a route rendering context: a RouteAlert, an Android Context, a
 * clock, an experiment config, the settings and styling stores, a renderer factory, an incident
 * helper, a PermissionChecker, badge settings, an Integer level and three boolean flags.
 * ImmutableContext implements it, and its equals compares against any ContextState only through
 * these getters.
 */
package com.google.android.libraries.navigation.internal.routevalues;

import android.content.Context;

import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.ee.IncidentUiHelper;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.routestate3.PermissionChecker;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.styling.StylingState;
import com.google.android.libraries.navigation.internal.clock.Clock;

public abstract class ContextState {

  public abstract RouteAlert getRoute();

  public abstract RendererFactory getRendererFactory();

  public abstract Context getContext();

  public abstract Clock getClock();

  public abstract ExperimentConfig getConfig();

  public abstract SettingsStore getSettingsStore();

  public abstract StylingState getStylingState();

  /**
   * Boxed, unlike the three flags below, so it can be null; ImmutableContext compares and hashes
   * it in a way that handles null.
   */
  public abstract Integer getLevel();

  public abstract boolean isActive();

  public abstract boolean isVisible();

  public abstract IncidentUiHelper getIncidentUiHelper();

  public abstract PermissionChecker getPermissionChecker();

  public abstract boolean isEnabled();

  public abstract BadgeConfig getSettings();

  /**
   * Returns nothing; ImmutableContext.equals calls it on the object it is comparing against.
   */
  public abstract void noop();

}
