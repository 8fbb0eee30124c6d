/*
 * Watches accessibility events that child views send up through the host and tells the owning
 * prompt controller whenever a child gains accessibility focus.
 */
package com.google.android.libraries.navigation.internal.prompt3;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

final class PromptAccessibilityDelegate extends View.AccessibilityDelegate {
    final PromptController owner;

    public PromptAccessibilityDelegate(PromptController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            this.owner.onAccessibilityFocused();
        }

        // Still defers to the default handling, so the event is sent on as usual after the owner
        // is told.
        return super.onRequestSendAccessibilityEvent(host, child, event);
    }
}
