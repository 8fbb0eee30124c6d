/*
 * bq_2 check placed in the dm_2 array of Preferences: a(number) accepts a number only when
 * LocationMapHelper.normalize returns non-zero for it.
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class PreferenceChecker implements bq_2 {
    static final bq_2 instance = new PreferenceChecker();

    private PreferenceChecker() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bq_2
    public final boolean a(int number) {
        if (LocationMapHelper.normalize(number) != 0) {
            return true;
        }
        return false;
    }
}
