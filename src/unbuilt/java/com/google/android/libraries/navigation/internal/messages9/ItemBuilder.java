/*
 * Builder for ItemMessage, seeded through its superclass with the default instance that
 * ItemMessage's static initializer creates.
 */
package com.google.android.libraries.navigation.internal.messages9;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class ItemBuilder extends MessageBuilder2 implements Database {
    public ItemBuilder() {
        super(ItemMessage.DEFAULT_INSTANCE);
    }
}
