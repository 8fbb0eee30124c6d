/*
 * Builder for Line messages that hands Line.DEFAULT_INSTANCE to the base Builder; that instance
 * comes from Line's static block.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class LineBuilder extends Builder implements MessageLiteOrBuilder {
    public LineBuilder() {
        super(com.google.android.libraries.navigation.internal.guidance2.Line.DEFAULT_INSTANCE);
    }
}
