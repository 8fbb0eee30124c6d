/*
 * Contract for taking timed log events for an account, with start and stop bracketing the periodic
 * work.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.accounts.LoadedData;
import com.google.android.libraries.navigation.internal.appevents.TimedEvent;

public interface LogHandler {
  void log(LoadedData parentDoc, TimedEvent log);

  void start();

  void stop();
}
