/*
 * Starts a library Builder from ProtoMessage10's registered default instance. Reading that field
 * first runs ProtoMessage10's static initializer.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage10Builder extends Builder implements MessageLiteOrBuilder {
    public ProtoMessage10Builder() {
        super(ProtoMessage10.defaultInstance);
    }
}
