/*
 * Starts a library Builder from ProtoMessage05's registered default instance. Reading that field
 * first runs ProtoMessage05's static initializer.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage05Builder extends Builder implements MessageLiteOrBuilder {
    public ProtoMessage05Builder() {
        super(ProtoMessage05.defaultInstance);
    }
}
