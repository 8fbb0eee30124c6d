/*
 * Builder for Coordinate messages; its constructor seeds the builder with
 * Coordinate.defaultInstance, which loads Coordinate and registers that default first.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class CoordinateBuilder extends GeneratedMessageLite.Builder<Coordinate, CoordinateBuilder> implements MessageLiteOrBuilder {
    public CoordinateBuilder() {
        super(Coordinate.defaultInstance);
    }
}
