/*
 * Builder for Stats; the superclass constructor gets Stats.defaultInstance, so every builder
 * starts from that default.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class StatsBuilder extends GeneratedMessageLite.Builder<Stats, StatsBuilder> implements MessageLiteOrBuilder {
    public StatsBuilder() {
        super(Stats.defaultInstance);
    }
}
