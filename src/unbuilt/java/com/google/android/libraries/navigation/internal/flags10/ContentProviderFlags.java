/*
 * Reads flag key/value pairs from a content provider URI and keeps them in a lazily loaded map.
 * The first get2 queries the provider through ProviderMapLoader, via IdentityRetry, and stores the
 * result in cache. Later calls read the cache without locking. A ProviderObserver registered on
 * the URI nulls cache and bumps Flag's generation when the provider changes, so the next get2
 * reloads.
 */
package com.google.android.libraries.navigation.internal.flags10;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import com.google.android.libraries.navigation.internal.yg.as_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ContentProviderFlags implements FlagStore {
    public static final Map instances = new ArrayMap<>();
    public static final String[] PROJECTION = {"key", "value"};
    /**
     * Null until the first successful load and again after each provider change; volatile so the
     * unlocked read in get2 sees a fully built map.
     */
    public volatile Map cache;
    private final ContentObserver observer;
    public final Object lock = new Object();
    public final List listeners = new ArrayList();
    private final Runnable reloadTask;
    public final ContentResolver resolver;
    public final Uri uri;

    public ContentProviderFlags(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        this.observer = new ProviderObserver(this);
        as_2.q(contentResolver);
        this.resolver = contentResolver;
        as_2.q(uri);
        this.uri = uri;
        this.reloadTask = runnable;
        // Registered with notifyForDescendants false, so only changes reported for this exact URI
        // invalidate the cache.
        contentResolver.registerContentObserver(uri, false, this.observer);
    }

    static synchronized void clearAll() {
        synchronized (ContentProviderFlags.class) {
            for (ContentProviderFlags contentProviderFlags : (Collection<ContentProviderFlags>) instances.values()) {
                contentProviderFlags.resolver.unregisterContentObserver(contentProviderFlags.observer);
            }
            instances.clear();
        }
    }

    @Override // com.google.android.libraries.navigation.internal.flags10.FlagStore
    public final Object get2(String str) {
        Map map;
        Map hashMap;
        Map map2 = this.cache;
        // Double-checked locking: the unlocked read is the fast path, and the re-read under lock
        // stops two threads from both querying the provider.
        if (map2 == null) {
            synchronized (this.lock) {
                map = this.cache;
                if (map == null) {
                    // Loading reads from disk on the calling thread, so StrictMode disk reads are
                    // allowed for the load and the previous policy is restored in finally.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        hashMap = (Map) IdentityRetry.getWithClearedIdentity(new ProviderMapLoader(this));
                    } catch (IllegalStateException e) {
                        // A failed load returns null without setting cache, so the next call tries
                        // the provider again.
                        return null;
                    } catch (SQLiteException e2) {
                        return null;
                    } catch (SecurityException e3) {
                        return null;
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                    this.cache = hashMap;
                    map2 = hashMap;
                } else {
                    map2 = map;
                }
            }
        }
        if (map2 == null) {
            hashMap = Collections.emptyMap();
        } else {
            hashMap = map2;
        }
        return (String) hashMap.get(str);
    }
}
