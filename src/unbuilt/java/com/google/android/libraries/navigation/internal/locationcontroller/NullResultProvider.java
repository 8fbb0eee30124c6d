/*
 * Supplier whose get always returns null, for callers that need a supplier but no value.
 */
package com.google.android.libraries.navigation.internal.locationcontroller;

import com.google.android.libraries.navigation.internal.base.Supplier2;

public final class NullResultProvider implements Supplier2 {
    @Override // com.google.android.libraries.navigation.internal.base.Supplier2
    public final Object get() {
        return null;
    }
}
