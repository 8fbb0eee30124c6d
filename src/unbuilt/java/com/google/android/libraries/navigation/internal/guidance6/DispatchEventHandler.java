/*
 * Event-bus handler that routes bus events to a DismissPromptHandler, held as the superclass
 * target. The eventType given at construction picks the action. A value of 0 dismisses the prompt
 * through the handler, and any other value forwards to the controller's prompt listener.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.controls.PromptListener;
import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.model.EmptyUpdate;
import com.google.android.libraries.navigation.internal.model.SegmentWithFlag;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

public final class DispatchEventHandler extends EventHandler {
    private final int eventType;

    public DispatchEventHandler(int eventType, Class eventClass, DismissPromptHandler dismissPromptHandler, ThreadChecker threadChecker) {
        super(eventClass, dismissPromptHandler, threadChecker);
        this.eventType = eventType;
    }

    @Override
    protected final void handleEvent(Event2 event) {
        // Nonzero types only notify the prompt listener, read through the target's controller.
        // With no listener set, the event is dropped without any other effect.
        if (this.eventType != 0) {
            DismissPromptHandler dismissPromptHandler = (DismissPromptHandler) this.target;
            EmptyUpdate emptyUpdate = (EmptyUpdate) event;
            PromptListener promptListener = dismissPromptHandler.controller.promptListener;
            if (promptListener != null) {
                promptListener.onPrompt();
                return;
            }
            return;
        }
        // Type 0 calls the target's dismissPrompt, which starts the route controller under a trace
        // span.
        DismissPromptHandler dismissPromptHandler2 = (DismissPromptHandler) this.target;
        SegmentWithFlag segmentWithFlag = (SegmentWithFlag) event;
        dismissPromptHandler2.dismissPrompt();
    }
}
