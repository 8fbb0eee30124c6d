/*
 * Runnable that registers the monitor's receiver on the stored context for the
 * android.intent.action.LOCALE_CHANGED action, but only when stateHolder.a.t() returns 0; any
 * other value skips registration.
 */
package com.google.android.libraries.navigation.internal.locale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.libraries.navigation.internal.nm.ac_2;

public final class LocaleReceiverRegistrar implements Runnable {
    public final LocaleMonitor localeListener;
    public final ac_2 stateHolder;
    public final Context context;
    public LocaleReceiverRegistrar(LocaleMonitor localeListener, ac_2 stateHolder, Context context) {
        this.localeListener = localeListener;
        this.stateHolder = stateHolder;
        this.context = context;
    }
    @Override
    public final void run() {
        if (stateHolder.a.t() == 0) {
            Context context = this.context;
            // The receiver is read from the monitor at run time, so the monitor's constructor must
            // have set it before run executes.
            BroadcastReceiver receiver = localeListener.receiver;
            IntentFilter filter = new IntentFilter("android.intent.action.LOCALE_CHANGED");
            context.registerReceiver(receiver, filter);
        }
    }
}
