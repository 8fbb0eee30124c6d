/*
 * Callback whose a() hands a new SendSnapshotRunnable to the executor returned by the
 * environment's Q(), so building and sending the snapshot happen wherever that executor runs its
 * tasks.
 */
package com.google.android.libraries.navigation.environment;

import java.util.concurrent.Executor;

public final class ScheduleSnapshotCallback implements com.google.android.libraries.navigation.internal.nr.b_2 {
  public final NavEnvironment environment;

  public ScheduleSnapshotCallback(NavEnvironment environment) {
    this.environment = environment;
  }

  @Override
  public void a() {
    NavEnvironment navEnv = this.environment;
    Executor executor = navEnv.Q();
    SendSnapshotRunnable snapshotRunnable = new SendSnapshotRunnable(navEnv);
    executor.execute(snapshotRunnable);
  }
}
