/*
 * Starts a library Builder from ProtoMessage06's registered default instance. Reading that field
 * first runs ProtoMessage06's static initializer.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage06Builder extends Builder implements MessageLiteOrBuilder {
    public ProtoMessage06Builder() {
        super(ProtoMessage06.defaultInstance);
    }
}
