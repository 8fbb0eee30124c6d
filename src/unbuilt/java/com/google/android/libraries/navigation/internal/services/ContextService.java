/*
 * A ManagedService that only requires a non-null context at construction, keeps no reference to
 * it, and does nothing on release.
 */
package com.google.android.libraries.navigation.internal.services;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Preconditions;

public final class ContextService implements ManagedService {

    public ContextService(Context context) {
        Preconditions.checkNotNull(context);
    }

    @Override
    public final void release() {
    }
}
