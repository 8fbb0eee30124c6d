/*
 * Starts a library Builder from ProtoMessage12's default instance. Reading that static field first
 * runs ProtoMessage12's class initialization.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage12Builder extends Builder implements MessageLiteOrBuilder {
    public ProtoMessage12Builder() {
        super(ProtoMessage12.defaultInstance);
    }
}
