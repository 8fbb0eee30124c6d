/*
 * Wraps a connection state and counts the network as available only when it is connected and not
 * restricted.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.connectivity.ConnectionState;

public final class RetryPolicy {
    public final ConnectionState state;

    public RetryPolicy(ConnectionState state) {
        this.state = state;
    }

    public final boolean isAvailable() {
        ConnectionState state = this.state;
        return !state.isRestricted() && state.isConnected();
    }
}
