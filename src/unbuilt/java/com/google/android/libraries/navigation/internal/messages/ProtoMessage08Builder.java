/*
 * Starts a library Builder from ProtoMessage08's registered default instance. Reading that field
 * first runs ProtoMessage08's static initializer.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage08Builder extends Builder implements MessageLiteOrBuilder {
    public ProtoMessage08Builder() {
        super(ProtoMessage08.defaultInstance);
    }
}
