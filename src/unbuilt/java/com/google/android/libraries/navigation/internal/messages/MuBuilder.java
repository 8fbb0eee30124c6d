/*
 * Builder seeded with the value read from ProtoMessageOne2.defaultInstance, which is passed
 * straight to the MessageBuilder2 constructor.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.runtime.Database;
import com.google.android.libraries.navigation.internal.runtime.MessageBuilder2;

public final class MuBuilder extends MessageBuilder2 implements Database {
    public MuBuilder() {
        super(ProtoMessageOne2.defaultInstance);
    }
}
