/*
 * Runnable that builds a report with the flag false and passes it to the metrics logger's b
 * method.
 */
package com.google.android.libraries.navigation.environment;

public final class SendSnapshotRunnable implements Runnable {
  public final NavEnvironment environment;

  public SendSnapshotRunnable(NavEnvironment environment) {
    this.environment = environment;
  }

  @Override
  public void run() {
    NavEnvironment navEnv = this.environment;
    com.google.android.libraries.navigation.internal.nr.f_2 metricsLogger = navEnv.getMetricsLogger();
    // With false, newReportBuilder takes the gw value from field a instead of b, which is the only
    // difference from the report SendUpdateRunnable builds.
    com.google.android.libraries.navigation.internal.zc.o_2 settings =
        (com.google.android.libraries.navigation.internal.zc.o_2) ClientReportFactory.newReportBuilder(navEnv, false).v();
    metricsLogger.b(settings);
  }
}
