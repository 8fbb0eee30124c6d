/*
 * Runnable that builds a report with the flag true and sends it through the metrics logger's c
 * method.
 */
package com.google.android.libraries.navigation.environment;

public final class SendUpdateRunnable implements Runnable {
  public final NavEnvironment environment;

  public SendUpdateRunnable(NavEnvironment environment) {
    this.environment = environment;
  }

  @Override
  public void run() {
    NavEnvironment navEnv = this.environment;
    com.google.android.libraries.navigation.internal.nr.f_2 metricsLogger = navEnv.getMetricsLogger();
    // The builder is finished with v() right away because nothing is added to it, unlike in
    // ReportSessionStartTask.
    com.google.android.libraries.navigation.internal.zc.o_2 update =
        (com.google.android.libraries.navigation.internal.zc.o_2) ClientReportFactory.newReportBuilder(navEnv, true).v();
    metricsLogger.c(update);
  }
}
