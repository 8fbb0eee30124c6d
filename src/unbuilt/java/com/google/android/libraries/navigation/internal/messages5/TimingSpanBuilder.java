/*
 * Extendable builder for TimingSpan messages, seeded with the default instance that TimingSpan's
 * static block creates and registers.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class TimingSpanBuilder extends com.google.android.libraries.navigation.internal.protobuf.ExtendableBuilder implements com.google.android.libraries.navigation.internal.protobuf.ExtendableMessageOrBuilder {
    public TimingSpanBuilder() {
        super(com.google.android.libraries.navigation.internal.messages5.TimingSpan.defaultInstance);
    }
}
