/*
 * Mutable bag of public settings extending BaseRouteConfig. It has no behavior, so callers set and
 * read the fields directly and nothing here checks their values.
 */
package com.google.android.libraries.navigation.internal.session2;

import android.content.Context;
import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.labels.LabelLayout;
import com.google.android.libraries.navigation.internal.mapinput.InputOptions;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.routing3.RouteSet;
import com.google.android.libraries.navigation.internal.timing.Timer;
import com.google.android.libraries.navigation.internal.trafficstyle.TrafficRenderer;

public final class RouteConfig extends BaseRouteConfig {
  public ExperimentConfig mapModel;
  public TrafficRenderer styleProvider;
  public ImmutableList renderCache;
  public RouteSet routeSet;
  public InputOptions options;
  public LabelLayout labelLayout;
  public RendererFactory filter;
  public Lookup activeFilter;
  /**
   * The chained initializer sets both activeFilter and defaultFilter to Absent.INSTANCE.
   * activeFilter has no initializer of its own, so it holds null only until this line runs during
   * construction.
   */
  public Lookup defaultFilter = activeFilter = Absent.INSTANCE;
  public Timer timer;
  public byte flags;
  public Context context;
  public ImmutableList trafficCache;
  public boolean visible;
  public Rect bounds;
}
