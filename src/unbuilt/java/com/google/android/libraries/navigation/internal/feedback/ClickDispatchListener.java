package com.google.android.libraries.navigation.internal.feedback;

import android.view.View;

import com.google.android.libraries.navigation.internal.access.FrameworkAccess;
import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.interactions.InteractionLogging;
import com.google.android.libraries.navigation.internal.logging.EventDispatcher;
import com.google.android.libraries.navigation.internal.logging.LoggedEvent;

/**
 * Listener that records a click event for the bound view and forwards the click to a
 * {@link View.OnClickListener} or an {@link EvalContext.ClickCallback} target.
 */
final class ClickDispatchListener implements View.OnClickListener {
    final View view;
    final Object target;
    final BindingContext tracker;
    final ViewAttributeBinder controller;

    public ClickDispatchListener(ViewAttributeBinder controller, View view, Object target, BindingContext tracker) {
        this.view = view;
        this.target = target;
        this.tracker = tracker;
        this.controller = controller;
    }

    /**
     * Forwards the click while the click event is set on the bound view, then clears it.
     * Throws if the target is of an unsupported type.
     */
    @Override
    public final void onClick(View view) {

        EventDispatcher host = controller.host;
        View dispatchView = this.view;
        LoggedEvent event = InteractionLogging.createClickEvent(host, view);
        FrameworkAccess owner = FrameworkAccess.I_AM_THE_FRAMEWORK;
        // The event is set on the bound view, not the clicked view, for the duration of the
        // forwarded call.
        InteractionLogging.setCurrentEvent(owner, dispatchView, event);
        boolean supported = false;
        if (target instanceof View.OnClickListener) {
            // A listener target is skipped without an eval context but still counts as supported,
            // so no exception is thrown.
            if (tracker.evalContext != null) {
                ((View.OnClickListener) target).onClick(view);
            }
            supported = true;
        } else if (target instanceof EvalContext.ClickCallback) {
            EvalContext evalContext = tracker.evalContext;
            if (evalContext != null) {
                ((EvalContext.ClickCallback) target).handleClick(evalContext, view);
            }
            supported = true;
        }
        // Cleared before the unsupported-type check so the event never stays set after the throw.
        // If the target itself throws, this line is not reached.
        InteractionLogging.setCurrentEvent(owner, this.view, null);
        // Only targets that are neither listener type reach here; a null target also throws.
        if (!supported) {
            throw new RuntimeException("Can't apply method to an unsupported type.");
        }
    }
}
