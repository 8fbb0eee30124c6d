/*
 * Function over a set of keys that returns true when the set shares at least one value with the a
 * field of the ap_2 keys in the shared map aa_2.a.a; null or empty input gives false.
 */
package com.google.android.libraries.navigation.internal.wz;

import java.util.Map;
import java.util.Set;

public final class v_2 implements com.google.android.libraries.navigation.internal.yg.aa_2 {
    @Override
    public final Object a(Object obj) {
        Set set = (Set) obj;
        z_2 listenerMap = aa_2.a;
        boolean z = false;
        if (!(set == null || set.isEmpty())) {
            boolean z2 = false;
            for (Map.Entry entry : (Set<Map.Entry>) listenerMap.a.entrySet()) {
                if (set.contains(((com.google.android.libraries.navigation.internal.yg.ap_2) entry.getKey()).a)) {
                    z2 |= ((aa_2) entry.getValue()).f;
                    z = true;
                }
            }
        }
        return Boolean.valueOf(z);
    }
}
