/*
 * Holds the Application for the environment and builds the zc.o_2 report used by the runnables in
 * this package. newReportBuilder fills a fresh builder in a fixed sequence: two mode values, an
 * o_2.c step, an optional list and origin taken from environment.an().C(), an o_2.b step, the
 * app's package name, and an optional gw value chosen by the boolean flag. The builder is returned
 * unbuilt, so callers may add fields before calling v(), as ReportSessionStartTask does.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

import com.google.android.libraries.navigation.internal.proto2.de;

public final class ClientReportFactory implements com.google.android.libraries.navigation.internal.rh.d_2 {

  /**
   * Set once in the constructor; ApplicationDirRunnable passes this Application to its listener.
   */
  public final Application application;

  public ClientReportFactory(Application application) {
    this.application = application;
  }

  /**
   * bool selects which gw value can go into field k: true picks gwPreputs.b and false picks
   * gwPreputs.a; SendSnapshotRunnable is the only caller here that passes false.
   */
  public static com.google.android.libraries.navigation.internal.zc.i_2 newReportBuilder(NavEnvironment environment,
    boolean bool) {
    com.google.android.libraries.navigation.internal.zc.i_2 navSettings =
        (com.google.android.libraries.navigation.internal.zc.i_2) com.google.android.libraries.navigation.internal.zc.o_2.a.q();
    int responseMode = com.google.android.libraries.navigation.internal.zc.k_2.b;
    com.google.android.libraries.navigation.internal.zc.o_2 navMsg;
    com.google.android.libraries.navigation.internal.zc.o_2 navMsg0;
    // Most writes below repeat this G()/x() check and then re-read navSettings.b, so each write
    // goes to whatever message b holds after x() has run.
    if (!navSettings.b.G()) {
      navSettings.x();
    }
    com.google.android.libraries.navigation.internal.ado.bk_2 navSettingsMsg = navSettings.b;
    navMsg = (com.google.android.libraries.navigation.internal.zc.o_2) navSettingsMsg;
    // A zero constant throws NullPointerException before e is written; otherwise the stored value
    // is one less, so a constant of 3 would put 2 in e.
    if (responseMode == 0) {
      throw null;
    }
    navMsg.e = responseMode - 1;
    navMsg.b |= 32;

    int requestMode = com.google.android.libraries.navigation.internal.zc.m_2.g;
    if (!navSettingsMsg.G()) {
      navSettings.x();
    }
    navMsg0 = (com.google.android.libraries.navigation.internal.zc.o_2) navSettings.b;
    if (requestMode == 0) {
      throw null;
    }
    navMsg0.g = requestMode - 1;
    navMsg0.c |= 0x200000;

    if (!navSettings.b.G()) {
      navSettings.x();
    }
    com.google.android.libraries.navigation.internal.zc.o_2 navMsg1 =
        (com.google.android.libraries.navigation.internal.zc.o_2) navSettings.b;
    com.google.android.libraries.navigation.internal.zc.o_2.c(navMsg1);

    // When C() is null, the list and origin steps are skipped and this method leaves h and f as
    // the fresh builder had them.
    if (environment.an().C() != null) {
      com.google.android.libraries.navigation.internal.ado.bs_2 list = environment.an().C().d;
      if (!navSettings.b.G()) {
        navSettings.x();
      }
      navMsg1 = (com.google.android.libraries.navigation.internal.zc.o_2) navSettings.b;
      com.google.android.libraries.navigation.internal.ado.bs_2 list0 = navMsg1.h;
      // If c() reports false, h is replaced by bk_2.w(list0) first, and list0 is re-read so that
      // b_2.n receives the replacement rather than the old list.
      if (!list0.c()) {
        navMsg1.h = com.google.android.libraries.navigation.internal.ado.bk_2.w(list0);
      }
      list0 = navMsg1.h;
      com.google.android.libraries.navigation.internal.ado.b_2.n(list, list0);
      com.google.android.libraries.navigation.internal.za.q_2 origin = environment.an().C().g;
      // A null origin falls back to q_2.a, so f is always given a value inside this branch.
      if (origin == null) {
        origin = com.google.android.libraries.navigation.internal.za.q_2.a;
      }
      if (!navSettings.b.G()) {
        navSettings.x();
      }
      navMsg1 = (com.google.android.libraries.navigation.internal.zc.o_2) navSettings.b;
      origin.getClass();
      navMsg1.f = origin;
      navMsg1.c |= 0x80000;
    }

    if (!navSettings.b.G()) {
      navSettings.x();
    }
    navMsg1 = (com.google.android.libraries.navigation.internal.zc.o_2) navSettings.b;
    com.google.android.libraries.navigation.internal.zc.o_2.b(navMsg1);

    // The cast needs environment to be an l_2 at run time; any other NavEnvironment throws
    // ClassCastException here.
    l_2 module = (l_2) environment;
    String name = module.a.getPackageName();
    if (!navSettings.b.G()) {
      navSettings.x();
    }
    com.google.android.libraries.navigation.internal.zc.o_2 prexister =
        (com.google.android.libraries.navigation.internal.zc.o_2) navSettings.b;
    // A null package name throws NullPointerException here, before d or n are touched.
    name.getClass();
    prexister.d |= 1024;
    prexister.n = name;

    com.google.android.libraries.navigation.internal.gw.b_2 gwPreputs =
        (com.google.android.libraries.navigation.internal.gw.b_2) module.t.a();
    // k is set only when t.a() yields a non-null value, the chosen de is non-null and its b is not
    // empty; otherwise k is left alone.
    if (gwPreputs != null) {
      de gwPreputLength;
      if (bool) {
        gwPreputLength = gwPreputs.b;
      } else {
        gwPreputLength = gwPreputs.a;
      }
      if (gwPreputLength != null) {
        boolean empty = gwPreputLength.b.isEmpty();
        if (!empty) {
          if (!navSettings.b.G()) {
            navSettings.x();
          }
          navMsg1 = (com.google.android.libraries.navigation.internal.zc.o_2) navSettings.b;
          navMsg1.k = gwPreputLength;
          navMsg1.c |= 0x8000000;
        }
      }
    }
    return navSettings;
  }
}
