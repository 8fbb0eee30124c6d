/*
 * Stores cookies by name for lookup, and keeps one more cookie in a public field outside that map.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.cookiecore.Cookie;

import java.util.HashMap;
import java.util.Map;

/** A map of cookie keys to cookies. */
public final class CookieMap {
  private final Map<String, Cookie> cookies = new HashMap<>();

  public Cookie cookie;

  public Cookie getCookie(String key) {
    return cookies.get(key);
  }

  /**
   * A cookie whose name is already present replaces the earlier one.
   */
  public void addCookie(Cookie cookie) {
    cookies.put(cookie.getName(), cookie);
  }
}
