/*
 * Snapshot of a RequestBuilder's payload and scheduler; later reassignment of builder fields does
 * not affect it, but the referenced objects stay shared.
 */
package com.google.android.libraries.navigation.internal.requests3;

public final class FrozenRequest {
    public final Object payload;
    public final RequestTiming scheduler;

    public FrozenRequest(RequestBuilder builder) {
        Object payload = builder.payload;
        this.payload = payload;

        RequestTiming scheduler = builder.scheduler;
        this.scheduler = scheduler;
    }
}
