/*
 * Builder for MapLabel messages, started from MapLabel's registered default instance, whose
 * strings are already empty rather than null.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class MapLabelBuilder extends com.google.android.libraries.navigation.internal.protobuf.Builder implements com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder {
    public MapLabelBuilder() {
        super(com.google.android.libraries.navigation.internal.messages5.MapLabel.defaultInstance);
    }
}
