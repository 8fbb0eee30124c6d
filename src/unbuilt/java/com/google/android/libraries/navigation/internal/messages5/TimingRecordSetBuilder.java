/*
 * Builder for TimingRecordSet, seeded with its registered default, whose three repeated fields
 * begin as the shared empty list.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class TimingRecordSetBuilder extends com.google.android.libraries.navigation.internal.protobuf.Builder implements com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder {
    public TimingRecordSetBuilder() {
        super(com.google.android.libraries.navigation.internal.messages5.TimingRecordSet.defaultInstance);
    }
}
