/*
 * Passes HeaderRequestPair's shared default instance to MessageBuilder2; HeaderRequestPair's
 * dispatch creates one of these for its builder case.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class HeaderRequestPairBuilder extends com.google.android.libraries.navigation.internal.proto.MessageBuilder2 implements com.google.android.libraries.navigation.internal.proto.Database {
    public HeaderRequestPairBuilder() {
        super(HeaderRequestPair.DEFAULT_INSTANCE);
    }
}
