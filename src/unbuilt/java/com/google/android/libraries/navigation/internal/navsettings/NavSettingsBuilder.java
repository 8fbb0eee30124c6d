/*
 * Builder for NavSettings messages, seeded with NavSettings.DEFAULT_INSTANCE; NavSettings'
 * dispatcher creates one for typeId 5.
 */
package com.google.android.libraries.navigation.internal.navsettings;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class NavSettingsBuilder extends MessageBuilder2 implements Database {
    public NavSettingsBuilder() {
        super(NavSettings.DEFAULT_INSTANCE);
    }
}
