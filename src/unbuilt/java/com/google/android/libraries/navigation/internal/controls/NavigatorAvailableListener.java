/*
 * Callback for code that needs the created navigator together with the environment it was built
 * in.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.NavEnvironment;

public interface NavigatorAvailableListener {
    void onAvailable(Navigator navigator, NavEnvironment environment);
}
