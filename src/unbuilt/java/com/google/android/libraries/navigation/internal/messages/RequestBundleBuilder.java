/*
 * Passes RequestBundle's shared default instance to MessageBuilder2; RequestBundle's dispatch
 * returns one from its builder case.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class RequestBundleBuilder extends com.google.android.libraries.navigation.internal.proto.MessageBuilder2 implements com.google.android.libraries.navigation.internal.proto.Database {
    public RequestBundleBuilder() {
        super(RequestBundle.DEFAULT_INSTANCE);
    }
}
