/*
 * Builder for Flags, seeded with Flags.DEFAULT_INSTANCE; reading that field runs the Flags static
 * initializer before MessageBuilder2 receives the instance.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class FlagsBuilder extends MessageBuilder2 implements Database {
    public FlagsBuilder() {
        super(Flags.DEFAULT_INSTANCE);
    }
}
