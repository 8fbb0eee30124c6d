/*
 * Provider that builds a new NotificationSummaryBuilder on each get. The Application is read
 * straight from the first source's ProviderHolder instance field rather than through get, so that
 * source must be a ProviderHolder. The LaunchInfo comes from the second source's get. A wrong type
 * fails with ClassCastException at get time.
 */
package com.google.android.libraries.navigation.internal.tb;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aes.Provider2;
import com.google.android.libraries.navigation.internal.aes.ProviderHolder;
import com.google.android.libraries.navigation.internal.afp.ConfigSource;
import com.google.android.libraries.navigation.internal.rx.LaunchInfo;

public final class NotificationSummaryBuilderFactory implements Provider2 {
    private final ConfigSource applicationProvider;
    private final ConfigSource launchInfoProvider;

    public NotificationSummaryBuilderFactory(ConfigSource applicationProvider, ConfigSource launchInfoProvider) {
        this.applicationProvider = applicationProvider;
        this.launchInfoProvider = launchInfoProvider;
    }

    @Override // com.google.android.libraries.navigation.internal.aes.Provider2
    public final Object get() {
        return new NotificationSummaryBuilder((Application) ((ProviderHolder) this.applicationProvider).instance, (LaunchInfo) this.launchInfoProvider.get());
    }
}
