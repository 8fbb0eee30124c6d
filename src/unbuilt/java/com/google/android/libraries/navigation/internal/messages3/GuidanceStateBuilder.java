/*
 * Provides a builder for GuidanceState that starts from GuidanceState.DEFAULT_INSTANCE;
 * GuidanceState creates one for request 5.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class GuidanceStateBuilder extends Builder implements MessageLiteOrBuilder {
    public GuidanceStateBuilder() {
        super(GuidanceState.DEFAULT_INSTANCE);
    }
}
