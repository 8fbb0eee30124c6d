/*
 * Builder for ToggleSetting, seeded with the shared default instance, whose count is 0 and whose
 * flag is false.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class ToggleSettingBuilder extends MessageBuilder2 implements Database {
    public ToggleSettingBuilder() {
        super(ToggleSetting.DEFAULT_INSTANCE);
    }
}
