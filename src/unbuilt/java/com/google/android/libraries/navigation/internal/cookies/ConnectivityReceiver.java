/*
 * Broadcast receiver owned by a ConnectivityProvider. On each connectivity-change broadcast it
 * checks connectivity again and, when connected, completes the provider's pending value with the
 * header.
 */
package com.google.android.libraries.navigation.internal.cookies;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.concurrent.SettableValue;
import com.google.android.libraries.navigation.internal.headers.Header;

final class ConnectivityReceiver extends BroadcastReceiver {
    final ConnectivityProvider provider;

    public ConnectivityReceiver(ConnectivityProvider connectivityProvider) {
        this.provider = connectivityProvider;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            ConnectivityProvider connectivityProvider = this.provider;
            // Holds the provider's lock so getHeader cannot replace pending while it is read and
            // completed.
            synchronized (connectivityProvider) {
                SettableValue settableValue = connectivityProvider.pending;
                if (settableValue != null) {
                    Header header = connectivityProvider.getConnectivityHeader();
                    if (header != null) {
                        settableValue.set(header);
                    } else if (settableValue.isDone()) {
                        connectivityProvider.pending = null;
                    }
                }
            }
        }
    }
}
