/*
 * Binds one attribute to click handling. For an XmlAttribute key of ordinal 140 on a request that
 * has a view, apply passes the value to the dispatcher as the click target, and clear passes null.
 * Any other key, or a request with no view, returns false and does nothing.
 */
package com.google.android.libraries.navigation.internal.actions;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.BindingKey;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder2;
import com.google.android.libraries.navigation.internal.binding.XmlAttribute;

public final class ViewActionHandler implements PropertyBinder2 {
    final ActionDispatcher dispatcher;

    public ViewActionHandler(ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean apply(BindingKey key, Object value, BindingContext request) {
        if (key instanceof XmlAttribute && ((XmlAttribute) key).ordinal() == 140) {
            View view = request.view;
            if (view != null) {
                this.dispatcher.dispatch(value, view, request);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean clear(BindingKey key, BindingContext request) {
        // Mirrors the check in apply exactly, so any change to the key test must go into both
        // methods.
        if (key instanceof XmlAttribute && ((XmlAttribute) key).ordinal() == 140) {
            View view = request.view;
            if (view != null) {
                this.dispatcher.dispatch(null, view, request);
                return true;
            }
        }
        return false;
    }
}
