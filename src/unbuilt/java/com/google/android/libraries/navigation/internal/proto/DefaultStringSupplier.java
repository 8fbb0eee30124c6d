/*
 * Unlike the flag suppliers, implements ConfigSource and yields a string setting read from the
 * owner's settings store under SettingKey.aliasNoOpWCopy.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;

public final class DefaultStringSupplier implements ConfigSource {

    public final GlViewCreatorOwner owner;

    public DefaultStringSupplier(GlViewCreatorOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // Reads through the owner's store on each call, so nothing is cached here.
        return this.owner.settingsStore.getString(SettingKey.aliasNoOpWCopy, "");
    }
}
