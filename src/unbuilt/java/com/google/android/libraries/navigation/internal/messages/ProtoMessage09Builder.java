/*
 * Starts a library Builder from ProtoMessage09's registered default instance. Reading that field
 * first runs ProtoMessage09's static initializer.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage09Builder extends Builder implements MessageLiteOrBuilder {
    public ProtoMessage09Builder() {
        super(ProtoMessage09.defaultInstance);
    }
}
