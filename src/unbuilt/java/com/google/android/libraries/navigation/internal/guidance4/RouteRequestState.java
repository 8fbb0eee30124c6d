/*
 * Abstract view of a directions request, read through these accessors by RouteDispatcher and by
 * RouteRequest.equals. equals also calls onRelease on the other request.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.requests3.Listener;
import com.google.android.libraries.navigation.internal.session.SessionKey;

/**
 * The data of a directions request.
 */
public abstract class RouteRequestState {
  public abstract long getTimestamp();

  public abstract Listener getListener();

  public abstract SessionKey getRoute();

  public abstract RouteState getRequest();

  public abstract boolean isAlternateAllowed();

  public abstract void onRelease();
}
