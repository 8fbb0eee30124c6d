/*
 * Provides a builder for Extras seeded with Extras.DEFAULT_INSTANCE; Extras returns one of these
 * for request 5.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ExtrasBuilder extends Builder implements MessageLiteOrBuilder {
    public ExtrasBuilder() {
        super(Extras.DEFAULT_INSTANCE);
    }
}
