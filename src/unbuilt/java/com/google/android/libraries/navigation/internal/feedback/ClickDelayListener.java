package com.google.android.libraries.navigation.internal.feedback;

import android.os.Message;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Delays click delivery by the pressed-state duration; a new click replaces any pending one.
 */
final class ClickDelayListener implements View.OnClickListener {
    final ViewAttributeBinder controller;

    public ClickDelayListener(ViewAttributeBinder controller) {
        this.controller = controller;
    }

    /**
     * Drops any pending click and posts this view to the controller's handler after the
     * pressed-state duration.
     */
    @Override
    public final void onClick(View view) {
        // Passing null clears every pending callback and message on this handler, so a quicker
        // second click cancels the earlier one instead of both firing.
        controller.mainHandler.removeCallbacksAndMessages(null);
        Message message = Message.obtain();
        message.obj = view;
        // Delivery waits until the pressed state has been shown before acting.
        long l = ViewConfiguration.getPressedStateDuration();
        controller.mainHandler.sendMessageDelayed(message, l);
    }
}
