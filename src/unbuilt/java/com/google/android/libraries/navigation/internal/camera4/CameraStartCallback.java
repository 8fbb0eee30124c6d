/*
 * Starts the camera once after an operation finishes: the first onFinished queues a
 * CameraStartTask on the helper's executor and marks the helper started, so later calls return
 * early. The executor must be set before then, or checkNotNull fails.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.uihost.OnFinishedListener;

import java.util.concurrent.Executor;

public final class CameraStartCallback implements OnFinishedListener {
    public final LocationMapHelper owner;

    public CameraStartCallback(LocationMapHelper locationMapHelper) {
        this.owner = locationMapHelper;
    }

    @Override // com.google.android.libraries.navigation.internal.uihost.OnFinishedListener
    public final void onFinished() {
        LocationMapHelper locationMapHelper = this.owner;
        if (locationMapHelper.started) {
            return;
        }
        Executor executor = locationMapHelper.executor;
        Preconditions.checkNotNull(executor);
        executor.execute(new CameraStartTask(locationMapHelper));
        locationMapHelper.started = true;
    }
}
