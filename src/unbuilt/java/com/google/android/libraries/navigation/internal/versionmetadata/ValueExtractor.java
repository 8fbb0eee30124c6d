/*
 * Function3 used by SettingsStore.toMap; it returns an ArrivalEstimate's seconds and throws
 * ClassCastException for any other input.
 */
package com.google.android.libraries.navigation.internal.versionmetadata;

import com.google.android.libraries.navigation.internal.basics.Function3;
import com.google.android.libraries.navigation.internal.proto2.ArrivalEstimate;

public final class ValueExtractor implements Function3 {
    @Override
    public final Object apply(Object value) {
        return ((ArrivalEstimate) value).seconds;
    }
}
