/*
 * Answers a single requester with an already-built navigator; NavigatorProvider posts it to
 * callbackExecutor.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;

final class SingleNavigatorListenerTask implements Runnable {
    final NavigationApi.NavigatorListener listener;
    final Navigator navigator;


    @Override
    public final void run() {
        NavigationApi.NavigatorListener listener = this.listener;
        // Only success is delivered here, because the provider creates this task only once a
        // navigator exists.
        listener.onNavigatorReady(this.navigator);
    }


    public SingleNavigatorListenerTask(NavigationApi.NavigatorListener listener, Navigator navigator) {
        this.listener = listener;
        this.navigator = navigator;
    }
}
