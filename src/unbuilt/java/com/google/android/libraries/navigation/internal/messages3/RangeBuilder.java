/*
 * Builder for Range; the superclass receives Range.defaultInstance, so each builder begins from
 * the registered default.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class RangeBuilder extends GeneratedMessageLite.Builder<Range, RangeBuilder> implements MessageLiteOrBuilder {
    public RangeBuilder() {
        super(Range.defaultInstance);
    }
}
