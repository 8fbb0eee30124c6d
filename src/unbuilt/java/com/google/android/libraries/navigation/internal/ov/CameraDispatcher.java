/*
 * Event sink used for camera idle posts: accept casts each listener to RunListener and calls run,
 * while the camera idle value stays on the dispatcher.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.navigation.internal.yg.EventSink;

public final class CameraDispatcher implements EventSink {
    public final CameraIdle cameraIdle;

    public CameraDispatcher(CameraIdle cameraIdle) {
        this.cameraIdle = cameraIdle;
    }

    @Override // com.google.android.libraries.navigation.internal.yg.EventSink
    public final void accept(Object classToPublishTo) {
        ((RunListener) classToPublishTo).run();
    }
}
