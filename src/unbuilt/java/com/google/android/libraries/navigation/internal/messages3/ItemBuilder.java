/*
 * Builder for Item; its constructor hands Item.defaultInstance to the superclass, so building
 * starts from the registered default.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ItemBuilder extends GeneratedMessageLite.Builder<Item, ItemBuilder> implements MessageLiteOrBuilder {
    public ItemBuilder() {
        super(Item.defaultInstance);
    }
}
