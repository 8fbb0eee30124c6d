/*
 * Builder for Item messages; the constructor passes Item.DEFAULT_INSTANCE to the base Builder, so
 * reading that field runs Item's static initializer first.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ItemBuilder extends Builder implements MessageLiteOrBuilder {
    public ItemBuilder() {
        super(com.google.android.libraries.navigation.internal.guidance2.Item.DEFAULT_INSTANCE);
    }
}
