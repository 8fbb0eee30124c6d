/*
 * Event sink used for touch posts: accept casts each listener to TouchListener and passes it the
 * stored touch event.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.navigation.internal.yg.EventSink;

public final class TouchDispatcher implements EventSink {
    public final TouchEvent touchEvent;

    public TouchDispatcher(TouchEvent touchEvent) {
        this.touchEvent = touchEvent;
    }

    @Override // com.google.android.libraries.navigation.internal.yg.EventSink
    public final void accept(Object classToPublishTo) {
        ((TouchListener) classToPublishTo).onTouch(this.touchEvent);
    }
}
