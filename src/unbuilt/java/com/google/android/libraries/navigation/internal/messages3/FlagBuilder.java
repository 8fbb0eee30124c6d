/*
 * Builder for Flag; passing Flag.defaultInstance to the superclass makes each new builder start
 * from that shared default.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class FlagBuilder extends GeneratedMessageLite.Builder<Flag, FlagBuilder> implements MessageLiteOrBuilder {
    public FlagBuilder() {
        super(Flag.defaultInstance);
    }
}
