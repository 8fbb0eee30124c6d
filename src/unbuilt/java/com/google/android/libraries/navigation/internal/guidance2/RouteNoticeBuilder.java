package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

/**
 * Builder for RouteNotice messages that passes RouteNotice.DEFAULT_INSTANCE to the base Builder;
 * RouteNotice's dynamicMethod returns a new one for method 5.
 */
public final class RouteNoticeBuilder extends Builder implements MessageLiteOrBuilder {
    public RouteNoticeBuilder() {
        super(com.google.android.libraries.navigation.internal.guidance2.RouteNotice.DEFAULT_INSTANCE);
    }
}
