/*
 * Builds the ad-spam essential cookie from the value of an AdSpamSignal that a context provider
 * returns inside a Lookup. requestCookie hands the result of createCookie back as an
 * already-completed handle, so callers never wait. Both methods synchronize on the instance, so
 * two requests never read the provider at the same time.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.adspam.AdSpamSignal;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.concurrent.Handles;
import com.google.android.libraries.navigation.internal.cookiecore.Cookie;
import com.google.android.libraries.navigation.internal.cookiecore.CookieImpl;
import com.google.android.libraries.navigation.internal.cookiecore.CookieSource;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;

/** A cookie source for the ad-spam essential cookie, read anew on each request. */
public final class AdSpamCookieProvider implements CookieSource {
  /**
   * Yields a Lookup whose value, when present, must be an AdSpamSignal; any other type fails with
   * ClassCastException in createCookie.
   */
  private final ContextProvider cookieSource;

  public AdSpamCookieProvider(ContextProvider cookieSource) {
    this.cookieSource = cookieSource;
  }

  @Override
  public synchronized Handle requestCookie() {
    Cookie cookie = createCookie();
    // createCookie returns null when the lookup is empty, and that null goes to checkNotNull here
    // instead of being wrapped in a handle.
    Preconditions.checkNotNull(cookie);

    return Handles.immediate(cookie);
  }

  public synchronized Cookie createCookie() {
    Lookup result =
        (Lookup) cookieSource.get();
    if (!result.isPresent()) {
      return null;
    }

    String cookieValue =
        ((AdSpamSignal) result.get()).getValue();
    return new CookieImpl("AdSpamEssentialCookie", cookieValue);
  }
}
