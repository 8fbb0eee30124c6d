/*
 * Runnable queued by SingleResultCallback that hands the callback's result, read when it runs, to
 * the loader's listener, and skips the call if no listener is set at that moment.
 */
package com.google.android.libraries.navigation.internal.imageloader;

public final class ListenerNotifyRunnable implements Runnable {
    public final SingleResultCallback owner;

    public ListenerNotifyRunnable(SingleResultCallback singleResultCallback) {
        this.owner = singleResultCallback;
    }

    @Override
    public final void run() {
        if (this.owner.imageLoader.listener != null) {
            this.owner.imageLoader.listener.onPointLoaded(this.owner.result);
        }
    }
}
