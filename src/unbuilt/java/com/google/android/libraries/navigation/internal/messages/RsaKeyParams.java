/*
 * Builder for RsaKeyParamsData, started from RsaKeyParamsData.DEFAULT_INSTANCE, so creating one
 * first loads that class and runs its static block.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class RsaKeyParams extends MessageBuilder2<RsaKeyParamsData, RsaKeyParams> implements Database {
    public RsaKeyParams() {
      super(RsaKeyParamsData.DEFAULT_INSTANCE);
   }
}
