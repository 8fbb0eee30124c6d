/*
 * Provides the builder that EmptyMessageA returns for request 5, seeded with EmptyMessageA's
 * shared default instance.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageBuilderA extends Builder implements MessageLiteOrBuilder {
    public EmptyMessageBuilderA() {
        super(EmptyMessageA.DEFAULT_INSTANCE);
    }
}
