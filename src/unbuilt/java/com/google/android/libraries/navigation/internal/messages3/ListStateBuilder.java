/*
 * Provides a builder for ListState seeded with ListState.DEFAULT_INSTANCE; ListState returns one
 * for request 5.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ListStateBuilder extends Builder implements MessageLiteOrBuilder {
    public ListStateBuilder() {
        super(ListState.DEFAULT_INSTANCE);
    }
}
