/*
 * Builder for Segment; each new builder is seeded by the superclass with Segment.defaultInstance.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class SegmentBuilder extends GeneratedMessageLite.Builder<Segment, SegmentBuilder> implements MessageLiteOrBuilder {
    public SegmentBuilder() {
        super(Segment.defaultInstance);
    }
}
