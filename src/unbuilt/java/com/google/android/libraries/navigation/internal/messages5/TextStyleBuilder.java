/*
 * Extendable builder for TextStyle, started from the registered default, which already holds
 * constructor defaults such as maxLines -1 and minLines 1.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class TextStyleBuilder extends com.google.android.libraries.navigation.internal.protobuf.ExtendableBuilder implements com.google.android.libraries.navigation.internal.protobuf.ExtendableMessageOrBuilder {
    public TextStyleBuilder() {
        super(com.google.android.libraries.navigation.internal.messages5.TextStyle.defaultInstance);
    }
}
