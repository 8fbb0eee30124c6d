/*
 * A ReferenceMap that holds its values weakly. Once the collector clears an unreachable value, the
 * next get or put drops its entry.
 */
package com.google.android.libraries.navigation.internal.mv;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakReferenceFactory extends ReferenceMap {
    @Override
    protected final Reference createReference(Object value, ReferenceQueue referenceQueue) {
        return new WeakReference(value, referenceQueue);
    }
}
