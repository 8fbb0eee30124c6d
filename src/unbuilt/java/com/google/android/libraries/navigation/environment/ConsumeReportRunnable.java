/*
 * Runnable that reads a string from b_2.a() and, when nq.d_2.c accepts it, sends a report built
 * with the flag true through the metrics logger's e method, then passes the same string to
 * nq.d_2.a.
 */
package com.google.android.libraries.navigation.environment;

public final class ConsumeReportRunnable implements Runnable {
  public final b_2 reportSource;
  public final NavEnvironment environment;

  public ConsumeReportRunnable(b_2 reportSource, NavEnvironment environment) {
    this.reportSource = reportSource;
    this.environment = environment;
  }

  @Override
  public void run() {
    String reportString = this.reportSource.a();

    if (com.google.android.libraries.navigation.internal.nq.d_2.c(reportString)) {
      NavEnvironment navEnv = this.environment;
      com.google.android.libraries.navigation.internal.nr.f_2 metricsLogger = navEnv.getMetricsLogger();
      com.google.android.libraries.navigation.internal.zc.o_2 report =
          (com.google.android.libraries.navigation.internal.zc.o_2) ClientReportFactory.newReportBuilder(navEnv, true).v();
      // d_2.a runs only after the report has been built and handed to e; if either step throws,
      // d_2.a is not reached for this string.
      metricsLogger.e(report);
      com.google.android.libraries.navigation.internal.nq.d_2.a(reportString);
    }
  }
}
