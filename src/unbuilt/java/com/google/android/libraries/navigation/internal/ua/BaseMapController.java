/*
 * Base for map controllers: keeps the lifecycle host and waypoint options given at construction
 * and supplies empty lifecycle callbacks for subclasses to override. onDestroy clears the host, so
 * getHost called afterwards reads null.
 */
package com.google.android.libraries.navigation.internal.ua;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.yg.as_2;

/** Base class for controlling map state. */
public abstract class BaseMapController implements RouteChangeListener {

  private LifecycleHost host;
  public final WaypointListener options;

  public BaseMapController(LifecycleHost host, WaypointListener options) {
    this.host = host;
    this.options = options;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {};

  @Override
  public void onResume() {};

  @Override
  public void onPause() {};

  @Override
  public void onDestroy() {
    this.host = null;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfiguration) {};

  @Override
  public void onSaveInstanceState(Bundle outState) {};

  /**
   * Subclasses reach the host only through this method, because the field is private.
   */
  public LifecycleHost getHost() {
    LifecycleHost host = this.host;
    as_2.q(host);
    return host;
  }
}
