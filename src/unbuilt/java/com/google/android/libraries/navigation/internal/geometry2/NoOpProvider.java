/*
 * Provider whose start, stop, listener and session-state methods all do nothing, so while
 * HeadingManager uses it (navigating in drive or two-wheeler mode) no headings reach the
 * ListenerNotifier.
 */
package com.google.android.libraries.navigation.internal.geometry2;

import com.google.android.libraries.navigation.internal.heading.IntentExtras;
import com.google.android.libraries.navigation.internal.heading.SessionState;

public final class NoOpProvider implements IntentExtras {

    @Override
  public void start() {};

  @Override
  public void stop() {};

  @Override
  public void addListener(final ListenerNotifier notifier) {};

  @Override
  public void removeListener(final ListenerNotifier notifier) {};

  @Override
  public void setSessionState(final SessionState sessionState) {};
}
