/*
 * Abstract holder of two immutable lists, read through getFirst and getSecond.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;

public abstract class RoutePair {

    public abstract ImmutableList getFirst();
    
    public abstract ImmutableList getSecond();
    
}
