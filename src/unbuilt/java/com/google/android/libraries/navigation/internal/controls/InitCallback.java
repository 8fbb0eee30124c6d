/*
 * Ties one init attempt to the provider and environment. Every outcome, both success code 0 and
 * failure codes, reaches the provider through onError.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.environment.NavEnvironment;

import java.util.concurrent.Executor;

final class InitCallback {
    final NavEnvironment environment;
    final NavigatorProvider provider;


    public InitCallback(NavigatorProvider provider, NavEnvironment environment) {
        this.environment = environment;
        this.provider = provider;
    }

    /**
     * Hops to the provider's uiExecutor, so onInitComplete runs there whichever thread reported
     * the result.
     */
    public final void onError(@NavigationApi.ErrorCode int errorCode) {
        ErrorDeliveryTask task = new ErrorDeliveryTask(this, errorCode);
        Executor executor = this.provider.uiExecutor;
        executor.execute(task);
    }
}
