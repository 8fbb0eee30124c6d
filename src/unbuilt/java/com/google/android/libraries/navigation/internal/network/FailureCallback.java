/*
 * Future callback that, on failure, reports the error to NetworkImpl.handleFailure with a session
 * built for the stored key; on success it only casts the result.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.keys.SessionKey;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.requests.Listener;
import com.google.android.libraries.navigation.internal.requests.Timing;
import com.google.android.libraries.navigation.internal.cookies.CookieManagerProvider;

final class FailureCallback implements FutureCallback {

    final SessionKey sessionKey;
    final Listener listener;
    final Timing stats;
    final ProtoMessage request;
    final NetworkImpl impl;


    public FailureCallback(NetworkImpl impl, ProtoMessage request, SessionKey sessionKey, Listener listener, Timing stats) {
        this.request = request;
        this.sessionKey = sessionKey;
        this.listener = listener;
        this.stats = stats;

        this.impl = impl;
    }

    @Override
    public final void onFailure(Throwable failure) {
        NetworkImpl impl = this.impl;
        // A fresh session is created on each failure from the CookieManagerProvider held in
        // impl.sessionFactoryProvider, and the attempt passed is always 1, whereas RequestCallback
        // forwards its config's attempt.
        this.impl.handleFailure(failure, this.request, ((CookieManagerProvider) impl.sessionFactoryProvider.get()).create(this.sessionKey), 1, this.listener, this.stats);
    }

    @Override
    public final void onSuccess(Object result) {
        ProtoMessage response = (ProtoMessage) result;
    }
}
