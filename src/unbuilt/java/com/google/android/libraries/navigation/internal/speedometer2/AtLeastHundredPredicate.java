/*
 * Maps an Integer speed to Boolean true when it is at least 100: 99 gives false, 100 gives true.
 */
package com.google.android.libraries.navigation.internal.speedometer2;

import com.google.android.libraries.navigation.internal.functional.Function3;

public final class AtLeastHundredPredicate implements Function3 {
    @Override
    public final Object apply(Object obj) {
        Integer num = (Integer) obj;
        return Boolean.valueOf(num.intValue() >= 100);
    }
}
