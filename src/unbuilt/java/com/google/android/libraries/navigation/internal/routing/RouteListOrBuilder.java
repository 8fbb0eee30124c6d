/*
 * Empty interface extending db_2, implemented by both RouteList2 and RouteListBuilder.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.db_2;

public interface RouteListOrBuilder extends db_2 {
}
