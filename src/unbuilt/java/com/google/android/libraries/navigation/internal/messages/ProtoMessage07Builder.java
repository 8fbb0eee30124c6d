/*
 * Starts a library Builder from ProtoMessage07's registered default instance. Reading that field
 * first runs ProtoMessage07's static initializer.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage07Builder extends Builder implements MessageLiteOrBuilder {
    public ProtoMessage07Builder() {
        super(ProtoMessage07.defaultInstance);
    }
}
