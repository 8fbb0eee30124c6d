/*
 * Process-wide Gservices flag store, created lazily by getInstance. When the permission check
 * passes, the instance keeps the context and registers a GservicesObserver that bumps Flag's
 * generation on any change. Otherwise it keeps no context, and every lookup returns null. reset
 * unregisters the observer and drops the instance, so the next getInstance rebuilds it.
 */
package com.google.android.libraries.navigation.internal.flags10;

import android.content.Context;
import android.database.ContentObserver;

public final class GservicesFlags implements FlagStore {
    private static GservicesFlags instance;
    public final Context context;
    private final ContentObserver observer;

    private GservicesFlags() {
        this.context = null;
        this.observer = null;
    }

    public static GservicesFlags getInstance(Context context) {
        GservicesFlags gservicesFlags;
        synchronized (GservicesFlags.class) {
            if (instance == null) {
                // A check result of 0 selects the working instance and any other result selects
                // the empty one; that choice holds until reset.
                instance = androidx.core.content.e_2.b(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0 ? new GservicesFlags(context) : new GservicesFlags();
            }
            gservicesFlags = instance;
        }
        return gservicesFlags;
    }

    static synchronized void reset() {
        synchronized (GservicesFlags.class) {
            GservicesFlags gservicesFlags = instance;
            if (gservicesFlags != null) {
                Context context = gservicesFlags.context;
                if (context != null && gservicesFlags.observer != null) {
                    context.getContentResolver().unregisterContentObserver(instance.observer);
                }
            }
            instance = null;
        }
    }

    @Override // com.google.android.libraries.navigation.internal.flags10.FlagStore
    public final String get2(String str) {
        Context context = this.context;
        if (context != null) {
            // When na.a_2.b reports true for the context, no query is made and null is returned.
            if (!com.google.android.libraries.navigation.internal.na.a_2.b(context)) {
                try {
                    return (String) IdentityRetry.getWithClearedIdentity(new GservicesLoader(this, str));
                } catch (IllegalStateException | SecurityException | NullPointerException unused) {
                    return null;
                }
            }
        }
        return null;
    }

    private GservicesFlags(Context context) {
        this.context = context;
        this.observer = new GservicesObserver();
        // notifyForDescendants is true, so changes under any child URI also trigger the observer.
        context.getContentResolver().registerContentObserver(com.google.android.libraries.navigation.internal.me.d_2.a, true, this.observer);
    }
}
