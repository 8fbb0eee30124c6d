/*
 * Runnable that builds three nested messages and sends the outer one through the metrics logger's
 * d method. A za.w_2 status is built first, then stored in field e of a da_2, which is in turn
 * stored in field i of a report from ClientReportFactory.newReportBuilder with the flag true. Each
 * inner message is finished with v() before it is set on the next, so this build order cannot be
 * reversed.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.proto2.cv_2;
import com.google.android.libraries.navigation.internal.proto2.cx_2;
import com.google.android.libraries.navigation.internal.proto2.cz_2;
import com.google.android.libraries.navigation.internal.proto2.da_2;

public final class ReportSessionStartTask implements Runnable {
  public final NavEnvironment environment;

  public ReportSessionStartTask(NavEnvironment environment) {
    this.environment = environment;
  }

  @Override
  public void run() {
    NavEnvironment navEnvironment = this.environment;
    com.google.android.libraries.navigation.internal.nr.f_2 metricsLogger = navEnvironment.getMetricsLogger();
    com.google.android.libraries.navigation.internal.ado.bd_2 statusBuilder =
        (com.google.android.libraries.navigation.internal.za.t_2) com.google.android.libraries.navigation.internal.za.w_2.a.q();

    if (!statusBuilder.b.G()) {
      statusBuilder.x();
    }
    com.google.android.libraries.navigation.internal.ado.bk_2 statusLite = statusBuilder.b;
    // code is read here but used only after the c write below; a zero value throws
    // NullPointerException at the check further down, after c has already been set.
    int code = com.google.android.libraries.navigation.internal.za.v_2.c;
    com.google.android.libraries.navigation.internal.za.w_2 statusMsg =
        (com.google.android.libraries.navigation.internal.za.w_2) statusLite;
    statusMsg.b |= 1;
    statusMsg.c = 2;

    if (!statusLite.G()) {
      statusBuilder.x();
    }
    com.google.android.libraries.navigation.internal.za.w_2 statusMsg0 =
        (com.google.android.libraries.navigation.internal.za.w_2) statusBuilder.b;
    if (code == 0) {
      throw null;
    }
    // Stores one less than the constant, so a constant of 3 would be stored as 2; source and
    // accuracy below follow the same rule.
    statusMsg0.d = code - 1;
    statusMsg0.b |= 2;

    com.google.android.libraries.navigation.internal.ado.bk_2 statusMessage = statusBuilder.v();
    com.google.android.libraries.navigation.internal.za.w_2 status =
        (com.google.android.libraries.navigation.internal.za.w_2) statusMessage;

    com.google.android.libraries.navigation.internal.ado.bd_2 builder = (cv_2) da_2.a.q();
    int source = cz_2.b;

    if (!builder.b.G()) {
      builder.x();
    }
    com.google.android.libraries.navigation.internal.ado.bk_2 updateMessage = builder.b;
    da_2 update = (da_2) updateMessage;
    if (source == 0) {
      throw null;
    }
    update.c = source - 1;
    update.b |= 1;

    int accuracy = cx_2.g;

    if (!updateMessage.G()) {
      builder.x();
    }
    da_2 prototype0 = (da_2) builder.b;
    if (accuracy == 0) {
      throw null;
    }
    prototype0.d = accuracy - 1;
    prototype0.b |= 2;

    if (!builder.b.G()) {
      builder.x();
    }
    da_2 prototype = (da_2) builder.b;
    status.getClass();
    prototype.e = status;
    prototype.b |= 4;

    da_2 location = (da_2) builder.v();

    com.google.android.libraries.navigation.internal.ado.bd_2 messageBuilder =
        ClientReportFactory.newReportBuilder(navEnvironment, true);

    if (!messageBuilder.b.G()) {
      messageBuilder.x();
    }
    com.google.android.libraries.navigation.internal.ado.bk_2 messageMessage = messageBuilder.b;
    // Evaluating o_2.a throws NullPointerException if that static field is null, before i is set.
    com.google.android.libraries.navigation.internal.zc.o_2.a.getClass();
    com.google.android.libraries.navigation.internal.zc.o_2 settings =
        (com.google.android.libraries.navigation.internal.zc.o_2) messageMessage;
    location.getClass();

    // i is the only value this task adds to the report; all other fields come from
    // newReportBuilder.
    settings.i = location;
    settings.c |= 0x2000000;

    com.google.android.libraries.navigation.internal.ado.bk_2 message = messageBuilder.v();

    metricsLogger.d((com.google.android.libraries.navigation.internal.zc.o_2) message);
  }
}
