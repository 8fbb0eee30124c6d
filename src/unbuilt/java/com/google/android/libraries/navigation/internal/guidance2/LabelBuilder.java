/*
 * Builder for Label2, started from Label2.DEFAULT_INSTANCE, whose text is already the empty string
 * and whose number is 0.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class LabelBuilder extends MessageBuilder2 implements Database {
    public LabelBuilder() {
        super(Label2.DEFAULT_INSTANCE);
    }
}
