/*
 * Builder for Marker2 messages; its only work is to pass Marker2.DEFAULT_INSTANCE to the base
 * Builder constructor as the starting prototype.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class MarkerBuilder2 extends Builder implements MessageLiteOrBuilder {
    public MarkerBuilder2() {
        super(com.google.android.libraries.navigation.internal.guidance2.Marker2.DEFAULT_INSTANCE);
    }
}
