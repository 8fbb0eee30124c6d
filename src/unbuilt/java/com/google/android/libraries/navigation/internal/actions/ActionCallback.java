/*
 * Declares the contract for handling a view event within an evaluation context, and exposes a
 * shared no-op constant.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.events.ViewEvent;

public interface ActionCallback {
    public static final NoopCallback NO_OP = NoopCallback.INSTANCE;

    void handle(EvalContext evalContext, ViewEvent viewEvent);
}
