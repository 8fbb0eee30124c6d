/*
 * Builder for RangePair; its constructor passes RangePair.DEFAULT_INSTANCE to MessageBuilder2 as
 * the message it starts from.
 */
package com.google.android.libraries.navigation.internal.aac;

import com.google.android.libraries.navigation.internal.ado.MessageBuilder2;
import com.google.android.libraries.navigation.internal.ado.Database;

public final class PairBuilder extends MessageBuilder2 implements Database {
    public PairBuilder() {
        super(RangePair.DEFAULT_INSTANCE);
    }
}
