/*
 * Starts a library Builder from ProtoMessage02's registered default instance. Reading that field
 * first runs ProtoMessage02's static initializer.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage02Builder extends Builder implements MessageLiteOrBuilder {
    public ProtoMessage02Builder() {
        super(ProtoMessage02.defaultInstance);
    }
}
