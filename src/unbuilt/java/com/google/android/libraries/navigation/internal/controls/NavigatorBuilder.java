/*
 * Factory that turns an environment and session into a Navigator once init has succeeded.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.NavEnvironment;

public interface NavigatorBuilder {
    Navigator build(NavEnvironment environment, Session session);
}
