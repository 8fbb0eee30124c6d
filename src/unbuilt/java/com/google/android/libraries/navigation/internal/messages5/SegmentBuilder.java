/*
 * Extendable builder for Segment, seeded with Segment's registered default instance; reading that
 * field first runs Segment's static initializer.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class SegmentBuilder extends com.google.android.libraries.navigation.internal.protobuf.ExtendableBuilder implements com.google.android.libraries.navigation.internal.protobuf.ExtendableMessageOrBuilder {
    public SegmentBuilder() {
        super(com.google.android.libraries.navigation.internal.messages5.Segment.defaultInstance);
    }
}
