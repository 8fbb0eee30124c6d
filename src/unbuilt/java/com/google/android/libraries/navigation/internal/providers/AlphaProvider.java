/*
 * Adds no members to MapHost; GammaProvider reads its map host as this type.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.mapview.MapHost;

public interface AlphaProvider extends MapHost {
}
