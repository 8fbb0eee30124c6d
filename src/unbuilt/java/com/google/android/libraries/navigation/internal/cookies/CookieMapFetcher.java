/*
 * Runs one asynchronous step over a cookie map. It marks the shared RequirementRecord as started,
 * asks the cookie source for its cookie, and lets a CookieMapUpdater process the result on the
 * session's executor. The returned handle completes with the same map after the updater has closed
 * the record.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.concurrent.AsyncFunction;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.cookiecore.CookieSource;
import com.google.android.libraries.navigation.internal.futures.Transforms;
import com.google.android.libraries.navigation.internal.requirement.RequirementRecord;
import com.google.android.libraries.navigation.internal.requirement.RequirementState;

/** Records the requirement start and adds the source's cookie to the cookie map once it is ready. */
public final class CookieMapFetcher implements AsyncFunction {
  public final Session manager;
  public final RequirementRecord request;
  public final CookieSource cookieSource;

  public CookieMapFetcher(
      Session manager,
      RequirementRecord request,
      CookieSource cookieSource) {
    this.manager = manager;
    this.request = request;
    this.cookieSource = cookieSource;
  }

  @Override
  public Handle apply(Object input) {
    CookieMap map = (CookieMap) input;

    RequirementRecord logEntry = request;
    Session manager = this.manager;
    // Start time and state are written before the cookie is requested, so the record already shows
    // the requirement as started when the updater stamps its end.
    logEntry.startTime = manager.clock.now();
    logEntry.state = RequirementState.LOCATION_REQUIREMENT_START;

    return Transforms.transform(
        cookieSource.requestCookie(),
        new CookieMapUpdater(manager, map, logEntry),
        manager.executor);
  }
}
