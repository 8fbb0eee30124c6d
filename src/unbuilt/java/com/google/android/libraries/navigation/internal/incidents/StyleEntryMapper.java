/*
 * Converts one entry of the style map built in SegmentedPolylineRenderer into a StyleRange. The
 * entry value's a and b become the two style handles, and the key's e() supplies the Integer; any
 * other entry shape fails with ClassCastException.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.yi.ln_2;

import java.util.Map;
import java.util.function.Function;

public final class StyleEntryMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        return new StyleRange((ResourceHandle) ((com.google.android.libraries.navigation.internal.yg.ap_2) entry.getValue()).a, (ResourceHandle) ((com.google.android.libraries.navigation.internal.yg.ap_2) entry.getValue()).b, (Integer) ((ln_2) entry.getKey()).e());
    }
}
