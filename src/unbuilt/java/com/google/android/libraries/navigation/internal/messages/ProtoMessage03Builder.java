/*
 * Starts a library Builder from ProtoMessage03's registered default instance. Reading that field
 * first runs ProtoMessage03's static initializer.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage03Builder extends Builder implements MessageLiteOrBuilder {
    public ProtoMessage03Builder() {
        super(ProtoMessage03.defaultInstance);
    }
}
