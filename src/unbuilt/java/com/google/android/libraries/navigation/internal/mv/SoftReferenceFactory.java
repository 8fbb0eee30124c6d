/*
 * A ReferenceMap that holds its values softly. The collector may clear them under memory pressure,
 * and the next get or put then drops the entry.
 */
package com.google.android.libraries.navigation.internal.mv;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public final class SoftReferenceFactory extends ReferenceMap {
    @Override
    protected final Reference createReference(Object value, ReferenceQueue referenceQueue) {
        return new SoftReference(value, referenceQueue);
    }
}
