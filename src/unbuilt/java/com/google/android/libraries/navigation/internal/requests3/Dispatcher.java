/*
 * Starts sending a ProtoMessage for a SessionKey, given a Listener and an Executor, and returns a
 * Completable that reports when the work is done.
 */
package com.google.android.libraries.navigation.internal.requests3;

import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.session.SessionKey;

import java.util.concurrent.Executor;

public interface Dispatcher {
    public Completable start(ProtoMessage message, SessionKey sessionKey, Listener listener, Executor executor);
}
