/*
 * Builder for TripStep whose constructor passes TripStep.defaultInstance to the Builder
 * superclass.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class TripStepBuilder extends Builder implements MessageLiteOrBuilder {
    public TripStepBuilder() {
        super(TripStep.defaultInstance);
    }
}
