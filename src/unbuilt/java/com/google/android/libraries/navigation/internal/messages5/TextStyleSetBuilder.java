/*
 * Builder for TextStyleSet, seeded with its default instance, whose three repeated fields start as
 * shared empty lists.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class TextStyleSetBuilder extends com.google.android.libraries.navigation.internal.protobuf.Builder implements com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder {
    public TextStyleSetBuilder() {
        super(com.google.android.libraries.navigation.internal.messages5.TextStyleSet.defaultInstance);
    }
}
