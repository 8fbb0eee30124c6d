/*
 * Callback for the load outcome of one tile key; status 0 carries entries, while 1 and 2 come with
 * null.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.navigation.internal.styling2.MapView2;

import java.util.Collection;

public interface LoadCallback {
    void onLoaded(MapView2 key, int status, Collection entries);
}
