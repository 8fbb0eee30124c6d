/*
 * Passes HeaderedRequest's shared default instance to MessageBuilder2; HeaderedRequest's dispatch
 * creates one for its builder case.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class HeaderedRequestBuilder extends com.google.android.libraries.navigation.internal.proto.MessageBuilder2 implements com.google.android.libraries.navigation.internal.proto.Database {
    public HeaderedRequestBuilder() {
        super(HeaderedRequest.DEFAULT_INSTANCE);
    }
}
