/*
 * Turns a list of cookies into a CookieMap, skipping null entries. Cookies that share a name leave
 * only the last one, because addCookie replaces by name.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.base.Function3;
import com.google.android.libraries.navigation.internal.cookiecore.Cookie;

import java.util.List;

/** Populate a cookie map with cookies. */
public final class CookieMapBuilder implements Function3 {
  @Override
  public Object apply(Object unsatisfiedRequirements) {
    List cookies = (List) unsatisfiedRequirements;
    CookieMap map = new CookieMap();
    // For A named X-Geo, then null, then B named X-Geo, the map ends up holding only B.
    for (Cookie cookie : (List<Cookie>) cookies) {
      if (cookie != null) {
        map.addCookie(cookie);
      }
    }

    return map;
  }
}
