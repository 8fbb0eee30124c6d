/*
 * Holds one public map, created as a LinkedStringMap, that starts out empty in every new registry.
 */
package com.google.android.libraries.navigation.internal.lifecycle2;

import com.google.android.libraries.navigation.internal.maps.LinkedStringMap;

import java.util.Map;

public final class ObserverRegistry {
    public final Map entries = new LinkedStringMap();
}
