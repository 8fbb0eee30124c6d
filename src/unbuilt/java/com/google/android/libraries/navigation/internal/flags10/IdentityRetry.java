/*
 * Runs a Loader and, if it throws SecurityException, retries once with the binder calling identity
 * cleared. The identity is restored whether the retry succeeds or fails, and a second failure
 * propagates to the caller.
 */
package com.google.android.libraries.navigation.internal.flags10;

import android.os.Binder;

public final class IdentityRetry {
    public static Object getWithClearedIdentity(Loader loader) {
        try {
            return loader.get();
        } catch (SecurityException e) {
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                Object obj = loader.get();
                Binder.restoreCallingIdentity(clearCallingIdentity);
                return obj;
            } catch (Throwable th) {
                Binder.restoreCallingIdentity(clearCallingIdentity);
                throw th;
            }
        }
    }
}
