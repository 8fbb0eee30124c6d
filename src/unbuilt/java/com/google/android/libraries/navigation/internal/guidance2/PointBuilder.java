package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

/**
 * Builder for Point2 messages that passes Point2.DEFAULT_INSTANCE to the base Builder; Point2's
 * dynamicMethod creates one for method 5.
 */
public final class PointBuilder extends Builder implements MessageLiteOrBuilder {
    public PointBuilder() {
        super(com.google.android.libraries.navigation.internal.guidance2.Point2.DEFAULT_INSTANCE);
    }
}
