/*
 * Starts an extendable library builder from ProtoMessage11's registered default instance. Reading
 * that field first runs ProtoMessage11's static initializer.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.protobuf.ExtendableBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ExtendableMessageOrBuilder;

public final class ProtoMessage11Builder extends ExtendableBuilder implements ExtendableMessageOrBuilder {
    public ProtoMessage11Builder() {
        super(ProtoMessage11.defaultInstance);
    }
}
