/*
 * Extendable builder for TimingRecord, started from TimingRecord's registered default instance;
 * reading that field triggers TimingRecord's static block if it has not yet run.
 */
package com.google.android.libraries.navigation.internal.messages5;

public final class TimingRecordBuilder extends com.google.android.libraries.navigation.internal.protobuf.ExtendableBuilder implements com.google.android.libraries.navigation.internal.protobuf.ExtendableMessageOrBuilder {
    public TimingRecordBuilder() {
        super(com.google.android.libraries.navigation.internal.messages5.TimingRecord.defaultInstance);
    }
}
