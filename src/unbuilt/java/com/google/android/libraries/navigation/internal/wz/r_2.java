/*
 * Async function that turns a bl_2 message into the future returned by ax_2.i, which is given a
 * bg_2 holding the logger and message along with clearcutLogger.a.d().
 */
package com.google.android.libraries.navigation.internal.wz;

import com.google.android.libraries.navigation.internal.zk.ax_2;

public final class r_2 implements com.google.android.libraries.navigation.internal.zk.t_2 {
    public final bj_2 a;

    public r_2(bj_2 clearcutLogger) {
        this.a = clearcutLogger;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.zk.bh_2 a(Object obj) {
        bl_2 configMessage = (bl_2) obj;
        bj_2 clearcutLogger = this.a;
        return ax_2.i(new bg_2(clearcutLogger, configMessage), clearcutLogger.a.d());
    }
}
