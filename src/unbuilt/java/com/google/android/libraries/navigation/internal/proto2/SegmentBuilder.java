/*
 * Builder for Segment whose constructor passes Segment.defaultInstance to the Builder superclass.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class SegmentBuilder extends Builder implements MessageLiteOrBuilder {
    public SegmentBuilder() {
        super(Segment.defaultInstance);
    }
}
