package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.concurrent.Callback;
import com.google.android.libraries.navigation.internal.concurrent.PendingResult;
import com.google.android.libraries.navigation.internal.logging.LogUtil;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

import java.util.List;

/**
 * Receives the three loaded map styles and passes them on as a {@link StyleSupplier}.
 */
final class StylesCallback implements Callback {

    final PendingResult target;

    public StylesCallback(final PendingResult target) {
        this.target = target;
    }

    @Override
    public final void onFailure(final Throwable exc) {
        // A failure is logged and fails target, so a waiter on it finishes.
        LogUtil.log(
                "A problem occurred while waiting for the MapStyles to become ready:",
                '\u0082');
        this.target.setException(exc);
    }

    @Override
    public final void onSuccess(final Object result) {
        // The result must be a list of at least three ResourceHandles. Positions 0, 1 and 2 become
        // primary, secondary and tertiary.
        final List output = (List) result;
        final StyleSupplier styles = new StyleSupplier(
                (ResourceHandle) output.get(0),
                (ResourceHandle) output.get(1),
                (ResourceHandle) output.get(2));
        this.target.set(styles);
    }
}
