/*
 * Hands out a boolean requirement cookie through futures and counts the satisfied cookies that are
 * still outstanding. requestCookie completes at once when currentCookie yields the satisfied
 * cookie, and queues the future otherwise. releaseWaiting gives back one grant and completes
 * queued futures. All three public methods synchronize on the instance, so the count and the queue
 * change together.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;
import com.google.android.libraries.navigation.internal.cookiecore.Cookie;
import com.google.android.libraries.navigation.internal.cookiecore.CookieImpl;
import com.google.android.libraries.navigation.internal.cookiecore.CookieSource;
import com.google.android.libraries.navigation.internal.zwieback.ZwiebackStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Manages the cookie that tells whether the Zwieback cookie requirement is satisfied. While the
 * store holds no Zwieback cookie, only one caller at a time gets the satisfied cookie; the others
 * wait until it is released.
 */
public final class CookieRequirementProvider implements CookieSource {
  private static final Cookie satisfiedCookie =
      new CookieImpl("ZwiebackCookieRequirementSatisfied", Boolean.TRUE.toString());
  private static final Cookie unsatisfiedCookie =
      new CookieImpl("ZwiebackCookieRequirementSatisfied", Boolean.FALSE.toString());
  private final ZwiebackStore store;
  private final List waiting = new ArrayList();
  private final AtomicBoolean initialized = new AtomicBoolean(false);
  /**
   * Number of satisfied cookies handed out and not yet given back through releaseWaiting.
   */
  private final AtomicInteger satisfiedCount = new AtomicInteger(0);

  public CookieRequirementProvider(ZwiebackStore store) {
    this.store = store;
  }

  @Override
  public synchronized Handle requestCookie() {
    SettableFuture future = new SettableFuture();
    Cookie cookie = currentCookie();
    if (Boolean.parseBoolean((String) ((CookieImpl) cookie).value)) {
      satisfiedCount.incrementAndGet();
      future.set(cookie);
    } else {
      waiting.add(future);
    }
    return future;
  }

  public synchronized Cookie currentCookie() {
    if (!initialized.getAndSet(true)) {
      store.initialize();
    }

    Cookie cookie;
    // With no stored cookie and one grant outstanding, the count is 1, so the answer is
    // unsatisfied. Once the store has a cookie, every caller is satisfied whatever the count.
    if (store.hasCookie() || satisfiedCount.get() == 0) {
      cookie = satisfiedCookie;
    } else {
      cookie = unsatisfiedCookie;
    }
    return cookie;
  }

  public synchronized void releaseWaiting() {
    // Example with an empty store: A is granted (count 1) while B and C queue. When A releases,
    // the count drops to 0 and B is granted (1). If the store then has a cookie and B releases, C
    // and every other queued future are granted together.
    satisfiedCount.decrementAndGet();

    if (store.hasCookie()) {
      for (SettableFuture requirement : (List<SettableFuture>) waiting) {
        requirement.set(satisfiedCookie);
        satisfiedCount.incrementAndGet();
      }
      waiting.clear();
    } else if (!waiting.isEmpty()) {
      SettableFuture requirement = (SettableFuture) waiting.get(0);
      requirement.set(satisfiedCookie);
      waiting.remove(0);
      satisfiedCount.incrementAndGet();
    }
  }
}
