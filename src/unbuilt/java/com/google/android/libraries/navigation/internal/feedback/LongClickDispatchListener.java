/*
 * Turns a long press into a logged long-press event and hands the long click to the target. An
 * event is built through the controller's host only when the pressed view has an element type
 * other than NONE and an element node. Otherwise an empty event is used. The event is set as
 * current on the bound view only while the target runs.
 */
package com.google.android.libraries.navigation.internal.feedback;

import android.view.View;

import com.google.android.libraries.navigation.internal.access.FrameworkAccess;
import com.google.android.libraries.navigation.internal.elements.ElementType;
import com.google.android.libraries.navigation.internal.elements.GestureTrigger;
import com.google.android.libraries.navigation.internal.interactions.InteractionLogging;
import com.google.android.libraries.navigation.internal.logging.ElementNode;
import com.google.android.libraries.navigation.internal.logging.EventDispatcher;
import com.google.android.libraries.navigation.internal.logging.LoggedEvent;
import com.google.android.libraries.navigation.internal.messages8.GestureType;

/**
 * Listener that records a long-press event for the bound view and forwards the long click to a
 * {@link View.OnLongClickListener} target. Reports the long click as handled whenever the target
 * is such a listener.
 */
final class LongClickDispatchListener implements View.OnLongClickListener {

    final View view;
    final Object target;
    final ViewAttributeBinder controller;

    public LongClickDispatchListener(
            ViewAttributeBinder controller, View view, Object target) {
        this.view = view;
        this.target = target;
        this.controller = controller;
    }

    @Override
    public final boolean onLongClick(View view) {
        ElementType value = InteractionLogging.getElementType(view);
        // The fallback for a pressed view with no loggable element type or node, so that a current
        // event is still set.
        LoggedEvent event = LoggedEvent.EMPTY;
        if (value != null && !value.equals(ElementType.NONE)) {
            ElementNode node = InteractionLogging.getElement(view);
            if (node != null) {
                ViewAttributeBinder binder = this.controller;
                GestureTrigger trigger = new GestureTrigger(GestureType.LONG_PRESS);
                event = binder.host.createEvent(node, trigger, value);
            }
        }
        View dispatchView = this.view;
        FrameworkAccess owner = FrameworkAccess.I_AM_THE_FRAMEWORK;
        // Element data comes from the pressed view, but the event is attached to the bound view
        // held by this listener.
        InteractionLogging.setCurrentEvent(owner, dispatchView, event);

        boolean handled;
        // The target's own return value is ignored. Any OnLongClickListener target makes this
        // method report true. Any other target reports false, so the framework treats the long
        // press as unhandled.
        if (target instanceof View.OnLongClickListener) {
            ((View.OnLongClickListener) target).onLongClick(view);
            handled = true;
        } else {
            handled = false;
        }

        // Clears the event set above so it stays attached only for this long click.
        InteractionLogging.setCurrentEvent(owner, this.view, null);

        return handled;
    }
}
