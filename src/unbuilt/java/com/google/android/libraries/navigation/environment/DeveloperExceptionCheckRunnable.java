/*
 * Runnable that looks for a fixed-name marker file under the directory from b_2.b(). When the file
 * is present, it records an "SdkDeveloperException" counter with a report built with the flag
 * true, calls the logger's a() and f_2.f with that same report, then passes the directory and file
 * name to nq.d_2.b. When the file is absent, it does nothing.
 */
package com.google.android.libraries.navigation.environment;

import java.io.File;

public final class DeveloperExceptionCheckRunnable
    implements Runnable {
  public final b_2 directory;
  public final NavEnvironment environment;

  public DeveloperExceptionCheckRunnable(
      b_2 directory,
      NavEnvironment environment) {
    this.directory = directory;
    this.environment = environment;
  }

  @Override
  public void run() {
    String root = this.directory.b();
    // The name here and the one in the d_2.b call below must match; with a null root, File uses
    // the name alone as the path.
    File exceptionFile = new File(root, "_google_maps_sdk_developer_exception_");

    if (exceptionFile.exists()) {
      NavEnvironment navEnv = this.environment;
      com.google.android.libraries.navigation.internal.nr.f_2 metricsLogger = navEnv.getMetricsLogger();
      com.google.android.libraries.navigation.internal.zc.i_2 settingsBuilder =
          ClientReportFactory.newReportBuilder(navEnv, true);
      com.google.android.libraries.navigation.internal.zc.o_2 settingsMessage =
          (com.google.android.libraries.navigation.internal.zc.o_2) settingsBuilder.v();
      metricsLogger.a
        .c("SdkDeveloperException")
        .a(0L, 1L, com.google.android.libraries.navigation.internal.kv.ad_2.a(settingsMessage));

      metricsLogger.a();
      com.google.android.libraries.navigation.internal.nr.f_2.f(settingsMessage);
      com.google.android.libraries.navigation.internal.nq.d_2.b(root, "_google_maps_sdk_developer_exception_");
    }
  }
}
