/*
 * Provides a builder whose constructor seeds it with Empty.DEFAULT_INSTANCE, so building starts
 * from Empty's shared default instance.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class PolicyBuilder extends Builder implements MessageLiteOrBuilder {
    public PolicyBuilder() {
        super(Empty.DEFAULT_INSTANCE);
    }
}
