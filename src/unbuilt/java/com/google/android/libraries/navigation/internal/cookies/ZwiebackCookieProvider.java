/*
 * Supplies a ZwiebackCookie built from the value in a Zwieback store, initializing the store once
 * before its first read. requestCookie returns an already-completed handle when the store holds a
 * cookie. Otherwise it returns a handle on one pending future shared by all callers that find
 * none.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.concurrent.Handles;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;
import com.google.android.libraries.navigation.internal.cookiecore.Cookie;
import com.google.android.libraries.navigation.internal.cookiecore.CookieImpl;
import com.google.android.libraries.navigation.internal.cookiecore.CookieSource;
import com.google.android.libraries.navigation.internal.zwieback.ZwiebackStore;

import java.util.concurrent.atomic.AtomicBoolean;

/** Provides the Zwieback cookie once the Zwieback store holds one. */
public final class ZwiebackCookieProvider implements CookieSource {
  /**
   * Public; inside this class it is only created and handed out, never completed or cleared, so
   * once made it is reused for every later request that finds no cookie.
   */
  public SettableFuture pendingCookie;
  private final AtomicBoolean started = new AtomicBoolean(false);
  private final ZwiebackStore zwiebackStore;

  public ZwiebackCookieProvider(ZwiebackStore zwiebackStore) {
    this.zwiebackStore = zwiebackStore;
  }

  private synchronized void ensureStarted() {
    // getAndSet inside a synchronized method runs store initialization at most once per provider.
    if (!started.getAndSet(true)) {
      zwiebackStore.initialize();
    }
  }

  @Override
  public synchronized Handle requestCookie() {
    Cookie cookie = createZwiebackCookie();
    if (cookie != null) {
      return Handles.immediate(cookie);
    }

    SettableFuture future =
        pendingCookie;
    if (future == null) {
      future = new SettableFuture();
      pendingCookie = future;
    }
    return Handles.fromFuture(future);
  }

  public synchronized Cookie createZwiebackCookie() {
    Cookie cookie;
    ensureStarted();
    if (zwiebackStore.hasCookie()) {
      cookie = new CookieImpl("ZwiebackCookie", zwiebackStore.getValue());
    } else {
      cookie = null;
    }

    return cookie;
  }
}
