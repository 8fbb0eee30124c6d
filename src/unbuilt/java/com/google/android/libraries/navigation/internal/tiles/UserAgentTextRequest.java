/*
 * Text counterpart of UserAgentImageRequest, with the same User-Agent header and shared error
 * listener; TileOverlay uses it for the attribution URL, whose result reaches AttributionListener.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.navigation.internal.b.a_2;
import com.google.android.libraries.navigation.internal.b.y_2;
import com.google.android.libraries.navigation.internal.c.q_2;

import java.util.HashMap;
import java.util.Map;

// Volley string request that adds a custom user agent.
final class UserAgentTextRequest extends q_2 {
  private final String userAgent;

  public UserAgentTextRequest(
      String url, y_2 listener, String userAgent) {
    super(
        url,
        listener,
        TileOverlay.ERROR_LISTENER);
    this.userAgent = userAgent;
  }

  @Override
  public final Map e() throws a_2 {
    // Built anew per call with User-Agent as its only entry.
    Map<String, String> headers = new HashMap<String, String>();
    headers.put("User-Agent", userAgent);
    return headers;
  }
}
