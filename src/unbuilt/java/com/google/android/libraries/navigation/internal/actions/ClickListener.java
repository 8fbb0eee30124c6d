/*
 * Handles a click on a bound view. It tracks the event, forwards the click to the stored target,
 * then tracks again with a null event. A plain click listener target gets just the view. An
 * EvalContextListener target gets the request's eval context and the view, but only when that
 * context is non-null. Any other target type throws, after the second tracking call has run.
 */
package com.google.android.libraries.navigation.internal.actions;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.EvalContextListener;
import com.google.android.libraries.navigation.internal.eventtracking.EventTracker;
import com.google.android.libraries.navigation.internal.eventsource.EventSource;
import com.google.android.libraries.navigation.internal.events.EventDispatcher;
import com.google.android.libraries.navigation.internal.events.ViewEvent;

final class ClickListener implements View.OnClickListener {

    /**
     * Must be a View.OnClickListener or an EvalContextListener; any other type is accepted here
     * and fails only when a click arrives.
     */
    final Object target;
    final BindingContext request;
    final ActionDispatcher owner;

    public ClickListener(ActionDispatcher ownerArg, Object target, BindingContext request) {
        this.target = target;
        this.request = request;
        this.owner = ownerArg;
    }

    @Override
    public final void onClick(View view) {
        EventDispatcher eventBus = this.owner.eventBus;
        // The event is derived from the owning dispatcher's event bus and this view.
        ViewEvent viewEvent = EventTracker.eventFor(eventBus, view);
        EventTracker.track(EventSource.I_AM_THE_FRAMEWORK, view, viewEvent);
        boolean handled = false;
        Object obj = this.target;
        // A supported target counts as handled even when no eval context is bound.
        if (obj instanceof View.OnClickListener) {
            View.OnClickListener onClickListener = (View.OnClickListener) obj;
            onClickListener.onClick(view);
            handled = true;
        }
        else if (obj instanceof EvalContextListener) {
            EvalContextListener evalContextListener = (EvalContextListener) obj;
            EvalContext evalContext = this.request.evalContext;
            if (evalContext != null) {
                evalContextListener.handle(evalContext, view);
            }
            handled = true;
        }
        // This runs before the unsupported-type check, so the null-event tracking call happens
        // even when the click then throws.
        EventTracker.track(EventSource.I_AM_THE_FRAMEWORK, view, null);
        if (!handled) {
            obj = this.target;
            throw new RuntimeException(
                    "Can't apply method to an unsupported type. Unexpected type: " + obj.toString());
        }
    }
}
