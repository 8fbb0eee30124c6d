/*
 * Calls a() on the given ac_2 for every broadcast it receives; the context and intent are ignored.
 */
package com.google.android.libraries.navigation.internal.locale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.nm.ac_2;

final class LocaleChangeReceiver extends BroadcastReceiver {
    final ac_2 stateHolder;
    public LocaleChangeReceiver(ac_2 stateHolder) {
        super();
        this.stateHolder = stateHolder;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        stateHolder.a();

    }
}
