/*
 * Immutable implementation of ContextState. The constructor stores its fourteen arguments in
 * public final fields, except that styling state is stored as null, and each getter returns the
 * matching field. equals accepts any ContextState and checks in stages: first the route, renderer
 * factory, Context, clock and config, then the settings store, then the rest. hashCode folds the
 * fields into a running value by multiplying by 1000003 and XOR-ing in each hash, using 1231 and
 * 1237 for booleans.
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

public final class ImmutableContext extends ContextState {

  public final RouteAlert route;
  public final RendererFactory rendererFactory;
  public final Context context;
  public final Clock clock;
  public final ExperimentConfig config;
  public final SettingsStore settingsStore;
  public final StylingState stylingState;
  public final Integer level;
  public final boolean active;
  public final boolean visible;
  public final IncidentUiHelper incidentUiHelper;
  public final PermissionChecker permissionChecker;
  public final boolean enabled;
  public final BadgeConfig settings;

  /**
   * Keeps the references exactly as passed, with no copies or null checks. A null route, renderer
   * factory, Context, clock, config or incident helper only fails later, in equals or hashCode.
   */
  public ImmutableContext(
      RouteAlert route,
      RendererFactory rendererFactory,
      Context context,
      Clock clock,
      ExperimentConfig config,
      SettingsStore settingsStore,
      StylingState stylingState,
      Integer level,
      boolean active,
      boolean visible,
      IncidentUiHelper incidentUiHelper,
      PermissionChecker permissionChecker,
      boolean enabled,
      BadgeConfig settings) {
    this.route = route;
    this.rendererFactory = rendererFactory;
    this.context = context;
    this.clock = clock;
    this.config = config;
    this.settingsStore = settingsStore;
    // The styling state passed in is not kept.
    this.stylingState = null;
    this.level = level;
    this.active = active;
    this.visible = visible;
    this.incidentUiHelper = incidentUiHelper;
    this.permissionChecker = permissionChecker;
    this.enabled = enabled;
    this.settings = settings;
  }

  @Override
  public final RouteAlert getRoute() {
    return this.route;
  }

  @Override
  public final RendererFactory getRendererFactory() {
    return this.rendererFactory;
  }

  @Override
  public final Context getContext() {
    return this.context;
  }

  @Override
  public final Clock getClock() {
    return this.clock;
  }

  @Override
  public final ExperimentConfig getConfig() {
    return this.config;
  }

  @Override
  public final SettingsStore getSettingsStore() {
    return this.settingsStore;
  }

  @Override
  public final StylingState getStylingState() {
    // Returns null for every instance, because the constructor never stores its styling-state
    // argument.
    return this.stylingState;
  }

  @Override
  public final Integer getLevel() {
    return this.level;
  }

  @Override
  public final boolean isActive() {
    return this.active;
  }

  @Override
  public final boolean isVisible() {
    return this.visible;
  }

  @Override
  public final IncidentUiHelper getIncidentUiHelper() {
    return this.incidentUiHelper;
  }

  @Override
  public final PermissionChecker getPermissionChecker() {
    return this.permissionChecker;
  }

  @Override
  public final boolean isEnabled() {
    return this.enabled;
  }

  @Override
  public final BadgeConfig getSettings() {
    return this.settings;
  }

  @Override
  public final void noop() {
  }

  @Override
  public final String toString() {
    // String concatenation prints null fields, such as styling state, as null instead of throwing.
    return "{"
        + route + ", "
        + rendererFactory + ", "
        + context + ", "
        + clock + ", "
        + config + ", "
        + stylingState + ", "
        + settingsStore + ", "
        + stylingState + ", "
        + level + ", "
        + active + ", "
        + visible + ", "
        + incidentUiHelper + ", "
        + permissionChecker + ", "
        + enabled + ", "
        + settings
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ContextState can compare equal, since the other side is read only through its getters; a
    // null argument fails this test and falls through to false.
    if (o instanceof ContextState) {
      ContextState that = (ContextState) o;
      // These five fields use plain equals, so on this side they must be non-null; if any one
      // differs, the later stages are skipped.
      if (this.route.equals(that.getRoute())
          && this.rendererFactory.equals(that.getRendererFactory())
          && this.context.equals(that.getContext())
          && this.clock.equals(that.getClock())
          && this.config.equals(that.getConfig())) {
        // Calls the other object's noop before the remaining checks; when the other object is an
        // ImmutableContext, this does nothing.
        that.noop();
        // Settings store is compared in a way that handles null: null equals only null.
        if (this.settingsStore == null ? that.getSettingsStore() == null : this.settingsStore.equals(that.getSettingsStore())) {
          // The styling state is always null here, so the other one is only read.
          that.getStylingState();
          // Level, permission checker and settings are compared in a way that handles null. The
          // booleans use ==, and the incident helper uses plain equals, so it must be non-null on
          // this side.
          return (this.level == null ? that.getLevel() == null : this.level.equals(that.getLevel()))
              && this.active == that.isActive()
              && this.visible == that.isVisible()
              && this.incidentUiHelper.equals(that.getIncidentUiHelper())
              && (this.permissionChecker == null ? that.getPermissionChecker() == null : this.permissionChecker.equals(that.getPermissionChecker()))
              && this.enabled == that.isEnabled()
              && (this.settings == null ? that.getSettings() == null : this.settings.equals(that.getSettings()));
        }
      }
    }
    // Reached for non-ContextState arguments, and whenever any of the first five fields or the
    // settings store differs.
    return false;
  }

  /**
   * The route hash is worked out before the running value starts, but it is still the first field
   * folded in, matching the order in which equals compares the route.
   */
  @Override
  public final int hashCode() {
    // The route caches its hash once it is no longer mutable.
    int routeHash;
    if (route.isMutable()) {
      routeHash = route.computeHashCode();
    } else {
      // Same caching as in ImmutableConfig: a stored zero means not yet computed, so a route whose
      // real hash is zero is recomputed each time.
      routeHash = route.memoizedHashCode;
      if (routeHash == 0) {
        routeHash = route.computeHashCode();
        route.memoizedHashCode = routeHash;
      }
    }
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= routeHash;
    h$ *= 1000003;
    h$ ^= this.rendererFactory.hashCode();
    h$ *= 1000003;
    h$ ^= this.context.hashCode();
    h$ *= 1000003;
    h$ ^= this.clock.hashCode();
    h$ *= 1000003;
    h$ ^= this.config.hashCode();
    // This slot holds a property that is always null.
    h$ *= 1000003;
    h$ *= 1000003;
    h$ ^= (settingsStore == null) ? 0 : this.settingsStore.hashCode();
    h$ *= 1000003;
    // Styling state is always null here, so this step adds 0, but the multiply before it still
    // changes the running value.
    h$ ^= (stylingState == null) ? 0 : this.stylingState.hashCode();
    h$ *= 1000003;
    h$ ^= (level == null) ? 0 : this.level.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the hashes Boolean uses for true and false, so true contributes 1231 here.
    h$ ^= active ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= visible ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.incidentUiHelper.hashCode();
    h$ *= 1000003;
    h$ ^= (permissionChecker == null) ? 0 : this.permissionChecker.hashCode();
    h$ *= 1000003;
    h$ ^= enabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (settings == null) ? 0 : this.settings.hashCode();
    return h$;
  }

}
