/*
 * Abstract description of a named route span, given by a start index and an end index, plus a
 * Config type and a RelevanceState style, all supplied by subclasses. Nothing here requires the
 * start index to be at or before the end index.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.abl.RelevanceState;
import com.google.android.libraries.navigation.internal.zw.Config;

public abstract class RouteDescriptor {
    
    public abstract int getStartIndex();
    
    public abstract int getEndIndex();
    
    public abstract String getName();
    
    public abstract Config getType();
    
    public abstract RelevanceState getStyle();
    
}
