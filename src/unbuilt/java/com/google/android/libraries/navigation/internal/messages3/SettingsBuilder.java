/*
 * Builds Settings2 messages and adds a bulk append of Route values to the items list, first making
 * sure the message and that list may be changed.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.AbstractMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.Internal;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class SettingsBuilder extends GeneratedMessageLite.Builder<Settings2, SettingsBuilder> implements MessageLiteOrBuilder {
    public SettingsBuilder() {
        super(Settings2.defaultInstance);
    }

    /**
     * Appends in iteration order after existing items; the library's addAll throws
     * NullPointerException on a null element.
     */
    public final void addAllItems(Iterable<? extends Route> values) {
        // A builder whose message is no longer mutable copies it first, so messages already built
        // are left unchanged.
        if (!this.instance.isMutable()) {
            copyOnWriteInternal();
        }
        Settings2 settings = (Settings2) this.instance;
        Settings2 defaultInstance = Settings2.defaultInstance;
        Internal.ProtobufList items = settings.items;
        // a shared list is copied before it is appended to
        if (!items.isModifiable()) {
            settings.items = GeneratedMessageLite.mutableCopy(items);
        }
        AbstractMessageLite.addAll(values, settings.items);
    }
}
