/*
 * Builder for KeyParamsData, started from KeyParamsData.DEFAULT_INSTANCE; creating one first loads
 * that class and its static block.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class KeyParams extends MessageBuilder2<KeyParamsData, KeyParams> implements Database {
    public KeyParams() {
      super(KeyParamsData.DEFAULT_INSTANCE);
   }
}
