/*
 * Event sink used when posting an action: accept casts each listener to ActionListener and calls
 * onAction, while the sentinel stays on the dispatcher.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.navigation.internal.yg.EventSink;

public final class ActionDispatcher implements EventSink {
    public final Sentinel sentinel;

    public ActionDispatcher(Sentinel sentinel) {
        this.sentinel = sentinel;
    }

    @Override // com.google.android.libraries.navigation.internal.yg.EventSink
    public final void accept(Object classToPublishTo) {
        ((ActionListener) classToPublishTo).onAction();
    }
}
