/*
 * Stores the cookie fetched for CookieMapFetcher on the map, and closes the requirement record
 * with an end time and the satisfied state.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.base.Function3;
import com.google.android.libraries.navigation.internal.cookiecore.Cookie;
import com.google.android.libraries.navigation.internal.requirement.RequirementRecord;
import com.google.android.libraries.navigation.internal.requirement.RequirementState;

/** Marks a requirement as handled after updating the cookie map populated in a prior step. */
public final class CookieMapUpdater implements Function3 {
  public final Session manager;
  public final CookieMap cookieMap;
  public final RequirementRecord request;

  public CookieMapUpdater(
      Session manager, CookieMap cookieMap, RequirementRecord request) {
    this.manager = manager;
    this.cookieMap = cookieMap;
    this.request = request;
  }

  @Override
  public Object apply(Object cookie) {
    CookieMap map = cookieMap;
    // This fills the single cookie field, not the name-keyed entries, so getCookie does not find
    // it, and a later call overwrites the value.
    map.cookie = (Cookie) cookie;

    RequirementRecord logEntry = request;
    logEntry.endTime = manager.clock.now();
    logEntry.state = RequirementState.LOCATION_REQUIREMENT_SATISFIED;

    // Returns the map it was given, so the fetcher's handle completes with the caller's own map.
    return map;
  }
}
