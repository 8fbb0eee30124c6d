/*
 * Abstract listener told which observers were added and which were removed, each time as an
 * immutable list.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;

public abstract class RouteEventListener {

    public abstract void onRemoved(ImmutableList observers);

    public abstract void onAdded(ImmutableList observers);
    
}
