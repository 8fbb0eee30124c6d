/*
 * Mutable holder with public fields for the same properties ImmutableContext takes, plus a byte
 * named flags. Nothing here validates or links the fields, so callers set each one directly.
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

public final class MutableContext extends ContextBase {

  public byte flags;
  public Context context;
  public BadgeConfig settings;
  public PermissionChecker permissionChecker;
  public IncidentUiHelper incidentUiHelper;
  public ExperimentConfig config;
  public SettingsStore settingsStore;
  public StylingState stylingState;
  public Clock clock;
  /**
   * The RendererFactory is kept in a field named mode, whereas ImmutableContext calls it
   * rendererFactory.
   */
  public RendererFactory mode;
  public RouteAlert route;
  public Integer level;
  /**
   * Until assigned, the primitive booleans are false, the byte is 0 and the reference fields are
   * null.
   */
  public boolean active;
  public boolean visible;
  public boolean enabled;

}
