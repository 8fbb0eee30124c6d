/*
 * Builder seeded with the value read from ProtoMessageFive2.defaultInstance, which is passed
 * straight to the MessageBuilder2 constructor.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.runtime.Database;
import com.google.android.libraries.navigation.internal.runtime.MessageBuilder2;

public final class NuBuilder extends MessageBuilder2 implements Database {
    public NuBuilder() {
        super(ProtoMessageFive2.defaultInstance);
    }
}
