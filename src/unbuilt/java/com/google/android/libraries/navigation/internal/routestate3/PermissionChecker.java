/*
 * Single-method contract that decides an answer from a RouteAlert, an Integer operation,
 * BadgeConfig settings and an action-required flag; the answer is a boxed Boolean, so callers must
 * allow for null as well as true and false.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;

public interface PermissionChecker {

    public abstract Boolean check(RouteAlert route, Integer operation, BadgeConfig settings, boolean actionRequired);

}
