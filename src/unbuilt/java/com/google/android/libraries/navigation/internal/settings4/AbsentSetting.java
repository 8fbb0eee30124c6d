/*
 * A stateless supplier whose get always returns the shared Absent.INSTANCE, whatever the settings
 * hold.
 */
package com.google.android.libraries.navigation.internal.settings4;

import com.google.android.libraries.navigation.internal.functional.Absent;
import com.google.android.libraries.navigation.internal.functional.Supplier2;

public final class AbsentSetting implements Supplier2 {
    @Override
    public final Object get() {
        return Absent.INSTANCE;
    }
}
