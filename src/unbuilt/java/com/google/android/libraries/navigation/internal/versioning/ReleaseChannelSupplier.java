/*
 * A provider whose get always returns the RELEASE channel constant, checked to be non-null before
 * it is returned; the value depends on no input or state.
 */
package com.google.android.libraries.navigation.internal.versioning;

import com.google.android.libraries.navigation.internal.inject.Checks;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.routing.ReleaseChannel;

public final class ReleaseChannelSupplier implements Provider2 {
    @Override // com.google.android.libraries.navigation.internal.inject.Provider2
    public final Object get() {
        ReleaseChannel channel = ReleaseChannel.RELEASE;
        Checks.checkNotNull(channel);
        return channel;
    }
}
