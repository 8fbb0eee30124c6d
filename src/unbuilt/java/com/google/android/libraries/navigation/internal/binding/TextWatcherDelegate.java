/*
 * Passes text-change events through to a replaceable TextWatcher. The attached flag starts false
 * and is set or cleared only by the attach-state callbacks, so events before the first attach or
 * after a detach are dropped. The holder's evalContext is read again on every event.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class TextWatcherDelegate implements TextWatcher, View.OnAttachStateChangeListener {
    public static final int NONE = 0;
    /**
     * Set by other code in the package; while it is null, events are dropped.
     */
    TextWatcher delegate;
    public boolean attached;
    private final BindingContext holder;

    public TextWatcherDelegate(BindingContext bindingContext) {
        this.holder = bindingContext;
    }

    // Events are forwarded only while the view is attached and the context is bound.
    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.attached && this.holder.evalContext != null) {
            // The field is read once into a local so the null check and the call see the same
            // watcher.
            TextWatcher textWatcher = this.delegate;
            if (textWatcher != null) {
                textWatcher.afterTextChanged(editable);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (this.attached && this.holder.evalContext != null) {
            TextWatcher textWatcher = this.delegate;
            if (textWatcher != null) {
                textWatcher.beforeTextChanged(charSequence, start, count, after);
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (this.attached && this.holder.evalContext != null) {
            TextWatcher textWatcher = this.delegate;
            if (textWatcher != null) {
                textWatcher.onTextChanged(charSequence, start, before, count);
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Only the flag changes here; no listeners are added or removed.
        this.attached = true;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.attached = false;
    }
}
