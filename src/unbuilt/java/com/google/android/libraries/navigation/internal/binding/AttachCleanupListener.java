/*
 * Attach-state listener with an added onCleanup callback that implementers must supply.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.view.View;

public interface AttachCleanupListener extends View.OnAttachStateChangeListener {
    void onCleanup();
}
