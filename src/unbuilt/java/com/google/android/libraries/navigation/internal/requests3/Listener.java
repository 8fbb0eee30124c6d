/*
 * Callbacks for a FrozenRequest: onError with a failure value, or onResponse with a
 * ResponseStatus.
 */
package com.google.android.libraries.navigation.internal.requests3;

public interface Listener {
    public void onError(FrozenRequest request, Object t);

    public void onResponse(FrozenRequest request, ResponseStatus status);
}
