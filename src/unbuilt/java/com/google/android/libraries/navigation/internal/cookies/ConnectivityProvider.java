/*
 * Supplies a connectivity header while the ConnectivityChecker reports a connection, and otherwise
 * hands out a shared pending value. The first getConnectivityHeader call registers a
 * ConnectivityReceiver for connectivity-change broadcasts. That receiver completes pending with
 * the header once a change finds the device connected.
 */
package com.google.android.libraries.navigation.internal.cookies;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.concurrent.SettableValue;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityChecker;
import com.google.android.libraries.navigation.internal.headers.Header;
import com.google.android.libraries.navigation.internal.headers.HeaderSource;
import com.google.android.libraries.navigation.internal.headers.HeaderValue;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectivityProvider implements HeaderSource {
    /**
     * Guarded by this instance's lock, which the receiver also takes. getHeader creates it lazily;
     * the receiver clears it only when it is already done and there is still no connection.
     */
    public SettableValue pending;
    final BroadcastReceiver receiver = new ConnectivityReceiver(this);
    /**
     * A single shared constant, so every connected call returns the same header object, whose
     * value is true.
     */
    private static final Header CONNECTED_HEADER = new HeaderValue("connectivity", Boolean.toString(true));
    private final ConnectivityChecker connectivityChecker;
    private final Context context;
    private final AtomicBoolean receiverRegistered = new AtomicBoolean(false);

    public ConnectivityProvider(Context context, ConnectivityChecker connectivityChecker) {
        this.connectivityChecker = connectivityChecker;
        this.context = context;
    }

    @Override
    public final Handle getHeader() {
        Header header = getConnectivityHeader();
        if (header != null) {
            return FutureUtils.immediateFuture(header);
        }
        synchronized (this) {
            if (this.pending == null) {
                this.pending = new SettableValue();
            }
            return FutureUtils.asFuture(this.pending);
        }
    }

    public final Header getConnectivityHeader() {
        // getAndSet registers the receiver only once, from whichever thread calls first.
        if (!this.receiverRegistered.getAndSet(true)) {
            this.context.registerReceiver(this.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        if (this.connectivityChecker.isConnected()) {
            return CONNECTED_HEADER;
        }
        return null;
    }
}
