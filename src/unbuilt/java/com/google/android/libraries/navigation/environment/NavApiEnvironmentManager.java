/*
 * Static entry point that registers a ClientReportFactory for the given Application once, then
 * returns the NavEnvironment from rh.e_2.a().
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

import com.google.android.libraries.navigation.UsedByReflection;

@UsedByReflection
public class NavApiEnvironmentManager {
  private static final com.google.android.libraries.navigation.internal.yk.j_2 logger =
      com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.environment.NavApiEnvironmentManager");
  public static boolean enabled = true;

  private NavApiEnvironmentManager() {}

  @UsedByReflection
  public static NavEnvironment getOrCreate(Application application) {
    // When e_2.b() is true, the application argument is ignored and no factory is created.
    if (!com.google.android.libraries.navigation.internal.rh.e_2.b()) {
      ClientReportFactory factory = new ClientReportFactory(application);
      synchronized (com.google.android.libraries.navigation.internal.rh.e_2.a) {
        // e_2.b is checked for null under the e_2.a lock and set right after, with the message
        // about prior configuration passed to as_2.l.
        com.google.android.libraries.navigation.internal.yg.as_2.l(
            com.google.android.libraries.navigation.internal.rh.e_2.b == null,
            "Environment has already been configured.");
        com.google.android.libraries.navigation.internal.rh.e_2.b = factory;
      }
    }
    return (NavEnvironment) com.google.android.libraries.navigation.internal.rh.e_2.a();
  }
}
