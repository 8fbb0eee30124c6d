/*
 * Builder for LayoutBox messages, seeded with LayoutBox's shared default instance; reading that
 * field loads LayoutBox and runs its static block first.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class LayoutBoxBuilder extends com.google.android.libraries.navigation.internal.protobuf.Builder implements com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder {
    public LayoutBoxBuilder() {
        super(com.google.android.libraries.navigation.internal.messages5.LayoutBox.defaultInstance);
    }
}
