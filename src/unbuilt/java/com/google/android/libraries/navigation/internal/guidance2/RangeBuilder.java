/*
 * Builder for Range messages, seeded with Range.DEFAULT_INSTANCE; Range's dynamicMethod returns a
 * new one for method 5.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class RangeBuilder extends Builder implements MessageLiteOrBuilder {
    public RangeBuilder() {
        super(com.google.android.libraries.navigation.internal.guidance2.Range.DEFAULT_INSTANCE);
    }
}
