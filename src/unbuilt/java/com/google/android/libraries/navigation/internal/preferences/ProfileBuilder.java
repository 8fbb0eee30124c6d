/*
 * Builds from Profile.DEFAULT_INSTANCE, and reading that field makes Profile finish its static
 * setup before the base constructor runs.
 */
package com.google.android.libraries.navigation.internal.preferences;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ProfileBuilder extends bd_2 implements db_2 {
    public ProfileBuilder() {
        super(Profile.DEFAULT_INSTANCE);
    }
}
