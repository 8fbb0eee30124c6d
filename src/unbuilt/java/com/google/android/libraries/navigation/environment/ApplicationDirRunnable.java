/*
 * Runnable that hands the Application held by a ClientReportFactory to an nr.c_2 listener's d
 * method when run.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

public final class ApplicationDirRunnable
    implements Runnable {
  public final ClientReportFactory factory;
  public final com.google.android.libraries.navigation.internal.nr.c_2 listener;

  public ApplicationDirRunnable(
      ClientReportFactory factory,
      com.google.android.libraries.navigation.internal.nr.c_2 listener) {
    this.factory = factory;
    this.listener = listener;
  }

  @Override
  public void run() {
    ClientReportFactory factory = this.factory;
    com.google.android.libraries.navigation.internal.nr.c_2 navEnv = this.listener;
    // The application is read from the factory at run time, not at construction; a null factory or
    // listener fails here with NullPointerException.
    Application application = factory.application;
    navEnv.d(application);
  }
}
