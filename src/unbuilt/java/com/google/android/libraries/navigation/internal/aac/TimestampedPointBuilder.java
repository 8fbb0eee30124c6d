package com.google.android.libraries.navigation.internal.aac;

import com.google.android.libraries.navigation.internal.ado.MessageBuilder2;
import com.google.android.libraries.navigation.internal.ado.Database;

/**
 * Builder whose constructor passes TimestampedPoint.DEFAULT_INSTANCE to MessageBuilder2, so every
 * builder begins from the shared default message.
 */
public final class TimestampedPointBuilder extends MessageBuilder2 implements Database {
    public TimestampedPointBuilder() {
        super(TimestampedPoint.DEFAULT_INSTANCE);
    }
}
