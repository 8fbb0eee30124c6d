/*
 * Delivers one init result to the provider while timing it as a service-ready marker event.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.validation.MarkerEvent;
import com.google.android.libraries.navigation.internal.vi.NetworkSampleSink;

final class ErrorDeliveryTask implements Runnable {
    final InitCallback owner;
    final int errorCode;


    @Override
    public final void run() {
        // The marker span is opened before onInitComplete so the measured interval covers
        // navigator creation.
        NetworkSampleSink sink = this.owner.environment.getEventBus().start(MarkerEvent.NAVIGATION_SERVICE_READY);
        InitCallback callback = this.owner;
        callback.provider.onInitComplete(callback.environment, this.errorCode);
        // The span is closed with the same error code that the provider received.
        sink.onFinished(this.errorCode);
    }


    public ErrorDeliveryTask(InitCallback initCallback, int errorCode) {
        this.errorCode = errorCode;
        this.owner = initCallback;
    }
}
