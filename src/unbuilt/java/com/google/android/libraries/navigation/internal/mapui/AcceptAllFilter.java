/*
 * Implements a ResultFilter that lets every ResponseStatus through, null included;
 * MapConfig.newBuilder installs it as the default mapPipesConfig.
 */
package com.google.android.libraries.navigation.internal.mapui;

import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;

public final class AcceptAllFilter implements ResultFilter {
    @Override // com.google.android.libraries.navigation.internal.mapui.ResultFilter
    public final boolean accepts(ResponseStatus responseStatus) {
        return true;
    }
}
